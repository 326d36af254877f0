/*
 * Serializes any object with Gson and wraps it in an OkHttp request body typed application/json.
 */
package com.syrozo.coe_coach.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {
    public static RequestBody createBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
    }
}
