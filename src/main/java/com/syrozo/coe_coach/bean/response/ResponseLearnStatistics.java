/*
 * Extends a list-with-header result of HryHomeworkStatistics, adding a camp name, a student name
 * and a cumulative time.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.abase.api.BaseListWithHeaderResult;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class ResponseLearnStatistics extends BaseListWithHeaderResult<HryHomeworkStatistics> {


    public String campName;
    public int cumulativeTime;
    public String studentName;
}
