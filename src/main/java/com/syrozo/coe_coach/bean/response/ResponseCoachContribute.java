/*
 * Holds a coach's camp count, today's comment count, a pass rate and a list of string-to-count
 * maps.
 */
package com.syrozo.coe_coach.bean.response;

import java.util.List;
import java.util.Map;

public class ResponseCoachContribute {

    public int campCount;
    public int todayCommentsCount;
    public int passRate;
    public List<Map<String,Integer>> commentsCountList;
}
