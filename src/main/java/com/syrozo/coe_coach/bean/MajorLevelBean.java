/*
 * Models a major assessment result: current and target post names, advice, radar chart points,
 * per-item scores, a total score, and blocks matching the user against the current and target
 * posts. As the sample comment shows, currentMatching and targetsMatching each hold a post name,
 * an overall percentage and a list of per-title rows. EachScore.score and TotalScore.score are
 * doubles, while the score in TargetList and CurrentList is a String, even where it holds a
 * decimal such as 5.35.
 */
package com.syrozo.coe_coach.bean;

import java.util.ArrayList;

public class MajorLevelBean {

    /**
     * currentPostName : 加油加油
     * presentPost : 你是胖子
     * advice : 发斯蒂芬
     * targetPostName :
     * eachScore : [{"name":"地方","score":5.35,"content":"换取还行"}]
     * radarScore : [{"name":"反反复复","showValue":"56","hideValue":"10"}]
     * currentMatching : {"currentPostName":"场景","totalPercentage":"","currentList":[{"title":"","score":5.35,"percentage":"86","currentScore":"需要"}]}
     * targetsMatching : {"targetPostName":"场景","totalPercentage":"86","targetList":[{"title":"","score":5.35,"percentage":"86","targetScore":"需要"}]}
     * totalScore : {"score":85,"content":"3867benen"}
     */

    public String currentPostName;
    public String presentPost;
    //评价
    public String advice;
    //目标岗位
    public String targetPostName;
    /**
     * The list and nested-object fields stay null until set, so check each one before reading it.
     */
    public ArrayList<RadarScore> radarScore;
    public CurrentMatching currentMatching;
    public TargetsMatching targetsMatching;
    public TotalScore totalScore;
    public ArrayList<EachScore> eachScore;

    /**
     * All nested types are inner classes, each bound to an enclosing MajorLevelBean instance.
     */
    public class EachScore {
        public String name;
        public double score;
        public String content;
    }

    public class RadarScore {
        public String name;
        public String showValue;
        public String hideValue;
    }

    public class CurrentMatching {
        public String currentPostName;
        public String totalPercentage;
        public ArrayList<CurrentList> currentList;
    }

    public class TargetsMatching {
        public String targetPostName;
        public String totalPercentage;
        public ArrayList<TargetList> targetList;
    }

    /**
     * Shares its simple name with EQBean.TotalScore but has a double score; refer to it as
     * MajorLevelBean.TotalScore when both are in use.
     */
    public class TotalScore {
        public double score;
        public String content;
    }

    /**
     * TargetList and CurrentList have the same fields except the last one, targetScore or
     * currentScore, so an instance of one cannot be reused as the other without copying.
     */
    public class TargetList {
        public String title;
        public String score;
        public String percentage;
        public String content;
        public String targetScore;
    }

    public class CurrentList {
        public String title;
        public String score;
        public String percentage;
        public String content;
        public String currentScore;
    }
}
