/*
 * getService builds the HryApi instance lazily and returns the same one afterward. It wires an
 * OkHttpClient with a logging interceptor, a header interceptor and 20-second timeouts into
 * Retrofit. Retrofit uses HryGsonConverterFactory for bodies and RxJava2 Observables for calls.
 * The base URL comes from the coach.baseUrl system property, with a built-in default when that
 * property is unset.
 */
package com.syrozo.coe_coach.abase.api;

import android.os.Build;

import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.PushHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HryApiService {
    /**
     * 20_000 ms (20 s) applies separately to connect, write and read.
     */
    private static final long DEFAULT_TIMEOUT = 20_000L;
    /**
     * Volatile, so a thread that skips the lock never sees a partly built service.
     */
    private static volatile HryApi mRetrofitService;

    public static HryApi getService() {
        if (mRetrofitService == null) {
            synchronized (HryApiService.class) {
                // This second check stops two threads that both saw null from building two
                // clients.
                if (mRetrofitService == null) {
                    //log拦截器
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // BASIC logs only the request and response lines; because it is added first,
                    // it runs before the header interceptor.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    //token 拦截器
                    HeaderInterceptor tokenInterceptor = new HeaderInterceptor();
                    //创建OkhttpClient
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(tokenInterceptor)
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                            .build();
                    //创建retrofit对象
                    Retrofit retrofit = new Retrofit.Builder()
                            .client(client)
                            .addConverterFactory(HryGsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(System.getProperty("coach.baseUrl", "https://app.coach-service.example/"))
                            .build();
                    //创建接口服务实例
                    mRetrofitService = retrofit.create(HryApi.class);
                }
            }
        }
        return mRetrofitService;
    }

    /**
     * 方便统一添加 Header
     */
    static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The headers are read on every request, so a token change applies without a rebuild;
            // OkHttp rejects null header values.
            Request request = chain.request().newBuilder()
                    .addHeader("token", CoachApplication.getToken())
                    .addHeader("ymToken", PushHelper.mDeviceToken)
                    .addHeader("appVersion", CoachApplication.versionName)
                    .addHeader("osVersion", CoachApplication.versionCode)
                    .addHeader("phone", Build.DISPLAY)
                    .addHeader("osType", "android")
                    .build();
            return chain.proceed(request);
        }
    }
}
