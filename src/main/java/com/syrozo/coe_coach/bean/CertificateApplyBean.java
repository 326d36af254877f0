/*
 * Carries one camp student's certificate application: contact and join times, the coach's message,
 * homework counts, study time, score, progress percentages and a certificate type code, all as
 * public Serializable fields with no behaviour.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class CertificateApplyBean implements Serializable {

    public int userId;
    public String cellphone;
    public String joinTime;
    public String coachMessage;
    public int greatHomework;
    public int commitHomework;
    public int cumulativeTime;
    public String postName;
    public int campId;
    public String campStudentName;
    public String studentJoinTime;
    public int countHomework;
    public double campStudentScore;

    //学习进度
    public String studyPercentage;
    //作业完成率
    public String homeworkPercentage;

    public int certificateType;

}
