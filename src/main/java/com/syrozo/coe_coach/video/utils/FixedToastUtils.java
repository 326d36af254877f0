/*
 * Shows a short toast of a string resource with the given context.
 */
package com.syrozo.coe_coach.video.utils;

import android.content.Context;
import android.widget.Toast;

public class FixedToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
