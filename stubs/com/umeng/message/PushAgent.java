// Stand-in for Umeng push's com.umeng.message.PushAgent (the served SDK cannot run): registers with a
// generated device token and hands notification clicks and received messages, delivered by a run or test,
// to the app's handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private final Context mContext;
    private UmengNotificationClickHandler mClickHandler;
    private UmengMessageHandler mMessageHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        // One agent per application (a host that creates a new application gets a new agent).
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) sInstance = new PushAgent(context);
        return sInstance;
    }

    public void onAppStart() {
    }

    /** Answers on the main thread with a token kept for this install. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /** Stand-in only: a run or test delivers a message received while the app runs. */
    public void deliverMessage(UMessage msg) {
        if (mMessageHandler != null) mMessageHandler.dealWithCustomMessage(mContext, msg);
    }

    /** Stand-in only: a run or test delivers a notification click to the registered handler. */
    public void deliverNotificationClick(UMessage msg) {
        if (mClickHandler != null) mClickHandler.dealWithCustomAction(mContext, msg);
    }
}
