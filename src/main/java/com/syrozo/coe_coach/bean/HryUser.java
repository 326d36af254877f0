/*
 * Holds the signed-in user's account and profile data, including tokens, coach application state,
 * organisation details, preferences and counters, as a Serializable bean. toJsonString turns the
 * whole object into JSON with Gson, and getNameLabel picks one display name from several optional
 * name fields, in a fixed order of preference.
 */
package com.syrozo.coe_coach.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class HryUser implements Serializable {

    /**
     * status starts at STATUS_NO (-1), so an account that never applied differs from one in
     * progress (0).
     */
    public static final int STATUS_ING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_NO = -1;

    /**
     * The type codes are separate ints, not bit flags: TYPE_BOTH is 4, while TYPE_C | TYPE_COACH
     * is 1 | 2 = 3, which is TYPE_INS.
     */
    public static final int TYPE_C = 1;
    //教练
    public static final int TYPE_COACH = 2;
    public static final int TYPE_BOTH = 4;
    public static final int TYPE_INS = 3;

    public int userId;
    public String ymToken;
    public int sign;
    public String headPortrait;
    //教练ID
    public String id;
    public String nickName;
    public String password;

    //>=D1可以免费使用所有的功能
    public String dengjiId;

    public String workExperience;
    public String coachUserId;
    public String coachCellphone;
    public String currentOrgId;
    public String username;
    public String cellphone;
    //用户编号
    public String hrUserId;
    //电话
    public String telphone;
    //2教练 1不是教练
    public int coachStatus;

    public String realName;
    public String headImgUrl;
    public String sex;
    public String unionId;
    public String registerTime;
    public String cityName;
    public String declaration;

    //1用户
    public int type;

    public String token;


    public String expertime;
    //处理申请教练的状态 -1未提交 0处理中 1成功 2失败
    public int status = STATUS_NO;

    public int requestType;
    //阅卷量
    public int campJoinNum;
    //话术模板
    public String template;

    public int targetCount;

    public String scale;
    public String version;

    //用户是否设置奖杯权限，0设置，1不设置
    public int targetAuth;
    public int isWifi;
    public int isPerfect;
    //是否配置群发消息 0没配置，1配置
    public int isPush;
    public int yl8;
    public String yl9;

    //机构属性
    public String gongsixingzhi;
    // 对于公司的态度
    public String force;
    public String yingyezhizhao;
    public int yl6;

    //0都没有1，全部没勾，2一勾没有3全部勾，
    public int institutionsViewedType;//机构
    public int coachViewedType;//教练

    public int messageCount;
    public int currentCoachId;
    public int companyScaleId;
    public String proName;
    public String postName;
    public String industryName;
    //所属行业Id	Int
    public int industryId;
    //头像
    public String head;

    public String name;
    public String idCard;


    public String address;

    public String salt;
    public String email;

    public String url;
    public String hangyeId;

    public String interest;
    public String job;
    public String experience;
    public String studentNumber;
    public String studentName;
    public String remark;
    //团队简介
    public String introduce;
    public int ownId;

    public String del;
    public String createTime;
    public String editorTime;
    //课时
    public int classHour;
    public int medalLevel;
    public int isContinuity;
    public int greatHomework;

    //0新用户1老用户
    public int isFirst;

    /**
     * Creates a new Gson on each call and serializes every non-static field. Under Gson's default
     * settings, fields that are null are left out of the output.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /**
     * Returns the first of name, nickName, username and cellphone that is neither null nor empty,
     * checked in that order. For example, if name is "", nickName is null and username is "u1",
     * the result is "u1". If all four are empty, it returns the empty string, never null.
     */
    public String getNameLabel() {

        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (!TextUtils.isEmpty(username)) {
            return username;
        }

        if (!TextUtils.isEmpty(cellphone)) {
            return cellphone;
        }


        return "";
    }
}
