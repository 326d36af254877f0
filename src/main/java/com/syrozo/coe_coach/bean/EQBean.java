/*
 * Models an EQ assessment report as nested data: a SWOT block, a total score block, and lists of
 * dimension analyses, trait analyses and advice items. The sample in the class comment shows the
 * expected shape: each nested object maps to SwotAnalysis or TotalScore, and each array element
 * maps to one entry of the matching list. Every numeric-looking value, such as grade, score and
 * eqId, is kept as a String, so callers must parse it before comparing or summing.
 */
package com.syrozo.coe_coach.bean;

import java.util.ArrayList;

public class EQBean {

    /**
     * swotAnalysis : {"job":"整体情况","details":["优势","劣势","机会","威胁劣势劣势"]}
     * totalScore : {"score":"账号","grade":"分数响应1234","content":"总体评价，"}
     * dimensionAnalysis : [{"name":"性格","grade":"30","score":"100","details":"性性格性格性格性性格性格性格性格性格性性格性格性格性格性格性","define":"定义","eqId":"0"},{"name":"特征","grade":"88","score":"100","details":"特特征特征特征特征特征特征特征特征特征特特征特征特征特征特征特","define":"定义","eqId":"1"}]
     * traitAnalysis : [{"content":"特质特质特质特质特","grade":"60","eqId":"0"},{"content":"特质特质特质特质特质","grade":"89","eqId":"1"},{"content":"特质特质特质特质特质特质","grade":"88","eqId":"2"},{"content":"特质特质特质特质特质特质特质","grade":"90","eqId":"3"},{"content":"特质特质特质特质特质特质特","grade":"88","eqId":"4"},{"content":"特质特质特质特质特","grade":"60","eqId":"5"},{"content":"特质特质特质特质","grade":"70","eqId":"6"},{"content":"特质","grade":"10","eqId":"7"},{"content":"特质","grade":"5","eqId":"8"}]
     * advise : [{"content":"1","eqId":"0"},{"content":"2","eqId":"1"}]
     */

    public SwotAnalysis swotAnalysis;
    public TotalScore totalScore;
    /**
     * The list fields are null, not empty, until data is set, so check for null before iterating
     * any of them.
     */
    public ArrayList<DimensionAnalysis> dimensionAnalysis;
    public ArrayList<TraitAnalysis> traitAnalysis;
    public ArrayList<Advise> advise;

    /**
     * All five nested types are inner (non-static) classes, so each instance is bound to an
     * enclosing EQBean and cannot be created without one.
     */
    public class SwotAnalysis {
        /**
         * job : 整体情况
         * details : ["优势","劣势","机会","威胁劣势劣势"]
         */

        public String job;
        public ArrayList<String> details;
    }

    public class TotalScore {
        /**
         * score : 账号
         * grade : 分数响应1234
         * content : 总体评价，
         */

        public String score;
        public String grade;
        public String content;
    }

    public class DimensionAnalysis {
        /**
         * name : 性格
         * grade : 30
         * score : 100
         * details : 性性格性格性格性性格性格性格性格性格性性格性格性格性格性格性
         * define : 定义
         * eqId : 0
         */

        public String name;
        /**
         * grade and score are separate strings; in the sample, grade is the achieved value and
         * score is the maximum, as in 30 out of 100.
         */
        public String grade;
        public String score;
        public String details;
        public String define;
        /**
         * eqId is a String even when it holds a number, so two ids compare by text: "01" and "1"
         * are not equal.
         */
        public String eqId;
    }

    public class TraitAnalysis {
        /**
         * content : 特质特质特质特质特
         * grade : 60
         * eqId : 0
         */

        public String content;
        public String grade;
        public String eqId;
    }

    public class Advise {
        /**
         * content : 1
         * eqId : 0
         */

        public String content;
        public String eqId;

    }
}
