/*
 * Holds a type code and three user records: data, coach info and the person user.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.HryUser;

public class ResponseWX {

    public int type;//类型
    public HryUser data;
    public HryUser coachInfo;
    public HryUser personUser;

}
