/*
 * Carries one server reply that can hold video playback authorisation (playAuth, videoId and last
 * position) or payment order data (an order string or separate app-payment parameters). The two
 * kinds of fields sit side by side in one class.
 */
package com.syrozo.coe_coach.bean;

public class ResponseAuth {


    /**
     * videoId : 0
     * playAuth :
     * orderStr :
     */

    public String playAuth;
    public String videoId;
    /**
     * 上次播放位置（秒）
     */
    public int location;

    public String orderStr;


    public String appid;

    public String partnerid;

    public String prepayid;

    /**
     * Named packages because package is a Java keyword and cannot be used as a field name.
     */
    public String packages;

    public String noncestr;

    public String timestamp;

    public String sign;

}
