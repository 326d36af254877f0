/*
 * Gathers a user's profile summary with assessment results, completion flags, progress
 * percentages, résumé links and a source type into one flat Serializable bean. scoreList holds
 * name and score pairs, both as strings.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;
import java.util.List;

public class CommonLinkBean implements Serializable {

    public String cellphone;
    public String cityName;
    public String companyScaleName;
    public String dream;
    public String education;
    public String experience;
    public String headImgUrl;
    public String percentage;
    public String presentPost;
    public String presentSalary;
    public String studyPercentage;
    public List<Score> scoreList;
    public String threePost;
    public String threeSalary;
    public int userId;
    public String username;
    public String worksIndustry;
    public String eqScore;
    public String target50;
    public String targetObstacle;
    public String targetPostName;
    public String cTime;
    public int eqComplete;
    public String resumeUrl;
    public int majorComplete;
    public String majorScore;
    /**
     * totalStar is a float while fraction, eqScore and majorScore are strings, so only totalStar
     * can be used in arithmetic without parsing.
     */
    public float totalStar;
    public String fraction;
    public String completePercentage;//完成总进度
    public String summary;//如何知道我或推荐临摹
    public int resumeComplete;//是否完成自我认知异常
    public int targetComplete;//职业目标是否测试
    public String superResumeUrl;//超级异常简历URL
    public String connectPercentage;//链接量
    public int hRComplete;
    public String sourceType;//类型
    public String sourceTypeName;//1精英堂异常2求职宝
    public String content;//内容
    public String resumeName;
    public String resumeSize;

    /**
     * Inner (non-static) class, so each Score belongs to an enclosing CommonLinkBean instance;
     * code outside this class must create one with outer.new Score().
     */
    public class Score {
        public String name;
        public String score;
    }

}
