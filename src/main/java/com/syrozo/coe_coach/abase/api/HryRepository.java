/*
 * Wraps the HryApi endpoints for the coach app. Each @Override method takes a ready RequestBody, a
 * multipart part or nothing, asks HryApiService.getService() for the matching call, and sets it to
 * subscribe on the RxJava io scheduler and, in every case but uploadStudyData, to deliver on the
 * Android main thread. Most endpoints also get an overload that takes plain values, puts them into
 * a HashMap started by getMap (which adds paging keys only for a positive page number) and passes
 * that map through RequestBodyUtils.createBody to its body-taking twin. Calls that carry a
 * password run it through getEncordPwd first. The one shared instance comes from getInstance and
 * keeps no per-request state, and the remaining methods check phone, code, password and name input
 * on Material text fields, setting an error on the field when a check fails.
 */
package com.syrozo.coe_coach.abase.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CareerBean;
import com.syrozo.coe_coach.bean.CertificateApplyBean;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.bean.Homework;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.bean.MyHomeworkList;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.bean.ResponseAuth;
import com.syrozo.coe_coach.bean.ResponseCareerRecommend;
import com.syrozo.coe_coach.bean.ResponsePostName;
import com.syrozo.coe_coach.bean.ResponseVideoList;
import com.syrozo.coe_coach.bean.TaskCount;
import com.syrozo.coe_coach.bean.TitleBean;
import com.syrozo.coe_coach.bean.response.ResponseCertificate;
import com.syrozo.coe_coach.bean.response.ResponseCertificateCamp;
import com.syrozo.coe_coach.bean.response.ResponseChapter;
import com.syrozo.coe_coach.bean.response.ResponseCoachContribute;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.bean.response.ResponseCommentInfo;
import com.syrozo.coe_coach.bean.response.ResponseCourseDetail;
import com.syrozo.coe_coach.bean.response.ResponseGroupMember;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.syrozo.coe_coach.bean.response.ResponseLearnStatistics;
import com.syrozo.coe_coach.bean.response.ResponseLogin;
import com.syrozo.coe_coach.bean.response.ResponseStudentStatistics;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;
import com.syrozo.coe_coach.bean.response.ResponseValidateImg;
import com.syrozo.coe_coach.bean.response.ResponseVoice;
import com.syrozo.coe_coach.bean.response.ResponseWX;
import com.syrozo.coe_coach.utils.Encipher;
import com.syrozo.coe_coach.utils.RequestBodyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HryRepository implements HryApi{

    /**
     * Holds the single instance. It stays null until the first getInstance call creates it.
     */
    private static HryRepository INSTANCE = null;

    /**
     * Matches only the whole string: a leading 1, then one digit from 3 to 9, then exactly nine
     * more digits, so eleven digits in all. For example "13" followed by nine digits passes, while
     * a string whose second digit is 2, or one with ten or twelve digits, fails.
     */
    private static final String mPhoneRegex="^(1[3-9])\\d{9}$";


    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private HryRepository() {
    }

    public static HryRepository getInstance() {
        // Creates the instance on the first call, and every later call returns that same object.
        // Nothing per request is stored on it, because each overload builds a fresh map.
        if (INSTANCE == null) {
            INSTANCE = new HryRepository();
        }
        return INSTANCE;
    }

    /**
     * 滑动验证
     */
    @Override
    public Observable<HttpResult<String>> slidV(RequestBody body){
        // Sets the pattern that all the body-taking methods repeat. The service call is subscribed
        // on Schedulers.io(), so the network work leaves the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings results and errors back to the main
        // thread, where subscribers may touch views directly.
        return HryApiService.getService().slidV(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts from getMap(-1), which adds no paging keys. type and rx are converted with
     * String.valueOf before they are stored, so the map holds String values for them, unlike
     * coachClider, which stores its int requestType as an Integer.
     */
    public Observable<HttpResult<String>> slidV(String cellphone,int type,int rx){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("cellphone",cellphone);
        requestMap.put("type", String.valueOf(type));
        requestMap.put("rx", String.valueOf(rx));
        return slidV(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseLogin>> coachSignIn(RequestBody body) {
        return HryApiService.getService().coachSignIn(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The username is sent unchanged, but the password is passed through getEncordPwd, so callers
     * must hand over the plain text. Passing an already encoded value would encode it a second
     * time.
     */
    public Observable<HttpResult<ResponseLogin>> coachSignIn(String username,String password){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("username",username);
        requestMap.put("password",getEncordPwd(password));
        return coachSignIn(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseLogin>> coachRegister(RequestBody body) {
        return HryApiService.getService().coachRegister(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the key coachCellphone rather than username. The mobile code is sent as given, and the
     * password is encoded exactly as in coachSignIn.
     */
    public Observable<HttpResult<ResponseLogin>> coachRegister(String coachCellphone,String mobileCode,String password){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("coachCellphone",coachCellphone);
        requestMap.put("password",getEncordPwd(password));
        requestMap.put("mobileCode",mobileCode);
        return coachRegister(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseWX>> coachWeChatLogin(RequestBody body) {
        return HryApiService.getService().coachWeChatLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All eight profile values are put into the map as given. A HashMap accepts null values, so a
     * missing field reaches createBody as a null entry rather than being left out.
     */
    public Observable<HttpResult<ResponseWX>> coachWeChatLogin(String unionId,String openId,String nickName,String sex,
                                                               String province,String city,String country,String headImgUrl){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("unionId",unionId);
        requestMap.put("openId",openId);
        requestMap.put("nickName",nickName);
        requestMap.put("sex",sex);
        requestMap.put("province",province);
        requestMap.put("city",city);
        requestMap.put("country",country);
        requestMap.put("headImgUrl",headImgUrl);
        return coachWeChatLogin(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseLogin>> coachPerfectWeChat(RequestBody body) {
        return HryApiService.getService().coachPerfectWeChat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the phone number, the mobile code and the unionId. There is no password here, so
     * getEncordPwd is not involved.
     */
    public Observable<HttpResult<ResponseLogin>> coachPerfectWeChat(String coachCellphone,String mobileCode,String unionId){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("coachCellphone",coachCellphone);
        requestMap.put("unionId",unionId);
        requestMap.put("mobileCode",mobileCode);
        return coachPerfectWeChat(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseLogin>> coachMissPass(RequestBody body) {
        return HryApiService.getService().coachMissPass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the new password encoded through getEncordPwd, alongside the phone number and mobile
     * code under the same keys that coachRegister uses.
     */
    public Observable<HttpResult<ResponseLogin>> coachMissPass(String coachCellphone,String mobileCode,String password){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("coachCellphone",coachCellphone);
        requestMap.put("mobileCode",mobileCode);
        requestMap.put("password",getEncordPwd(password));
        return coachMissPass(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseLogin>> coachMobilLogin(RequestBody body) {
        return HryApiService.getService().coachMobilLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the phone number and mobile code, with no password field at all.
     */
    public Observable<HttpResult<ResponseLogin>> coachMobilLogin(String coachCellphone,String mobileCode){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("coachCellphone",coachCellphone);
        requestMap.put("mobileCode",mobileCode);
        return coachMobilLogin(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseValidateImg>> coachClider(RequestBody body) {
        return HryApiService.getService().coachClider(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * requestType is stored as an Integer. Compare slidV, which turns its int values into Strings
     * before storing them.
     */
    public Observable<HttpResult<ResponseValidateImg>> coachClider(String coachCellphone,int requestType){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("coachCellphone",coachCellphone);
        requestMap.put("requestType",requestType);
        return coachClider(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<Object>> Logout() {
        // Takes no body at all, so there is no map-building overload for this endpoint.
        return HryApiService.getService().Logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommitInfoList(RequestBody body) {
        return HryApiService.getService().selectCampHomeworkCommitInfoList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The paging keys from getMap are the whole request. A pageNum of 0 or less yields an empty
     * map, so no currentPage or pageSize is sent.
     */
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommitInfoList(int pageNum) {
        return selectCampHomeworkCommitInfoList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<List<HryHomeworkStatistics>>> selectHomeworkCommitRecordList(RequestBody body) {
        return HryApiService.getService().selectHomeworkCommitRecordList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends homeworkId and userId as Integers. Because it uses getMap(-1), no paging keys are
     * added.
     */
    public Observable<HttpResult<List<HryHomeworkStatistics>>> selectHomeworkCommitRecordList(int homeworkId, int userId) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("homeworkId", homeworkId);
        requestMap.put("userId", userId);

        return selectHomeworkCommitRecordList(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseStudentTaskStatistics>> selectStudentHomeworkListByCampId(RequestBody body) {
        return HryApiService.getService().selectStudentHomeworkListByCampId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<ResponseStudentTaskStatistics>> selectStudentHomeworkListByCampId(int campId, int userId) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campId", campId);
        requestMap.put("userId", userId);

        return selectStudentHomeworkListByCampId(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseStudentStatistics>> selectCampStudentList(RequestBody body){
        return HryApiService.getService().selectCampStudentList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines paging with campId and sortType. For example, pageNum 2 gives currentPage=2,
     * pageSize=20, campId and sortType in a single map.
     */
    public Observable<HttpResult<ResponseStudentStatistics>> selectCampStudentList(int pageNum, int campId,int sortType){
        HashMap<Object,Object> requestMap = getMap(pageNum);
        requestMap.put("campId",campId);
        requestMap.put("sortType",sortType);
        return selectCampStudentList(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkInfo(RequestBody body) {
        return HryApiService.getService().selectCampHomeworkInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkInfo(int pageNum) {
        return selectCampHomeworkInfo(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<HryHomeworkStatistics>> commentsHomework(RequestBody body) {
        return HryApiService.getService().commentsHomework(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The comment parameter goes under the key "comments" and the score under "campHomeworkScore"
     * as a Float. homeworkIsGreat and campHomeworkId are stored as Integers.
     */
    public Observable<HttpResult<HryHomeworkStatistics>> commentsHomework(String comment, int homeworkIsGreat,
                                                                          float score, int campHomeworkId) {
        HashMap<Object, Object> requestMap = getMap(-1);
        requestMap.put("comments", comment);
        requestMap.put("homeworkIsGreat", homeworkIsGreat);
        requestMap.put("campHomeworkScore", score);
        requestMap.put("campHomeworkId", campHomeworkId);
        return commentsHomework(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseHomeworkCorrection>> checkTaskHomeworkCommentsInfo(RequestBody body) {
        return HryApiService.getService().checkTaskHomeworkCommentsInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same two keys as selectTaskHomeworkComments below. The two differ only in which
     * service endpoint receives the body.
     */
    public Observable<HttpResult<ResponseHomeworkCorrection>> checkTaskHomeworkCommentsInfo(int campTaskId, int userId) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campTaskId", campTaskId);
        requestMap.put("userId", userId);

        return checkTaskHomeworkCommentsInfo(RequestBodyUtils.createBody(requestMap));
    }
    @Override
    public Observable<HttpResult<ResponseHomeworkCorrection>> selectTaskHomeworkComments(RequestBody body) {
        return HryApiService.getService().selectTaskHomeworkComments(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same campTaskId and userId keys as checkTaskHomeworkCommentsInfo, but to another
     * endpoint.
     */
    public Observable<HttpResult<ResponseHomeworkCorrection>> selectTaskHomeworkComments(int campTaskId, int userId) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campTaskId", campTaskId);
        requestMap.put("userId", userId);

        return selectTaskHomeworkComments(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectHomeworkCommentsList(RequestBody body) {
        return HryApiService.getService().selectHomeworkCommentsList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectHomeworkCommentsList(int pageNum) {
        return selectHomeworkCommentsList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommentList(RequestBody body) {
        return HryApiService.getService().selectCampHomeworkCommentList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommentList(int pageNum) {
        return selectCampHomeworkCommentList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPush(RequestBody body) {
        return HryApiService.getService().trainerNewHomeworkPush(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only campTaskId. The V2 variant below adds the homework, the camp and the content.
     */
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPush(int campTaskId) {
        HashMap<Object, Object> requestMap = getMap(-1);
        requestMap.put("campTaskId", campTaskId);
        return trainerNewHomeworkPush(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPushV2(RequestBody body) {
        return HryApiService.getService().trainerNewHomeworkPushV2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter homeworKId is sent under the correctly spelled key "homeworkId". The content
     * string goes in unchanged, and null is allowed by the map.
     */
    public Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPushV2(int campTaskId, int homeworKId, int campId, String content) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campTaskId", campTaskId);
        requestMap.put("homeworkId", homeworKId);
        requestMap.put("campId", campId);
        requestMap.put("content", content);

        return trainerNewHomeworkPushV2(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseHomeworkTask>> selectHomeworkCommitList(RequestBody body){
        return HryApiService.getService().selectHomeworkCommitList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends homeworkId and campId with no paging keys.
     */
    public Observable<HttpResult<ResponseHomeworkTask>> selectHomeworkCommitList(int homeworkId, int campId) {
        HashMap<Object, Object> requestMap = getMap(-1);
        requestMap.put("homeworkId", homeworkId);
        requestMap.put("campId", campId);
        return selectHomeworkCommitList(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<ResponseTaskHomework>> selectTaskHomework(RequestBody body){
        return HryApiService.getService().selectTaskHomework(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only campId.
     */
    public Observable<HttpResult<ResponseTaskHomework>> selectTaskHomework(int campId){
        HashMap<Object, Object> requestMap = getMap(-1);
        requestMap.put("campId", campId);
        return selectTaskHomework(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryCamp>>> selectMyTrainingCampLog(RequestBody body){
        return HryApiService.getService().selectMyTrainingCampLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request, built the same way as selectCampHomeworkCommitInfoList.
     */
    public Observable<HttpResult<BaseListResult<HryCamp>>> selectMyTrainingCampLog(int pageNum){
        return selectMyTrainingCampLog(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<ResponseCoachContribute>> selectCoachAchievement(){
        // Takes no body, so the request has no parameters to build.
        return HryApiService.getService().selectCoachAchievement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<ResponseCoachMyCampSet>> selectCampPlanList(RequestBody body) {
        return HryApiService.getService().selectCampPlanList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * campLogId arrives as a String and is stored as one. Compare coachReless, which takes
     * campLogId as an int.
     */
    public Observable<HttpResult<ResponseCoachMyCampSet>> selectCampPlanList(String campLogId) {
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campLogId",campLogId);
        return selectCampPlanList(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<List<ResponseGroupMember>>> selectCampStudentAndCoachtListCoach(RequestBody body) {
        return HryApiService.getService().selectCampStudentAndCoachtListCoach(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * campId is a String here, while most other calls in this class take it as an int.
     */
    public Observable<HttpResult<List<ResponseGroupMember>>> selectCampStudentAndCoachtListCoach(String campId){
        HashMap<Object,Object> requestMap = getMap(-1);
        requestMap.put("campId",campId);
        return selectCampStudentAndCoachtListCoach(RequestBodyUtils.createBody(requestMap));
    }

    @Override
    public Observable<HttpResult<HryUser>> queryCurrentCoachUser() {
        // Takes no body, so there is no map overload for this query.
        return HryApiService.getService().queryCurrentCoachUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<HryUser>> updateUserInfo(RequestBody body) {
        return HryApiService.getService().updateUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the caller's map as it is. No getMap defaults or paging keys are added, so the caller
     * alone decides which keys go out.
     */
    public Observable<HttpResult<HryUser>> updateUserInfo(HashMap<Object, Object> map) {
        return updateUserInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> updateCoachHead(MultipartBody.Part file) {
        return HryApiService.getService().updateCoachHead(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the file's bytes in a RequestBody with media type multipart/form-data, then in a form
     * part named "file" that carries file.getName() as its filename. file must be non-null, since
     * getName is called on it.
     */
    public Observable<HttpResult<String>> updateCoachHead(File file) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        return updateCoachHead(part);
    }

    /**
     * 获取消息列表
     */
    @Override
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectMessageList(RequestBody body) {
        return HryApiService.getService().selectMessageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request. A page number of 0 or less sends an empty map.
     */
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectMessageList(int pageNum) {
        return selectMessageList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<HryMessage>> queryMessageInfo(RequestBody body) {
        return HryApiService.getService().queryMessageInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the message record id together with the isRead flag as Integers.
     */
    public Observable<HttpResult<HryMessage>> queryMessageInfo(int messageRecordId,int isRead) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("messageRecordId", messageRecordId);
        map.put("isRead", isRead);
        return queryMessageInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> updateCampLog(RequestBody body) {
        return HryApiService.getService().updateCampLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a raw HashMap from the caller and forwards it unchanged to createBody.
     */
    public Observable<HttpResult<String>> updateCampLog(HashMap map){
        return updateCampLog(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> updateCampTask(RequestBody body){
        return HryApiService.getService().updateCampTask(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like updateCampLog, it sends the caller's map as given with nothing added.
     */
    public Observable<HttpResult<String>> updateCampTask(HashMap map){
        return updateCampTask(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> coachReless(RequestBody body){
        return HryApiService.getService().coachReless(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends campLogId as an Integer.
     */
    public Observable<HttpResult<String>> coachReless(int campLogId){
        HashMap<Object,Object> map = getMap(-1);
        map.put("campLogId",campLogId);
        return coachReless(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> unlockCampTask(RequestBody body){
        return HryApiService.getService().unlockCampTask(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both ids arrive as Strings and are stored as Strings.
     */
    public Observable<HttpResult<String>> unlockCampTask(String campTaskId,String campId){
        HashMap<Object,Object> map = getMap(-1);
        map.put("campTaskId",campTaskId);
        map.put("campId",campId);
        return unlockCampTask(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> campClose(RequestBody body){
        return HryApiService.getService().campClose(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends state, preparation and campId. preparation goes in as given, even when it is null or
     * empty.
     */
    public Observable<HttpResult<String>> campClose(int state,String preparation,String campId){
        HashMap<Object,Object> map = getMap(-1);
        map.put("state",state);
        map.put("preparation",preparation);
        map.put("campId",campId);
        return campClose(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> updateTrainingHomeworkInfo(RequestBody body){
        return HryApiService.getService().updateTrainingHomeworkInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * homeworkContent and homeworkId are always sent. campId is left out whenever
     * TextUtils.isEmpty is true, which covers both null and "", so passing "" or null sends just
     * two keys.
     */
    public Observable<HttpResult<String>> updateTrainingHomeworkInfo(String homeworkContent,String homeworkId,String campId){
        HashMap<Object,Object> map = getMap(-1);
        map.put("homeworkContent",homeworkContent);
        map.put("homeworkId",homeworkId);
        if (!TextUtils.isEmpty(campId)){
            map.put("campId",campId);
        }
        return updateTrainingHomeworkInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> feedback(RequestBody body){
        return HryApiService.getService().feedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * contact is sent as "contact" and content as "userFeedbackContent".
     */
    public Observable<HttpResult<String>> feedback(String contact,String content){
        HashMap<Object,Object> map = getMap(-1);
        map.put("contact",contact);
        map.put("userFeedbackContent",content);
        return feedback(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseVideoList>> queryVideoList(RequestBody body){
        return HryApiService.getService().queryVideoList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * totalId is a String, while studyType and courseType are Integers. All three keys are always
     * present.
     */
    public Observable<HttpResult<ResponseVideoList>> queryVideoList(String totalId,int studyType,int courseType){
        HashMap<Object,Object> map = getMap(-1);
        map.put("totalId",totalId);
        map.put("studyType",studyType);
        map.put("courseType",courseType);
        return queryVideoList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseAuth>> getAuth(RequestBody body){
        return HryApiService.getService().getAuth(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends totalId, detailId and studyType. It shares the totalId and studyType keys with
     * queryVideoList.
     */
    public Observable<HttpResult<ResponseAuth>> getAuth(String totalId,int detailId,int studyType){
        HashMap<Object,Object> map = getMap(-1);
        map.put("totalId",totalId);
        map.put("detailId",detailId);
        map.put("studyType",studyType);
        return getAuth(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<List<ResponseCertificate>>> selectStudentCertificateList(RequestBody body){
        return HryApiService.getService().selectStudentCertificateList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends campId as an Integer, with no paging keys.
     */
    public Observable<HttpResult<List<ResponseCertificate>>> selectStudentCertificateList(int campId){

        HashMap<Object,Object> map = getMap(-1);
        map.put("campId",campId);
        return selectStudentCertificateList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<ResponseCertificateCamp>>> selectCertificateCampList(RequestBody body){
        return HryApiService.getService().selectCertificateCampList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request for the certificate camp list.
     */
    public Observable<HttpResult<BaseListResult<ResponseCertificateCamp>>> selectCertificateCampList(int pageNum){
        return selectCertificateCampList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryCourse>>> courseList(RequestBody body) {
        return HryApiService.getService().courseList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request for the course list.
     */
    public Observable<HttpResult<BaseListResult<HryCourse>>> courseList(int pageNum) {
        return courseList(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<ResponseCourseDetail>> courseInfo(RequestBody body) {
        return HryApiService.getService().courseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same audiototalId and courseType pair as catalogList. Only the target endpoint
     * differs.
     */
    public Observable<HttpResult<ResponseCourseDetail>> courseInfo(int audiototalId, int courseType) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("audiototalId", audiototalId);
        map.put("courseType", courseType);
        return courseInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseChapter>> catalogList(RequestBody body) {
        return HryApiService.getService().catalogList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same two keys as courseInfo, sent to the catalog endpoint instead.
     */
    public Observable<HttpResult<ResponseChapter>> catalogList(int audiototalId, int courseType) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("audiototalId", audiototalId);
        map.put("courseType", courseType);
        return catalogList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> uploadStudyData(RequestBody body) {
        // The only service call here without observeOn, so its result and error reach the
        // subscriber on an io thread. Its one subscriber in this class only logs, so no
        // main-thread access is needed.
        return HryApiService.getService().uploadStudyData(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fire-and-forget: the method subscribes itself and returns nothing, so the caller cannot see
     * the outcome or cancel the upload.
     */
    public void uploadStudyData(long time, int audiototalId, int audiodetailId) {
        HashMap<Object, Object> map = getMap(-1);
        // time is a long and is stored as a Long under positionTime. The two ids are stored as
        // Integers.
        map.put("positionTime", time);
        map.put("audiototalId", audiototalId);
        map.put("audiodetailId", audiodetailId);
        uploadStudyData(RequestBodyUtils.createBody(map)).subscribe(new Consumer<HttpResult<Object>>() {
            @Override
            public void accept(HttpResult<Object> objectHttpResult) throws Exception {
                // A successful HTTP result is still logged at error level, with its code and
                // message joined by a colon.
                Log.e("uploaddata", objectHttpResult.code + ":" + objectHttpResult.message);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getMessage() can be null for some Throwables, and Log.e refuses a null message,
                // so the Throwable's own text is logged.
                Log.e("uploaddata", String.valueOf(throwable));
            }
        });
    }

    @Override
    public Observable<HttpResult<ResponseLearnStatistics>> selectStudentStudyList(RequestBody body){
        return HryApiService.getService().selectStudentStudyList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines paging from pageNum with campId and userId.
     */
    public Observable<HttpResult<ResponseLearnStatistics>> selectStudentStudyList(int pageNum,int campId,int userId){

        HashMap<Object,Object> map = getMap(pageNum);
        map.put("campId",campId);
        map.put("userId",userId);
        return selectStudentStudyList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> addStudentSummary(RequestBody body){
        return HryApiService.getService().addStudentSummary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The content parameter is sent under the key "coachMessage". campId and userId go as
     * Integers.
     */
    public Observable<HttpResult<String>> addStudentSummary(int userId,int campId,String content){
        HashMap<Object,Object> map = getMap(-1);
        map.put("campId",campId);
        map.put("userId",userId);
        map.put("coachMessage",content);
        return addStudentSummary(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<CertificateApplyBean>>> selectStudentCoachMessageList(RequestBody body){
        return HryApiService.getService().selectStudentCoachMessageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines paging with campId and content. Both are Strings and are stored even when null.
     */
    public Observable<HttpResult<BaseListResult<CertificateApplyBean>>> selectStudentCoachMessageList(int pageNum,String campId,String content){
        HashMap<Object, Object> map = getMap(pageNum);
        map.put("campId",campId);
        map.put("content",content);
        return selectStudentCoachMessageList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<String>> addStudentCertificate(RequestBody body){
        return HryApiService.getService().addStudentCertificate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<List<TitleBean>>> selectTitleList(){
        return HryApiService.getService().selectTitleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends userId, campId and certificateType as Integers to the endpoint declared above
     * selectTitleList.
     */
    public Observable<HttpResult<String>> addStudentCertificate(int userId,int campId,int certificateType){
        HashMap<Object,Object> map = getMap(-1);
        map.put("campId",campId);
        map.put("userId",userId);
        map.put("certificateType",certificateType);
        return addStudentCertificate(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<CommonLinkBean>>> queryPlanningStatistics(RequestBody body){
        return HryApiService.getService().queryPlanningStatistics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * campId and sourceType are left out when they are empty. isEmpty is called on them directly,
     * so both must be non-null, or a NullPointerException is thrown before any request is made.
     * isSuggestions is always sent.
     */
    public Observable<HttpResult<BaseListResult<CommonLinkBean>>> queryPlanningStatistics(int pageNum,
                                                                                          String campId,
                                                                                          String sourceType,
                                                                                          int isSuggestions){
        HashMap<Object,Object> map = getMap(pageNum);
        if(!campId.isEmpty())
            map.put("campId",campId);
        if(!sourceType.isEmpty())
            map.put("sourceType",sourceType);
        map.put("isSuggestions",isSuggestions);
        return queryPlanningStatistics(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<CommonLinkBean>>> selectConnectPageList(RequestBody body){
        return HryApiService.getService().selectConnectPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All three keys are always sent alongside the paging keys. sign is stored even when it is
     * null.
     */
    public Observable<HttpResult<BaseListResult<CommonLinkBean>>> selectConnectPageList(int pageNum,
                                                                            String sign,
                                                                            int connectId,
                                                                            int isComplete){
        HashMap<Object,Object> map = getMap(pageNum);
        map.put("sign", sign);
        map.put("connectId",connectId);
        map.put("isComplete",isComplete);
        return selectConnectPageList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<MajorLevelBean>> findMajorLevelResult(RequestBody body){
        return HryApiService.getService().findMajorLevelResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A userId of 0 leaves the key out. Any other value, negatives included, is sent, unlike
     * connectPush, which requires userId > 0.
     */
    public Observable<HttpResult<MajorLevelBean>> findMajorLevelResult(int userId){
        HashMap<Object,Object> map = getMap(-1);
        if(userId != 0)
         map.put("userId", userId);
        return findMajorLevelResult(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<NineBean>> findEvaluationResults(RequestBody body){
        return HryApiService.getService().findEvaluationResults(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currencyType is always sent. userId follows the same rule of being omitted when it is 0.
     */
    public Observable<HttpResult<NineBean>> findEvaluationResults(int currencyType,int userId){
        HashMap<Object,Object> map = getMap(-1);
        map.put("currencyType",currencyType);
        if(userId != 0)
            map.put("userId", userId);
        return findEvaluationResults(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<EQBean>> queryEqResult(RequestBody body){
        return HryApiService.getService().queryEqResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Omits userId when it is 0 and sends nothing else, so a 0 id produces an empty map.
     */
    public Observable<HttpResult<EQBean>> queryEqResult(int userId){
        HashMap<Object,Object> map = getMap(-1);
        if(userId != 0)
            map.put("userId", userId);
        return queryEqResult(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ArrayList<ResponsePostName>>> selectMatchingPost(){
        return HryApiService.getService().selectMatchingPost()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<CareerBean>> selectUserTarget(RequestBody body){
        return HryApiService.getService().selectUserTarget(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same userId-when-non-zero rule as the other result queries.
     */
    public Observable<HttpResult<CareerBean>> selectUserTarget(int userId) {
        HashMap<Object, Object> map = getMap(-1);
        if (userId != 0)
            map.put("userId", userId);
        return selectUserTarget(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<NineBean>> queryHrEvaluationResults(RequestBody body) {
        return HryApiService.getService().queryHrEvaluationResults(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currencyType is sent under the key "currencyType", the same
     * key findEvaluationResults uses. Only the exact empty string "" drops postMatchingId. A null
     * id passes the check and is put into the map as a null value. A userId of 0 leaves the userId
     * key out.
     */
    public Observable<HttpResult<NineBean>> queryHrEvaluationResults(int currencyType, String postMatchingId, int userId) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("currencyType", currencyType);
        if (!"".equals(postMatchingId))
            map.put("postMatchingId", postMatchingId);
        if (userId != 0)
            map.put("userId", userId);
        return queryHrEvaluationResults(RequestBodyUtils.createBody(map));

    }

    @Override
    public Observable<HttpResult<MajorLevelBean>> findMajorLevelResultV2(RequestBody body) {
        return HryApiService.getService().findMajorLevelResultV2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows queryHrEvaluationResults without currencyType. "".equals(null) is false, so a null
     * postMatchingId is still put in as a null value, and with userId 0 and an empty id the map is
     * empty.
     */
    public Observable<HttpResult<MajorLevelBean>> findMajorLevelResultV2(String postMatchingId, int userId) {
        HashMap<Object, Object> map = getMap(-1);
        if (!"".equals(postMatchingId))
            map.put("postMatchingId", postMatchingId);
        if (userId != 0)
            map.put("userId", userId);
        return findMajorLevelResultV2(RequestBodyUtils.createBody(map));

    }

    @Override
    public Observable<HttpResult<ResponseCareerRecommend>> selectRecommendList(RequestBody body) {
        return HryApiService.getService().selectRecommendList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId is sent only when it is non-zero, and it is the only key.
     */
    public Observable<HttpResult<ResponseCareerRecommend>> selectRecommendList(int userId) {
        HashMap<Object, Object> map = getMap(-1);
        if (userId != 0)
            map.put("userId", userId);
        return selectRecommendList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseCareerRecommend>> queryGoodsStudyList(RequestBody body) {
        return HryApiService.getService().queryGoodsStudyList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as selectRecommendList, sent to the goods study endpoint.
     */
    public Observable<HttpResult<ResponseCareerRecommend>> queryGoodsStudyList(int userId) {
        HashMap<Object, Object> map = getMap(-1);
        if (userId != 0)
            map.put("userId", userId);
        return queryGoodsStudyList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> connectPush(RequestBody body) {
        return HryApiService.getService().connectPush(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * connectId is always sent. userId is sent only when it is positive, so both 0 and negative
     * ids are left out here.
     */
    public Observable<HttpResult<Object>> connectPush(int userId, int connectId) {
        HashMap<Object,Object> map = getMap(-1);
        map.put("connectId", connectId);
        if (userId > 0) {
            map.put("userId", userId);
        }
        return connectPush(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> updateUserTarget(RequestBody body) {
        return HryApiService.getService().updateUserTarget(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * targetId goes under the key "id". userId is always sent, even when it is 0, unlike the query
     * methods above.
     */
    public Observable<HttpResult<Object>> updateUserTarget(String targetId, int userId, int type, String suggestions) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("id", targetId);
        map.put("userId", userId);

        // Only type 0 selects studySuggestions. Any other value, not just 1, falls through to
        // developmentSuggestions, so type 2 writes developmentSuggestions.
        if (type == 0) {    //type  0：修改学习建议， 1：修改发展建议
            map.put("studySuggestions", suggestions);
        } else {
            map.put("developmentSuggestions", suggestions);
        }
        return updateUserTarget(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseCommentInfo>> queryCommentInfo(RequestBody body) {
        return HryApiService.getService().queryCommentInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends campHomeworkId as an Integer.
     */
    public Observable<HttpResult<ResponseCommentInfo>> queryCommentInfo(int campHomeworkId) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("campHomeworkId", campHomeworkId);
        return queryCommentInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<ResponseVoice>> uploadVoice(String durationFormat, long duration, MultipartBody.Part file) {
        // durationFormat and duration go to the service as separate arguments beside the file
        // part, not inside a map.
        return HryApiService.getService().uploadVoice(durationFormat, duration, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * durationFormat and duration are passed straight through to the service method, and only
     * the file is wrapped into a multipart part, using field name "file".
     */
    public Observable<HttpResult<ResponseVoice>> uploadVoice(String durationFormat, long duration, File file) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        return uploadVoice(durationFormat, duration, part);
    }

    @Override
    public Observable<HttpResult<Object>> addHomework(RequestBody body) {
        return HryApiService.getService().addHomework(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Puts a Homework object and the list of MyHomeworkList items under "homework" and "list". How
     * these nested objects are serialized is up to createBody.
     */
    public Observable<HttpResult<Object>> addHomework(Homework homework, ArrayList<MyHomeworkList> myHomeworkLists) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("homework", homework);
        map.put("list", myHomeworkLists);
        return addHomework(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> deleteComment(RequestBody body) {
        return HryApiService.getService().deleteComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the comment id under the key "id".
     */
    public Observable<HttpResult<Object>> deleteComment(int id) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("id", id);
        return deleteComment(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectTaskList(RequestBody body) {
        return HryApiService.getService().selectTaskList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the type filter to the paging keys.
     */
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectTaskList(int type, int pageNum) {
        HashMap<Object, Object> map = getMap(pageNum);
        map.put("type", type);
        return selectTaskList(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectOrderRecord(RequestBody body) {
        return HryApiService.getService().selectOrderRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request for order records.
     */
    public Observable<HttpResult<BaseListResult<HryMessage>>> selectOrderRecord(int pageNum) {
        return selectOrderRecord(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<HryMessage>> selectMessageInfo(RequestBody body) {
        return HryApiService.getService().selectMessageInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id parameter goes under the key "messageId", which grabOrder and neglect also use.
     */
    public Observable<HttpResult<HryMessage>> selectMessageInfo(int id) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("messageId", id);
        return selectMessageInfo(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<HryMessage>> grabOrder(RequestBody body) {
        return HryApiService.getService().grabOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same single messageId key as selectMessageInfo, sent to the grab endpoint.
     */
    public Observable<HttpResult<HryMessage>> grabOrder(int id) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("messageId", id);
        return grabOrder(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> addHomeworkFreedom(RequestBody body) {
        return HryApiService.getService().addHomeworkFreedom(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same two keys as addHomework and differs only in the endpoint it calls.
     */
    public Observable<HttpResult<Object>> addHomeworkFreedom(Homework homework, ArrayList<MyHomeworkList> myHomeworkLists) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("homework", homework);
        map.put("list", myHomeworkLists);
        return addHomeworkFreedom(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> neglect(RequestBody body) {
        return HryApiService.getService().neglect(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes an Integer, so a null id is stored as a null messageId value instead of failing here.
     */
    public Observable<HttpResult<Object>> neglect(Integer id) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("messageId", id);
        return neglect(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<Object>> cancelCoachAccount(RequestBody body) {
        return HryApiService.getService().cancelCoachAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the key "mobile" for the phone number, where the sign-in and registration calls use
     * "coachCellphone". The code goes under mobileCode.
     */
    public Observable<HttpResult<Object>> cancelCoachAccount(String mobile, String code) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("mobile", mobile);
        map.put("mobileCode", code);
        return cancelCoachAccount(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<BaseListResult<HryCampComment>>> selectComments(RequestBody body) {
        return HryApiService.getService().selectComments(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging-only request for comments.
     */
    public Observable<HttpResult<BaseListResult<HryCampComment>>> selectComments(int pageNum) {
        return selectComments(RequestBodyUtils.createBody(getMap(pageNum)));
    }

    @Override
    public Observable<HttpResult<TaskCount>> selectTaskCount() {
        // Takes no body, so there is no parameter overload for the count.
        return HryApiService.getService().selectTaskCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<List<CommentModel>>> coachCommentTemplateList() {
        // Takes no body and returns the whole template list in one call.
        return HryApiService.getService().coachCommentTemplateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HttpResult<CommentModel>> coachCommentUpdateTemplate(RequestBody body) {
        return HryApiService.getService().coachCommentUpdateTemplate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id key is sent only when id is positive, so a caller passing 0 sends content alone.
     * content is always present.
     */
    public Observable<HttpResult<CommentModel>> coachCommentUpdateTemplate(int id, String content) {
        HashMap<Object, Object> map = getMap(-1);
        if (id > 0) {
            map.put("id", id);
        }
        map.put("content", content);
        return coachCommentUpdateTemplate(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<CommentModel>> coachCommentDelTemplate(RequestBody body) {
        return HryApiService.getService().coachCommentDelTemplate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the template id under "id", with no positive check, unlike coachCommentUpdateTemplate.
     */
    public Observable<HttpResult<CommentModel>> coachCommentDelTemplate(int id) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("id", id);
        return coachCommentDelTemplate(RequestBodyUtils.createBody(map));
    }

    @Override
    public Observable<HttpResult<CommentModel>> coachCommentUpdateSort(RequestBody body) {
        return HryApiService.getService().coachCommentUpdateSort(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the whole list under "list". The CommentModel items keep the order the caller put them
     * in.
     */
    public Observable<HttpResult<CommentModel>> coachCommentUpdateSort(List<CommentModel> list) {
        HashMap<Object, Object> map = getMap(-1);
        map.put("list", list);
        return coachCommentUpdateSort(RequestBodyUtils.createBody(map));
    }

    /**
     * Checks emptiness first, then the phone pattern, and returns false at the first failure after
     * setting the matching error on the layout. On success the layout's error text is left as it
     * was, and unlike the TextInputEditText variant it does not request focus.
     */
    public boolean isPhoneAvailable(TextInputLayout inputLayout, String phone){
        if (TextUtils.isEmpty(phone)){
            inputLayout.setError(inputLayout.getContext().getString(R.string.error_invalid_phone_empty));
            return false;
        }
        // The pattern is compiled on every call. matches() requires the whole input to fit, so
        // extra spaces or a country prefix fail.
        Pattern pattern = Pattern.compile(mPhoneRegex);
        Matcher matcher = pattern.matcher(phone);
        if (!matcher.matches()){
            inputLayout.setError(inputLayout.getContext().getString(R.string.error_invalid_phone));
            return false;
        }
        return true;
    }

    /**
     * Only checks for emptiness, where null and "" both fail. There is no length or format rule.
     */
    public boolean isCodeAvailable(TextInputLayout inputLayout, String code){
        if (TextUtils.isEmpty(code)){
            inputLayout.setError(inputLayout.getContext().getString(R.string.error_invalid_code_empty));
            return false;
        }
        return true;
    }

    /**
     * Accepts lengths from 6 to 16 inclusive after the emptiness check. For example, a 5-character
     * password fails the length test, one of 16 passes, and one of 17 fails.
     */
    public boolean isPwdAvailable(TextInputLayout inputLayout, String pwd){
        if (TextUtils.isEmpty(pwd)){
            inputLayout.setError(inputLayout.getContext().getString(R.string.error_invalid_pwd_empty));
            return false;
        }
        if (pwd.length()<6 || pwd.length()>16){
            inputLayout.setError(inputLayout.getContext().getString(R.string.error_invalid_pwd_length));
            return false;
        }
        return true;
    }

    /**
     * Reads the text from editText itself, not from a parameter, and appends a fixed suffix to
     * hint for the error text. It then moves focus to the field so the error is visible.
     */
    public boolean checkNotNull(TextInputEditText editText, String hint){
        if (TextUtils.isEmpty(editText.getText())){
            editText.setError(hint+"不能为空");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The same two checks as the TextInputLayout variant, but the error is set on the field and
     * focus is moved to it on each failure.
     */
    public boolean isPhoneAvailable(TextInputEditText editText, String phone){
        if (TextUtils.isEmpty(phone)){
            editText.setError(editText.getContext().getString(R.string.error_invalid_phone_empty));
            editText.requestFocus();
            return false;
        }
        Pattern pattern = Pattern.compile(mPhoneRegex);
        Matcher matcher = pattern.matcher(phone);
        if (!matcher.matches()){
            editText.setError(editText.getContext().getString(R.string.error_invalid_phone));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Fails only on null or empty input, setting the error and focusing the field.
     */
    public boolean isCodeAvailable(TextInputEditText editText, String code){
        if (TextUtils.isEmpty(code)){
            editText.setError(editText.getContext().getString(R.string.error_invalid_code_empty));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same emptiness-only rule as isCodeAvailable, with the name-specific error string.
     */
    public boolean isNameAvailable(TextInputEditText editText, String name){
        if (TextUtils.isEmpty(name)){
            editText.setError(editText.getContext().getString(R.string.error_invalid_name_empty));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Every overload starts from this map. A positive pageNum adds currentPage and a fixed
     * pageSize, while 0, -1 or any negative value returns an empty map. For example, getMap(3)
     * gives {currentPage=3, pageSize=20}, and getMap(-1) gives {}.
     */
    private HashMap<Object, Object> getMap(int pageNum) {
        HashMap<Object, Object> map = new HashMap<>();
        if (pageNum > 0) {
            map.put("currentPage", pageNum);
            // The page size is fixed at 20 for every paged request. Callers can only choose which
            // page.
            map.put("pageSize", 20);
        }
        return map;
    }

    /**
     * Nests the Encipher calls: setEncryption runs on the plain password, that result is encoded,
     * a colon and getMd5Key() are appended, and the combined string is encoded once more. The
     * order of these steps matters, and any change alters the value the server receives.
     */
    private String getEncordPwd(String pwd){
        return Encipher.encode(Encipher.encode(Encipher.setEncryption(pwd))+":"+Encipher.getMd5Key());
    }

}
