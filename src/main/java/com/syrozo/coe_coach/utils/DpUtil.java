/*
 * Converts dp to whole pixels using the display density, read once when the class loads.
 */
package com.syrozo.coe_coach.utils;

import com.syrozo.coe_coach.CoachApplication;

public class DpUtil {

    private static float scale = CoachApplication.mApplication.getResources().getDisplayMetrics().density;

    public static int dp2px(int dpValue) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dpValue * scale + 0.5F);
    }
}
