/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.syrozo.coe_coach.video.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
