// Stand-in for Umeng share (not served): WeChat sign-in without WeChat. getPlatformInfo calls
// onStart, then on the main thread answers onComplete with the profile in the system property
// "umeng.wechat.profile" (a JSON object: unionid, openid, name, gender, province, city, country,
// profile_image_url), or onCancel when the property is not set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String profile = System.getProperty("umeng.wechat.profile");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile == null) {
                listener.onCancel(platform, 0);
            } else {
                Map<String, String> data = new Gson().fromJson(profile, new TypeToken<Map<String, String>>() {
                }.getType());
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** Nothing to deliver: the stand-in answers without leaving the app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
