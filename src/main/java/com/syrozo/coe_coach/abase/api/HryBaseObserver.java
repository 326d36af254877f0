/*
 * Base observer that turns request failures into toasts: server errors show their own message,
 * parse errors a data-error notice, and anything else a network hint. Subclasses still implement
 * onNext and onComplete.
 */
package com.syrozo.coe_coach.abase.api;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.utils.ToastManager;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;

public abstract class HryBaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof HryApiException) {
            HryApiException apiException = (HryApiException) e;
            int code = apiException.mErrorCode;
            String message = apiException.mErrorMsg;
            // Code 700 calls CoachApplication.exit(0) first, then still falls through to the toast
            // below.
            if (code == 700) { //token失效 退出登录
            CoachApplication.exit(0);
            }
            ToastManager.show(message);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //均视为解析错误
            ToastManager.show("数据错误");
        } else {
            //未知错误
            ToastManager.show("请检查您的网络状态");
        }
    }
}
