/*
 * Holds one comment on a camp together with the commenter's profile details, a float score, and,
 * where it applies, a boxed homework id that may be null, plus the comment text.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class HryCampComment implements Serializable {

    public String headImgUrl;
    public String campName;
    public String createTime;
    public String content;
    public String experience;
    public String sex;
    public String regionName;
    public String postName;
    public float score;
    public String studentName;
    public Integer campHomeworkId;
    public String comments;

}
