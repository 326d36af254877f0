/*
 * Models a personality assessment result: target post, dominant traits with values, analysis and
 * advice texts, scored post lists, a percentage and recommendations. fraction and jobFit share the
 * Fraction type. In the sample, most jobFit entries carry only type, so their postName and score
 * may be null.
 */
package com.syrozo.coe_coach.bean;

import java.util.ArrayList;

public class NineBean {

    /**
     * targetPostName :
     * dominantPersonality : [{"name":"嘻嘻","value":"5"}]
     * personalityAnalysis : ["计划","组织","他们"]
     * fraction : [{"type":"得分最高","postName":"21","score":"4"}]
     * jobFit : [{"type":"最适合范围"},{"type":"适合范围","postName":"21","score":"4"},{"type":"基本适合范围"},{"type":"良好适合范围"},{"type":"极佳适合范围"}]
     * jobFitFirst : 123
     * jobAdvice : ["适合","喜欢","独特"]
     * percentage : 88
     * jobRecommend : []
     */

    public String targetPostName;
    public ArrayList<DominantPersonality> dominantPersonality;
    public ArrayList<String> personalityAnalysis;
    public ArrayList<Fraction> fraction;
    public ArrayList<Fraction> jobFit;
    public String jobFitFirst;
    public ArrayList<String> jobAdvice;
    public String percentage;
    /**
     * A list of string lists, one inner list per recommendation row; it may be empty, as in the
     * sample.
     */
    public ArrayList<ArrayList<String>> jobRecommend;

    public class DominantPersonality {
        /**
         * name : 嘻嘻
         * value : 5
         */

        public String name;
        public String value;
    }

    public class Fraction {
        /**
         * type : 得分最高
         * postName : 21
         * score : 4
         */

        public String type;
        public String postName;
        public String score;
    }
}
