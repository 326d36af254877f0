/*
 * Declares the coach app's server endpoints as a Retrofit interface. Each method POSTs to a path
 * relative to the base URL set in HryApiService and returns an RxJava Observable. The Observable
 * performs the call when subscribed and emits one HttpResult wrapping the decoded payload. Most
 * request bodies are JSON RequestBody objects built by callers; two endpoints upload multipart
 * files instead, and several take no body at all. Paths under app/ cover login, registration and
 * not-authenticated calls, while trainer/ paths cover camps, homework, courses, tasks and
 * messages. Requests made through HryApiService.getService also pass through its header
 * interceptor, which adds the token and device headers.
 */
package com.syrozo.coe_coach.abase.api;

import com.syrozo.coe_coach.bean.CareerBean;
import com.syrozo.coe_coach.bean.CertificateApplyBean;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.MajorLevelBean;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * These suppressions affect only IDE and lint inspections, not the requests Retrofit generates.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface HryApi {

    // The @Headers Content-Type value overrides whatever media type the caller's RequestBody was
    // created with, so the body is always labelled JSON; the payload here is decoded as a plain
    // String.
    @POST("app/login/getValidateCode")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> slidV(@Body RequestBody body);

    // The WeChat login decodes into ResponseWX rather than ResponseLogin, while the follow-up
    // coachPerfectWeChat below returns ResponseLogin.
    @POST("app/login/coachWeChatLogin")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseWX>> coachWeChatLogin(@Body RequestBody body);

    // coachMissPass, coachMobilLogin, coachSignIn, coachRegister and coachPerfectWeChat all decode
    // into ResponseLogin, so one result handler type can serve each of them.
    @POST("app/login/coachMissPass")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLogin>> coachMissPass(@Body RequestBody body);

    @POST("app/login/coachMobilLogin")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLogin>> coachMobilLogin(@Body RequestBody body);

    @POST("app/login/coachSignIn")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLogin>> coachSignIn(@Body RequestBody body);

    @POST("app/login/coachRegister")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLogin>> coachRegister(@Body RequestBody body);

    // Same login family, but the payload is a ResponseValidateImg instead of login data.
    @POST("app/login/coachClider")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseValidateImg>> coachClider(@Body RequestBody body);

    @POST("app/login/coachPerfectWeChat")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLogin>> coachPerfectWeChat(@Body RequestBody body);

    // Object as the payload type means the response data is not bound to any specific bean.
    @POST("app/login/cancelCoachAccount")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> cancelCoachAccount(@Body RequestBody body);

    // There is no body parameter, so Retrofit sends an empty POST body; the only request data are
    // the headers added by HryApiService's interceptor.
    @POST("trainer/login/logout")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> Logout();

    // Also bodiless; it yields the same HryUser type that updateUserInfo returns.
    @POST("trainer/login/queryCurrentCoachUser")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryUser>> queryCurrentCoachUser();

    @POST("trainer/camp/updateUserTarget")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> updateUserTarget(@Body RequestBody body);

    // Unlike its neighbours this method has no @Headers, so the Content-Type sent is whatever
    // media type the caller's RequestBody was created with.
    @POST("trainer/camp/selectUserTarget")
    Observable<HttpResult<CareerBean>> selectUserTarget(@Body RequestBody body);


    // queryHrEvaluationResults and findEvaluationResults hit different paths but both decode into
    // NineBean.
    @POST("trainer/camp/queryHrEvaluationResults")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<NineBean>> queryHrEvaluationResults(@Body RequestBody body);

    @POST("trainer/camp/findEvaluationResults")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<NineBean>> findEvaluationResults(@Body RequestBody body);

    // The method name differs from the path: it posts to findEqResult.
    @POST("trainer/camp/findEqResult")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<EQBean>> queryEqResult(@Body RequestBody body);

    // The plain and V2 paths decode into the same MajorLevelBean, so switching paths does not
    // change the caller's result type.
    @POST("trainer/camp/findMajorLevelResult")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<MajorLevelBean>> findMajorLevelResult(@Body RequestBody body);

    @POST("trainer/camp/findMajorLevelResultV2")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<MajorLevelBean>> findMajorLevelResultV2(@Body RequestBody body);

    // Both recommendation endpoints decode into ResponseCareerRecommend.
    @POST("trainer/camp/queryGoodsStudyList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCareerRecommend>> queryGoodsStudyList(@Body RequestBody body);


    @POST("trainer/camp/selectRecommendList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCareerRecommend>> selectRecommendList(@Body RequestBody body);

    // Returns a plain List rather than a paged BaseListResult, so no paging fields come back; the
    // method name carries a Coach suffix that the path lacks.
    @POST("trainer/coach/selectCampStudentAndCoachtList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<List<ResponseGroupMember>>> selectCampStudentAndCoachtListCoach(@Body RequestBody body);

    @POST("trainer/camp/campClose")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> campClose(@Body RequestBody body);

    // Paged: the payload is a BaseListResult whose total, pages, currentPage and isLastPage fields
    // describe where this page sits.
    @POST("trainer/coach/selectMessageList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryMessage>>> selectMessageList(@Body RequestBody body);

    // Single-item counterpart of selectMessageList, decoding into the same HryMessage type.
    @POST("trainer/coach/queryMessageInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryMessage>> queryMessageInfo(@Body RequestBody body);

    @POST("trainer/coach/course/info")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCourseDetail>> courseInfo(@Body RequestBody body);

    @POST("trainer/coach/course/list")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryCourse>>> courseList(@Body RequestBody body);

    // Posts to course/catalogue despite the method name.
    @POST("trainer/coach/course/catalogue")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseChapter>> catalogList(@Body RequestBody body);

    // Posts to course/editTime despite the method name.
    @POST("trainer/coach/course/editTime")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> uploadStudyData(@Body RequestBody body);

    // addHomework posts to homeworkComment/add, while addHomeworkFreedom below posts to
    // freedom/add.
    @POST("trainer/homeworkComment/add")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> addHomework(@Body RequestBody body);

    @POST("trainer/freedom/add")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> addHomeworkFreedom(@Body RequestBody body);

    // The path is the V2 variant even though the method name has no V2.
    @POST("trainer/homeworkComment/queryCommentInfoV2")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCommentInfo>> queryCommentInfo(@Body RequestBody body);

    @POST("trainer/homeworkComment/deleteComment")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> deleteComment(@Body RequestBody body);

    // With @Multipart and an unnamed @Part, the caller must supply a MultipartBody.Part that
    // already carries its form-field name and file body; Retrofit generates the multipart
    // Content-Type itself.
    @Multipart
    @POST("trainer/coach/updateCoachHead")
    Observable<HttpResult<String>> updateCoachHead(@Part MultipartBody.Part file);

    // durationFormat and duration travel in the URL query string while the file goes in the
    // multipart body; Retrofit drops a null durationFormat, but the primitive duration is always
    // sent.
    @Multipart
    @POST("trainer/homeworkComment/upload")
    Observable<HttpResult<ResponseVoice>> uploadVoice(@Query("durationFormat") String durationFormat, @Query("duration") long duration, @Part MultipartBody.Part file);

    // Returns the same HryUser type as queryCurrentCoachUser.
    @POST("trainer/coach/updateUserInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryUser>> updateUserInfo(@Body RequestBody body);

//    --------------------------------我的
    @POST("app/notAuth/addFeedback")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> feedback(@Body RequestBody body);

    // Bodiless; it decodes into TaskCount.
    @POST("trainer/freedom/selectTaskCount")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<TaskCount>> selectTaskCount();

    // Paged, with HryMessage items, the same item type as selectMessageList and selectOrderRecord.
    @POST("trainer/freedom/selectTaskList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryMessage>>> selectTaskList(@Body RequestBody body);

    // The response is a single HryMessage.
    @POST("trainer/freedom/grabOrder")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryMessage>> grabOrder(@Body RequestBody body);

    @POST("trainer/freedom/neglect")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> neglect(@Body RequestBody body);

    // Paged comment list of HryCampComment items.
    @POST("trainer/freedom/selectComments")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryCampComment>>> selectComments(@Body RequestBody body);

    // The commit and comment lists both return pages of HryHomeworkStatistics.
    @POST("trainer/camp/selectCampHomeworkCommitInfoList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommitInfoList(@Body RequestBody body);

    @POST("trainer/camp/selectCampHomeworkCommentList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkCommentList(@Body RequestBody body);

    @POST("trainer/camp/updateTrainingHomeworkInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> updateTrainingHomeworkInfo(@Body RequestBody body);

    // This path sits under freedom/, while queryMessageInfo sits under coach/; both yield
    // HryMessage.
    @POST("trainer/freedom/selectMessageInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryMessage>> selectMessageInfo(@Body RequestBody body);

    @POST("trainer/freedom/selectOrderRecord")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryMessage>>> selectOrderRecord(@Body RequestBody body);
//    ==================================我的学员
    @POST("trainer/camp/selectMyTrainingCampLog")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryCamp>>> selectMyTrainingCampLog(@Body RequestBody body);

    // Not paged; it decodes into ResponseStudentStatistics.
    @POST("trainer/camp/selectCampStudentList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseStudentStatistics>> selectCampStudentList(@Body RequestBody body);

    // Shares the ResponseHomeworkCorrection result type with selectTaskHomeworkComments.
    @POST("trainer/camp/checkTaskHomeworkCommentsInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseHomeworkCorrection>> checkTaskHomeworkCommentsInfo(@Body RequestBody body);

    @POST("trainer/camp/updateCampLog")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> updateCampLog(@Body RequestBody body);

    @POST("trainer/camp/coachReless")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> coachReless(@Body RequestBody body);

    @POST("trainer/camp/selectStudentHomeworkListByCampId")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseStudentTaskStatistics>> selectStudentHomeworkListByCampId(@Body RequestBody body);

    @POST("trainer/camp/selectStudentStudyList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseLearnStatistics>> selectStudentStudyList(@Body RequestBody body);

    @POST("trainer/camp/unlockCampTask")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> unlockCampTask(@Body RequestBody body);

    @POST("trainer/camp/selectHomeworkCommitList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseHomeworkTask>> selectHomeworkCommitList(@Body RequestBody body);

    @POST("trainer/camp/updateCampTask")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> updateCampTask(@Body RequestBody body);

    // The method name differs from the path: it posts to getVideoVoucher.
    @POST("trainer/camp/getVideoVoucher")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseAuth>> getAuth(@Body RequestBody body);

    // The plain and V2 paths below both return pages of HryHomeworkStatistics, so callers can
    // switch between them without changing types.
    @POST("trainer/camp/newHomeworkPush")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPush(@Body RequestBody body);
    //    V2
    @POST("trainer/camp/newHomeworkPushV2")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> trainerNewHomeworkPushV2(@Body RequestBody body);

    // Paged CommonLinkBean, the same result type as queryPlanningStatistics.
    @POST("trainer/camp/selectConnectPageList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<CommonLinkBean>>> selectConnectPageList(@Body RequestBody body);

    // Posts to selectCampInfo despite the method name.
    @POST("trainer/camp/selectCampInfo")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectCampHomeworkInfo(@Body RequestBody body);

    @POST("trainer/camp/selectCampPlanList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCoachMyCampSet>> selectCampPlanList(@Body RequestBody body);

    @POST("trainer/camp/queryPlanningStatistics")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<CommonLinkBean>>> queryPlanningStatistics(@Body RequestBody body);

    // A plain List, unlike the paged selectHomeworkCommentsList below.
    @POST("trainer/camp/selectHomeworkCommitRecordList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<List<HryHomeworkStatistics>>> selectHomeworkCommitRecordList(@Body RequestBody body);

    @POST("trainer/camp/selectHomeworkCommentsList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<HryHomeworkStatistics>>> selectHomeworkCommentsList(@Body RequestBody body);

    @POST("trainer/camp/selectTaskHomework")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseTaskHomework>> selectTaskHomework(@Body RequestBody body);

    @POST("trainer/camp/addStudentSummary")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> addStudentSummary(@Body RequestBody body);

    @POST("trainer/camp/selectTaskHomeworkComments")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseHomeworkCorrection>> selectTaskHomeworkComments(@Body RequestBody body);

    // Returns a single HryHomeworkStatistics rather than a page.
    @POST("trainer/camp/commentsHomework")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<HryHomeworkStatistics>> commentsHomework(@Body RequestBody body);

    @POST("trainer/camp/connectPush")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<Object>> connectPush(@Body RequestBody body);

    // Bodiless; it posts to templateList and returns an unpaged List of CommentModel.
    @POST("trainer/camp/templateList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<List<CommentModel>>> coachCommentTemplateList();

    // The update, delete and sort endpoints each decode into a single CommentModel.
    @POST("trainer/camp/updateTemplate")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<CommentModel>> coachCommentUpdateTemplate(@Body RequestBody body);

    @POST("trainer/camp/delTemplate")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<CommentModel>> coachCommentDelTemplate(@Body RequestBody body);

    @POST("trainer/camp/updateSort")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<CommentModel>> coachCommentUpdateSort(@Body RequestBody body);

    // Bodiless, unpaged TitleBean list.
    @POST("trainer/camp/selectTitleList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<List<TitleBean>>> selectTitleList();

    @POST("trainer/camp/addStudentCertificate")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<String>> addStudentCertificate(@Body RequestBody body);

    @POST("trainer/camp/queryVideoList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseVideoList>> queryVideoList(@Body RequestBody body);

    // The path is under app/notAuth; the payload is declared as a concrete ArrayList rather than a
    // List.
    @POST("app/notAuth/selectMatchingPost")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ArrayList<ResponsePostName>>> selectMatchingPost();

    // Bodiless request.
    @POST("trainer/camp/selectCoachAchievement")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<ResponseCoachContribute>> selectCoachAchievement();

    // Paged CertificateApplyBean.
    @POST("trainer/camp/selectStudentCoachMessageList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<CertificateApplyBean>>> selectStudentCoachMessageList(@Body RequestBody body);

    // Unpaged certificate list.
    @POST("trainer/camp/selectStudentCertificateList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<List<ResponseCertificate>>> selectStudentCertificateList(@Body RequestBody body);

    // Paged ResponseCertificateCamp.
    @POST("trainer/camp/selectCertificateCampList")
    @Headers({"Content-Type:application/json"})
    Observable<HttpResult<BaseListResult<ResponseCertificateCamp>>> selectCertificateCampList(@Body RequestBody body);
}
