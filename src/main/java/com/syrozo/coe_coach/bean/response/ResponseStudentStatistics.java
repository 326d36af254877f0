/*
 * Holds a camp's statistics header (camp id and name, student count, user id) with a
 * BaseListResult of HryHomeworkStatistics as a field.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class ResponseStudentStatistics {

    public BaseListResult<HryHomeworkStatistics> list;
    public int userId;
    public String campName;
    public int studentCount;
    public int campId;

}
