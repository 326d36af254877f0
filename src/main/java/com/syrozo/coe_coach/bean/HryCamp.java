/*
 * Represents a training camp as seen by one user: its description, pricing, schedule, video data,
 * the user's study and homework progress, and purchase state, with status codes kept as int
 * constants. The STATUS_* and CAMP_STATUS_* groups are separate scales, and both start at 0, so a
 * stored value only has meaning against the group its field uses. Nothing in the class ties a
 * field to a group. isDiscount is the only method and reads campIsDiscount.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class HryCamp implements Serializable {

    //营状态，0：未开营；1：已开营；2：已结业

    public static final int STATUS_NOT = 0;
    public static final int STATUS_ING = 1;
    public static final int STATUS_END = 2;

    /**
     * 无用
     */
    public static final int CAMP_STATUS_NONE = 0;
    /**
     * 审核通过
     */
    public static final int CAMP_STATUS_ON = 1;
    /**
     * 审核中
     */
    public static final int CAMP_STATUS_CHECK = 2;
    /**
     * 待填写邀请码
     */
    public static final int CAMP_STATUS_WRITE = 3;
    /**
     * 待结业
     */
    public static final int CAMP_STATUS_WAIT = 4;
    /**
     * 审核失败
     */
    public static final int CAMP_STATUS_FAIL = 5;

    public int campStatus;

    /**
     * campId is a boxed Integer while userId is a primitive int, so campId can be null and must be
     * null-checked before unboxing.
     */
    public
    Integer campId;
    public
    int userId;
    public
    String campName;
    public
    String campImage;
    public
    String campSummary;
    public
    String campIntroduction;
    public
    String campMessage;
    public
    int campRemainderNumber;
    /**
     * Both prices are floats, so currency amounts can show rounding error. The discount price is
     * used as the price to charge only when isDiscount() is true.
     */
    public
    float campPrice;
    public
    float campDiscountPrice;
    public
    String campStartTime;

    public int openStatus;
    public
    String campEndTime;
    public
    int state;
    public
    int del;
    public
    String createTime;
    public
    String editorTime;
    public
    String headPortrait;
    public
    String coverUrl;
    public
    int totalSecond;
    public
    int commentNumber;
    public
    String playAuth;
    public
    String videoId;
    public
    int campIsDiscount;
    //0：全部完成，1：小于50%，2：大于50%
    public
    String progress;
    public
    double studyRate;
    public
    double homeworkRatio;

    public
    int studentDel;
    //提交作业数
    public int commitHomework;
    //优秀数
    public int greatHomework;
    //课程作业总数
    public int countHomework;
    //报名人数
    public int campStudentNumber;
    //教练名称
    public String campCoach;
    //证书类型
    public String certificateCount;//0证书
    public String greatStudent;
    public String joinTime;
    public String star;
    /**
     * These two ids start at -1 rather than 0, so a value that was never set differs from 0; test
     * for -1 to detect it.
     */
    public int campDetailId = -1;
    public int campLogId = -1;
    //1：学员短信2；教练短信3；当前学员已读数量大于0，已读0显示示例文字
    public int campIsMessage;

    /**
     * True only when campIsDiscount is exactly 1; the default 0, or 2, or any other value gives
     * false.
     */
    public boolean isDiscount() {
        return campIsDiscount == 1;
    }

    //是否购买过    1 已购买 0未购买
    public int buyOrNot;
    public String buyInfo;
    public String username;


    /**
     * Static nested class, so instances need no enclosing HryCamp; its two log ids also start at
     * -1.
     */
    public static class CampCourseDetail {
        public String campDetailName;
        public String videoId;
        public int campDetailLogId = -1;
        //课程对应的logId  -1 未播放过
        public int campLogId = -1;
    }
}
