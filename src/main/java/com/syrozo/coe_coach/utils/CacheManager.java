/*
 * Persists app data in private SharedPreferences through a single shared instance. Three files are
 * used: "user" holds the user JSON under "user_json" and a chat token under "user_chat", "city"
 * holds a JSON list of provinces and cities, and the file named by PREF_NAME holds string pairs
 * through helpers that take their own Context. The user and city methods read mContext, so init
 * must run before any of them. Objects go in and out as JSON via Gson, and every write uses
 * commit, which writes synchronously.
 */
package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.response.ResponseProvinceAndCity;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    /**
     * SharedPreferences名称 Key
     */
    private static final String PREF_NAME = "hryun818";

    /**
     * Set only by init and null until then; the user and city methods dereference it.
     */
    private Context mContext;

    private static CacheManager mInstance;

    private CacheManager() {

    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Creates the instance on the first call, so later calls share it and the context stored by
     * init.
     */
    public static CacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new CacheManager();
        }
        return mInstance;
    }


    /**
     * Returns null when "user_json" is absent or empty. Otherwise it parses a new HryUser on every
     * call, and malformed JSON makes Gson throw out of this method.
     */
    public HryUser getUserInfo() {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userJson = preferences.getString("user_json", "");
        if (TextUtils.isEmpty(userJson))
            return null;
        Gson gson = new Gson();
        return gson.fromJson(userJson, HryUser.class);
    }

    /**
     * Stores the string as given without parsing it, so bad JSON only surfaces later in
     * getUserInfo.
     */
    public void saveUserInfo(String userJson) {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_json", userJson);
        editor.commit();
    }

    /**
     * Clears every key in the "user" file, so the chat token goes along with the user JSON.
     */
    public void clearUserInfo() {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public String getUserChatToken() {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getString("user_chat", "");
    }

    public void setUserChatToken(String token) {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_chat", token);
        editor.commit();
    }

    /**
     * Removes only "user_chat" and leaves the stored user JSON in place, unlike clearUserInfo.
     */
    public void clearChatInfo() {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("user_chat");
        editor.commit();
    }


    /**
     * 获取SharedPreferences
     *
     * @param context 上下文环境
     * @return SharedPreferences
     */
    public static SharedPreferences getPreferences(Context context) {
        // Static and independent of init: it uses the caller's context and the PREF_NAME file,
        // which is separate from the "user" and "city" files.
        return context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 获取Editor
     *
     * @param context 上下文环境
     * @return Editor
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * 通过key 存值
     *
     * @param context 上下文对象
     * @param key     键
     * @param value   值
     */
    public void setKeyValue(Context context, String key, String value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putString(key, value).commit();
    }

    /**
     * 通过传入的Key 获取对应的值 如果没有值 就返回 ""
     *
     * @param context 上下文对象
     * @param key     键
     */
    public String getValue(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(key, "");
    }

    /**
     * 解析本地城市列表
     */
    public List<ResponseProvinceAndCity> getCity() {
        // Never returns null. A missing or empty value makes Gson return null, and malformed JSON
        // is caught below; both end in the empty-list branch.
        SharedPreferences preferences = mContext.getSharedPreferences("city", Context.MODE_PRIVATE);
        String cityJson = preferences.getString("local_pro_and_city_data", "");
        Gson gson = new Gson();
        List<ResponseProvinceAndCity> cityList;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ResponseProvinceAndCity elements rather than plain maps.
            cityList = gson.fromJson(cityJson, new TypeToken<List<ResponseProvinceAndCity>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            cityList = null;
        }
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    //写入城市数据
    public void addCityData(ArrayList<ResponseProvinceAndCity> cityList) {
        Gson gson = new Gson();
        // Replaces the stored list as a whole; getCity reads this JSON back.
        String json = gson.toJson(cityList);
        Log.e("cache", json);
        SharedPreferences preferences = mContext.getSharedPreferences("city", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("local_pro_and_city_data", json);
        editor.commit();
    }
}
