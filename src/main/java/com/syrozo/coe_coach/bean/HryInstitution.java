/*
 * Carries an institution's public profile: ids as strings, name, introduction, logo, timestamps, a
 * float praise percentage, and counts of students, courses, praises and comments.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class HryInstitution implements Serializable {

    public String userId;
    public String applicationName;
    public String institutionId;
    public String introduce;
    public String logoUrl;
    public String createTime;
    public String updateTime;
    public float praisePercent;
    public int studentNumber;
    public int courseNumber;
    public int praiseNumber;
    public int commentNumber;
}
