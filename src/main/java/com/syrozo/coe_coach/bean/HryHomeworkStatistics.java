/*
 * Holds one row of homework statistics for a camp student: join and commit times, homework counts,
 * score, study time, homework file data, stage and question order, and per-camp totals of
 * submitted and ungraded work. The state field lets one list mix question rows with sub-item rows.
 */
package com.syrozo.coe_coach.bean;

public class HryHomeworkStatistics {

    public String logId;
    public String headImgUrl;
    public String videoName;
    public String progress;
    public String joinTime;
    public String studentJoinTime;
    public String campStudentName;
    public int countHomework;
    public int commitHomework;
    public int greatHomework;
    /**
     * Scores are strings here, while the counts are ints, so a score must be parsed before it is
     * compared or averaged.
     */
    public String campStudentScore;
    public String cumulativeTime;//学习累计
    //1代表题目  2.子项
    public int state;
    public String homeworkName;
    public String cTime;//作业提交时间
    public String homeworkCommitTime;
    public String homeworkIsGreat;//是否优秀作业  1是  0否
    public String homeworkUrl;

    /**
     * taskSort and homeworkSort together give a row's position: the stage first, then the question
     * within that stage.
     */
    public int taskSort;//第几种阶段

    public int homeworkSort;//第几道题
    public int campId;
    public int campTaskId;
    public String campHomeworkScore;

    public String campName;
    //作业数量
    public int studentCount;
    //未批改作业
    public int unCommentCount;

    public String duration;
    public String durationFormat;

    public int userId;
    public int homework_id;
}
