/*
 * Describes one child media entry of a homework: ids, type, the camp and homework it belongs to,
 * its file path, creation time, comments, and a raw and a formatted duration. duration is a String
 * even though it holds a number, so parse it before any arithmetic.
 */
package com.syrozo.coe_coach.bean;

public class MyChildList {

    /**
     * duration : 40199000
     * videoUrl : aliyunAudio/2018/07/20/1532076576-拼音口诀（60）.mp3
     * createTime : 2018-08-03 17:47:29
     * id : 36
     * durationFormat : 11:08:19
     * comments : 000
     */


    public int id;
    public int type;
    public String duration;
    public String videoUrl;
    public String createTime;
    public String durationFormat;
    public String comments;
    public int campId;
    public int homeworkId;

}
