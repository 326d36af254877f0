package com.syrozo.coe_coach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;

import com.syrozo.coe_coach.utils.widgets.widget.TextInputEditTextFilter;

public class CommonUtils {

    public static int dp2px(Context context, int dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 当前版本号，如 "1.0"
     */
    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 禁止输入表情
     */
    public static void EmojiFilter(Activity activity, EditText editText) {
        editText.setFilters(new InputFilter[]{new TextInputEditTextFilter.NOEmojiFilter()});
    }
}
