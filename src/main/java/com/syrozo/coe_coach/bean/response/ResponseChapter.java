/*
 * Pairs a list of chapters with a boolean isEffective flag.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.HryChapter;

import java.util.List;

public class ResponseChapter {

    public boolean isEffective;
    public List<HryChapter> list;
}
