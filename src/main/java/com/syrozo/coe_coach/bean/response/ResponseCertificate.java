/*
 * Holds one certificate record with its number, image URL, type and state, and the camp and user
 * it belongs to; the numeric ids are ints here.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;

public class ResponseCertificate implements Serializable {

    public String campName;
    public String createTime;
    public String type;
    public String certificateNumber;
    public int certificateId;
    public int state;
    public String certificateUrl;
    public int campId;
    public int userId;
}
