/*
 * Describes one homework submission in a camp: ids linking camp, camp detail, student and user,
 * the file name, URL and storage object name, timestamps, comment state and text, a float score
 * and the great flag.
 */
package com.syrozo.coe_coach.bean;

public class Homework {

    /**
     * Ids and flags are boxed Integer, so they are null rather than 0 when absent, and unboxing a
     * missing one, for example in an int comparison, throws NullPointerException.
     */
    public
    Integer campHomeworkId;
    public
    Integer campId;
    public
    Integer campDetailId;
    public
    Integer campStudentId;
    public
    Integer userId;
    public
    String homeworkName;
    public
    String homeworkUrl;
    public
    String createTime;
    public
    String editorTime;
    public
    String ossObjectName;
    public
    String commentsTime;
    public
    Integer isComments;
    public
    String comments;
    /**
     * The score is a primitive float, unlike the boxed ids, so a missing score reads as 0.0 rather
     * than null.
     */
    public float campHomeworkScore;
    public
    Integer homeworkId;
    //1是优秀作业
    public
    Integer homeworkIsGreat;
    //用户提交时间
    public
    String homeworkCommitTime;
}
