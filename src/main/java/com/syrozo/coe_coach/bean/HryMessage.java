/*
 * Represents one message record shown to a user: sender image, type and text, read and finish
 * flags, and, for homework messages, the camp, the student and the homework's id, URL, type,
 * content and name.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class HryMessage implements Serializable {

    public int userId;
    public int messageType;
    public String headImgUrl;
    public String createTime;
    public String content;
    public int messageId;
    public String messageTypeName;
    public int messageRecordId;
    public String campStudentName;

    public int campHomeworkId;

    /**
     * Starts at -1, unlike the other int flags, so a value that was never set differs from 0.
     */
    public int neglect = -1;
    public int isRead;//是否读过
    //作业的完成情况
    public int isFinish;
    public String homeworkUrl;

    public String studentName;
    public int campId;
    public String campName;

    //留言是否完成
    public int isAgain;
    public String homeworkType;
    public String homeworkContent;
    public String homeworkName;
    public int isOver;
}
