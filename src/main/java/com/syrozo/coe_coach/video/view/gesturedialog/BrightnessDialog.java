package com.syrozo.coe_coach.video.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

/**
 * Brightness on the 0-255 scale the player uses.
 */
public class BrightnessDialog {

    /**
     * The window's own brightness, or the system brightness while the window follows it.
     */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        }
        return (int) (brightness * 255);
    }
}
