/*
 * Groups one homework record, identified by id and campId, with its child media entries held as
 * ResponseVoice objects. id and campId are boxed Integers, so they are null when absent.
 */
package com.syrozo.coe_coach.bean;

import com.syrozo.coe_coach.bean.response.ResponseVoice;

import java.io.Serializable;
import java.util.ArrayList;

public class MyHomeworkList implements Serializable {
    /**
     * id : 52
     * campId : 42
     * childList : [{"duration":40199000,"videoUrl":"aliyunAudio/2018/07/20/1532076576-拼音口诀（60）.mp3","createTime":"2018-08-03 17:47:29","id":36,"durationFormat":"11:08:19","comments":"000"}]
     */
    public Integer id;
    public Integer campId;
    /**
     * Stays null, not empty, when no children are set.
     */
    public ArrayList<ResponseVoice> childList;

}
