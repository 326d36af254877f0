/*
 * Holds two image strings and an int ry behind plain getters and setters; the field InterceptImg
 * starts with a capital letter, and its accessors keep that spelling.
 */
package com.syrozo.coe_coach.bean.response;

public class ResponseValidateImg {

    private String primaryImg;
    private int ry;
    private String InterceptImg;

    public String getPrimaryImg() {
        return primaryImg;
    }

    public void setPrimaryImg(String primaryImg) {
        this.primaryImg = primaryImg;
    }

    public int getRy() {
        return ry;
    }

    public void setRy(int ry) {
        this.ry = ry;
    }

    public String getInterceptImg() {
        return InterceptImg;
    }

    public void setInterceptImg(String InterceptImg) {
        this.InterceptImg = InterceptImg;
    }
}
