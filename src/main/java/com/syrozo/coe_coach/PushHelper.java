/*
 * Registers the device with the push service and installs two handlers. A notification tap
 * relaunches the app through SplashActivity with the message payload. A custom message that
 * arrives while the app is running is parsed as JSON and posted on EventBus as MessageEvent code
 * 5. mDeviceToken is filled only after init has been called and registration succeeds.
 */
package com.syrozo.coe_coach;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrozo.coe_coach.abase.bean.MessageEvent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送：注册设备，处理通知点击和应用在前台时收到的消息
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
                // This is called back asynchronously, so readers may still see "" for a while
                // after init.
                mDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // Failure is only logged; mDeviceToken keeps its previous value.
                Log.e("PushHelper", "register failed: " + errCode + " " + errDesc);
            }
        });
        // 点击通知：经启动页进入首页，tag=1 时首页处理 extra 里的自定义消息
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent intent = new Intent(context, SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tag", 1);
                // msg.custom is passed as raw text; the receiver parses it.
                intent.putExtra("extra", msg.custom);
                // The "test" extra is copied only when the message's extra map contains it.
                if (msg.extra != null && msg.extra.get("test") != null) {
                    intent.putExtra("test", msg.extra.get("test"));
                }
                context.startActivity(intent);
            }
        });
        // 应用在前台时收到消息：交给各页面的 onPushMsgReceived，只有最上层页面处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                try {
                    // A payload that is not valid JSON is dropped after printing the stack trace,
                    // and no event is posted.
                    EventBus.getDefault().post(new MessageEvent(5, new JSONObject(msg.custom)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
