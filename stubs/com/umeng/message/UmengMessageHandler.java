// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (only the custom message).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
