/*
 * Holds process-wide state for the signed-in coach. onCreate restores the saved user from
 * CacheManager. The static helpers keep mUser and the cache in step and broadcast MessageEvent
 * codes over EventBus so screens can react. CacheManager is initialised before the user is read,
 * which is the order that read needs. The version strings start as "" and stay that way if the
 * package lookup fails.
 */
package com.syrozo.coe_coach;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syrozo.coe_coach.abase.bean.MessageEvent;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.utils.CacheManager;
import com.syrozo.coe_coach.utils.ToastManager;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class CoachApplication extends Application {

    /**
     * Null means logged out; isLogin and getToken test it.
     */
    public static HryUser mUser;
    public static Application mApplication;
    public static String versionName = "";
    public static String versionCode = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        CacheManager.getInstance().init(this);
        // 恢复上次登录的用户
        mUser = CacheManager.getInstance().getUserInfo();
        ToastManager.init(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName can be null, so it is turned into "".
            versionName = info.versionName == null ? "" : info.versionName;
            // versionCode is kept as text.
            versionCode = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 版本更新只在设置页手动检测
        Beta.autoCheckUpgrade = false;
        // The upgrade flag is set before init, so it is already in place when the library starts.
        Beta.init(this, false);
        // 推送在用户同意隐私政策后由 MainActivity 通过 PushHelper.init 开启
    }

    /**
     * Saves the current user and posts the code (2 reset, 3 user updated).
     */
    public static void updateUserInfo(int code) {
        // Persists whatever mUser holds at this moment, so edits to its fields are saved only when
        // this runs.
        CacheManager.getInstance().saveUserInfo(mUser.toJsonString());
        EventBus.getDefault().post(new MessageEvent(code));
    }

    /**
     * Clears the saved user and posts the code (0 kicked out, 1 logged out).
     */
    public static void exit(int code) {
        CacheManager.getInstance().clearUserInfo();
        // The cache is cleared and mUser nulled before the event is posted, so listeners already
        // see a logged-out state.
        mUser = null;
        EventBus.getDefault().post(new MessageEvent(code));
    }

    public static String getToken() {
        // Returns "" rather than null when there is no user or no token.
        return mUser == null || mUser.token == null ? "" : mUser.token;
    }

    public static String getPhone() {
        return mUser.coachCellphone;
    }

    public static boolean isLogin() {
        return mUser != null;
    }
}
