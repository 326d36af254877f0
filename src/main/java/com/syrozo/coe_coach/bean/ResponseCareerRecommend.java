package com.syrozo.coe_coach.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseCareerRecommend implements Serializable {


    public ArrayList<CampList> campList;
    public ArrayList<StudyList> studyList;
    /**
     * goodsList reuses StudyList.
     */
    public ArrayList<StudyList> goodsList;
    public ArrayList<BooksList> booksList;

    /**
     * Serializable like StudyList and CampList, so a response with books can be serialized.
     */
    public class BooksList implements Serializable {
        public String title;
        //是否已学  1是 2没学
        public int isRead;
        public String content;
        public String campName;
        public String coverUrl;
        //type：100、为书籍9、为课程12、为用户课程14、为机构课程15、为商品课程
        public int type;
        public String campCoach;
        public int totalId;
        //创建时间
        public String cTime;


        public int studyType;


        public int isTemplate;
        public int status;
    }

    public class StudyList implements Serializable {
        public String audioName;

        public String teacherName;
        public String courseType;
        public String image;
        /**
         * sutdyType is a string here, while BooksList and CampList use an int studyType.
         */
        public String sutdyType;

        public int totalId;

    }

    /**
     * Because this is a Serializable inner class, serializing it also serializes the enclosing
     * ResponseCareerRecommend.
     */
    public class CampList implements Serializable {
        public String campName;
        public String campTypeName;
        //总预计价格
        public int totalCount;
        //教练
        public String campCoach;

        //id	总表Id	Int
        public int totalId;

        //cTime	创建时间	String
        public String cTime;
        //studyType	收费类型(0-免费学习 1-邀请码限制 2-提前付费免费学习 9-内容创业机构版，12-免费课，14-机构付费，15-个人付费)
        public int studyType;
        //type	100为书籍
        public int type;
        //status	学习状态(0-未开始学习 1-已开始学习 2-已结束 3-可再续)
        public int status;
        public String content;
        //title	标题	String
        public String title;
        public int isTemplate;
    }
}
