/*
 * Holds one user's career profile as plain public fields: overall evaluation texts with their
 * integer scores, identity and city, education, goals, industry, first, current and last job
 * entries, two sets of résumé file data, study suggestions and target data. It implements
 * Serializable so the whole profile can be handed around as one object. It has no methods, so
 * every field is read and written directly, and each stays null or 0 until something sets it.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class CareerBean implements Serializable {

    //hr总体评测
    public String titleEvaluation;
    //eq总体评测
    public String titleEq;
    //专业评测总体评测
    public String titleMajor;

    public int hREvaluation;
    public int eqEvaluation;
    public int majorEvaluation;

    public String id;
    public int userId;
    public String username;
    public String headImgUrl;
    public String cityName;

    //教育经历
    public String education;

    //职业梦想
    public String dream;

    //毕业及给自己的了解
    public String developmentSuggestions;

    //工作行业
    public String worksIndustry;
    public String worksIndustryIds;

    //工作经历
    public int experience;
    /**
     * experience holds the numeric code and experienceName its display text; set both together so
     * they agree.
     */
    public String experienceName;

    //第一份工作公司大小
    public int companyScaleId;
    /**
     * Same id and name pairing as experience: companyScaleId is the code and companyScaleName the
     * text shown for it.
     */
    public String companyScaleName;

    //下第一份工作信息
    public String oneId;
    public String onePost;
    public String oneSalary;

    //当前的工作信息
    public String presentId;
    public String presentPost;
    public String presentSalary;

    /**
     * 工作时间轴最后一份工作职级
     */
    public String threeId;
    public String threePost;
    public String threeSalary;

    /**
     * Five résumé fields (name, storage object name, URL, size, time) repeat below with the super
     * prefix for a second résumé; keep the two groups in step when adding a field to one.
     */
    public String resumeName;
    public String resumeOssName;
    public String resumeUrl;
    public String resumeSize;
    public String resumeTime;
    public String superResumeName;
    public String superResumeOssName;
    public String superResumeUrl;
    public String superResumeSize;
    public String superResumeTime;
    public String studySuggestions;
    public int isTarget;

    public String percentage;
    public String target50;
    public String targetObstacle;
    public String studyPlanner;
    public String planner;
}
