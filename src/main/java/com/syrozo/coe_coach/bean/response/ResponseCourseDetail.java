/*
 * Holds one course's detail: content, pricing, dates, counters, the institution behind it,
 * recommended courses and a list of ResponseAudioIntro images.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.bean.HryInstitution;

import java.io.Serializable;
import java.util.List;

public class ResponseCourseDetail implements Serializable {


    public int id;
    public int type;
    public String title;
    public String url;
    public String image;
    public String creater;
    public String editorTime;
    public String expireTime;
    public String introduction;
    public String createTime;
    public String validDay;
    public String updateTime;
    public String content;
    public String details;
    public int status;
    public int localImage;
    public String remark;
    public int buynum;
    public int del;
    /**
     * price and hPrice are floats, so amounts such as 0.1 are not stored exactly; renewPrice, by
     * contrast, is kept as a String.
     */
    public float price;
    public float hPrice;
    public String videoType;
    public String userId;
    public String audioName;
    public int audiodetailId;
    public int classhour;
    public int click;
    public int courseType;
    public String isVip;
    public HryInstitution institutionInfoVo;
    public List<HryCourse> recommendCourseList;
    public String discountStartTime;
    /**
     * isEffective is an int here, while ResponseChapter carries a boolean of the same name, so the
     * two are tested differently.
     */
    public int isEffective;
    public String discountEndTime;
    public int totalSecond;
    public String message;
    public String teacherName;
    public List<ResponseAudioIntro> imgList;
    public String renewPrice;

}
