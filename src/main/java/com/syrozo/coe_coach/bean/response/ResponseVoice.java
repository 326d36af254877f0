/*
 * Holds one voice clip's file data with its playback state; the fields typed Integer can be null,
 * and unboxing a null into an int throws NullPointerException.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;

public class ResponseVoice implements Serializable {

    public Integer type;
    public int duration;
    public Integer homeworkId;
    public String videoUrl;
    public String videoName;
    public String createTime;
    public Integer campId;
    public Integer fileSize;
    public Integer id;
    public boolean playing;//是否播放
    public int position;//seekbar 位置
    public String ossName;
    public String comments;//批注内容
    public String durationFormat;
}
