/*
 * Holds one group member's avatar URL, chat username and user id; studentType takes one of the
 * TYPE_ constants.
 */
package com.syrozo.coe_coach.bean.response;

public class ResponseGroupMember {

    public static final int TYPE_MEMBER = 0;
    public static final int TYPE_COACH = 1;
    public static final int TYPE_MANAGER = 2;

    public String headUrl;
    public String rongUsername;
    public int userId;
    public int studentType;
}
