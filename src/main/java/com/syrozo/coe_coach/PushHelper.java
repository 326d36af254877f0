package com.syrozo.coe_coach;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送：注册设备并处理通知点击
 */
public class PushHelper {

    /**
     * Sent as the ymToken header, so it stays "" until registration succeeds.
     */
    public static String mDeviceToken = "";

    public static void init(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                mDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("PushHelper", "register failed: " + s + " " + s1);
            }
        });
        // 点击通知：经启动页进入首页，tag=1 时首页处理 extra 里的自定义消息
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tag", 1);
                intent.putExtra("extra", msg.custom);
                if (msg.extra != null && msg.extra.get("test") != null) {
                    intent.putExtra("test", msg.extra.get("test"));
                }
                context.startActivity(intent);
            }
        });
    }
}
