package com.syrozo.coe_coach.abase.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response to HryGsonResponseBodyConverter. Requests need no converter: every body is
 * already a RequestBody or a MultipartBody.Part.
 */
public class HryGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static HryGsonConverterFactory create() {
        return new HryGsonConverterFactory(new Gson());
    }

    private HryGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new HryGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
