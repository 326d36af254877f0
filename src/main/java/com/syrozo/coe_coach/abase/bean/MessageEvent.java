package com.syrozo.coe_coach.abase.bean;

/**
 * EventBus message; codes are handled in HryBaseActivity.onEvent (0 kicked out, 1 exit, 2 reset,
 * 3 user updated, 4 network, 5 push received (JSONObject), 6 ignored, 7 camp exit, 8 refresh home,
 * 9 grab order id).
 */
public class MessageEvent {
    private int code;
    private Object object;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
