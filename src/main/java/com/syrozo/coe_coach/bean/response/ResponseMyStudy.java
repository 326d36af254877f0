/*
 * Holds a learner's study summary: streak and total counts, coupon counts, classes, recently
 * learned items and seven chart points.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.HryCamp;

import java.util.List;

public class ResponseMyStudy {

    public int continuityStudy;
    public int totalStudyHour;
    public int countDuration;
    public int recentlyLearningCount;
    public MyCoupon myCoupon;
    public List<HryCamp> myClasses;
    public List<LearnRecent> recentlyLearning;
    public List<ChartData> sevenData;

    /**
     * LearnRecent and ChartData are static nested classes and can be built on their own; MyCoupon
     * is an inner class and needs a ResponseMyStudy instance.
     */
    public static class LearnRecent {

        public int status;
        public int courseType;
        public int moduleType;
        public int totalId;
        public int userId;
        public int audioPowerType;
        public String editorTime;
        public String createTime;
        public float progress;
        public String image;
        public String audioName;
    }

    public static class ChartData {

        /**
         * Each chart point pairs a time label with its studyDuration.
         */
        public String time;
        public int studyDuration;
    }

    public class MyCoupon {
        public int unUseCount;
        public int useCount;
    }
}
