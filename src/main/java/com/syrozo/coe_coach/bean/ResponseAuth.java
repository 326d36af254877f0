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
     * 1:阿里云
     * 2:微信
     */
    public int location;

    public String orderStr;


    /**
     * All fields below are strings, including timestamp, so no numeric conversion happens here.
     */
    public String appid;

    public String partnerid;

    public String prepayid;

    public String packages;

    public String noncestr;

    public String timestamp;

    public String sign;

}
