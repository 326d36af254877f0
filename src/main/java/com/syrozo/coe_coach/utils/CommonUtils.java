package com.syrozo.coe_coach.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;

import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.utils.widgets.widget.TextInputEditTextFilter;

public class CommonUtils {

    public static int dp2px(Context context, int dpValue) {
        return DpUtil.dp2px(dpValue);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 当前版本号，如 "1.0"（CoachApplication 启动时读取）
     */
    public static String versionName(Context context) {
        return CoachApplication.versionName;
    }

    /**
     * 禁止输入表情
     */
    public static void EmojiFilter(Activity activity, EditText editText) {
        editText.setFilters(new InputFilter[]{new TextInputEditTextFilter.NOEmojiFilter()});
    }
}
