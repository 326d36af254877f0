/*
 * Shows a short toast; the text is set after the toast is created instead of being passed to
 * makeText.
 */
package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.widget.Toast;

public class HryToast {
    public static void show(Context context, String str) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(str);
        toast.show();
    }
}
