package com.syrozo.coe_coach.video.constants;

/**
 * The source of the video being played.
 */
public class PlayParameter {
    public static String PLAY_PARAM_TYPE = "vidauth";
    public static String PLAY_PARAM_VID = "";
    public static String PLAY_PARAM_AUTH = "";
}
