/*
 * Holds one image entry of an audio course intro: cover and camp image URLs, a sort value and a
 * formatted duration.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;

public class ResponseAudioIntro implements Serializable {
    public String coverUrl;
    public int campImageSort;
    public String duration_format;
    public String audiototalImgUrl;
    public String campImageUrl;
}
