/*
 * Holds a chat group's name and head image URL together with a user id, a username and an image
 * URL, all as strings.
 */
package com.syrozo.coe_coach.bean;

public class RongGroup {
    public String groupName;
    public String headUrl;
    public String userId;
    public String username;
    public String img;
}
