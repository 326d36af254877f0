/*
 * Describes one course or course item: status, type and pay-type constants, pricing, buyer and
 * creator info, progress, timing and ids, as a Serializable bean with no behaviour.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class HryCourse implements Serializable {

    public static final int COURSE_STATUS_DOWN = 0;
    public static final int COURSE_STATUS_UP = 1;

    /**
     * These are plain ints 1 and 2; nothing in the class binds them to a particular field, so
     * confirm which of courseType, type or moduleType a caller compares them with.
     */
    public static final int COURSE_TYPE_CAPTHER = 1;
    public static final int COURSE_TYPE_SECTION = 2;

    /**
     * 收费类型
     */
    //用户
    public static final int COURSE_PAY_USER = 12;
    //机构
    public static final int COURSE_PAY_INSTITUTION = 14;
    //商品
    public static final int COURSE_PAY_GOODS = 15;

    public int totalSecond;
    public int moduleType;

    public float progress;
    public int id;
    public int courseType;
    public int userId;
    public int type;
    //是否完成
    public int status = 1;

    public float price;

    //最近学习，已过期，3,已完成
    public String expireTimeName;
    public int couponType;
    public String expire_time;
    public String image;
    public String introduction;
    public String createTime;
    /**
     * price and hPrice are both floats and are kept separately; nothing here derives one from the
     * other.
     */
    public float hPrice;
    public int buynum;
    public String audioName;
    public String creater;
    public String teacherName;
    public int audiototalId;
    public String chapterName;
    public int click;

    public int totalId;//课程id
    public String message;
    //时间
    public String time;
    //课程时长
    public int validDay;
    public String buyInfo;
    public int isVip;
    public int audioPowerType;
    public int studyType;
    public int classhour;
    //新课程及系列详情
    public String details;
    //详情
    public int detailId;
}
