/*
 * Pairs one Homework with an ArrayList of MyHomeworkList entries.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.Homework;
import com.syrozo.coe_coach.bean.MyHomeworkList;

import java.util.ArrayList;

public class ResponseCommentInfo {


    public ArrayList<MyHomeworkList> list;
    public Homework homework;
}
