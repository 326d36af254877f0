/*
 * Holds the two user records a login returns: coach info and the person user.
 */
package com.syrozo.coe_coach.bean.response;

import com.syrozo.coe_coach.bean.HryUser;

public class ResponseLogin {

    public HryUser coachInfo;
    public HryUser personUser;
}
