package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with the application context that CoachApplication passes to init.
 */
public class ToastManager {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
