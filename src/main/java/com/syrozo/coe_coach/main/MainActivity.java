/*
 * Builds the home screen as a GestureForbidViewPager of four fragments, switched by a RadioGroup
 * whose buttons all report to OnCheckedChangeListener, which picks the page index, status bar
 * style and header. onCreate sets up the pages and may start push registration. When the "tag"
 * extra is 1, it parses the "extra" JSON to open a tab or a correction screen, then starts an
 * XUpdate check and may prompt about notifications. Pushes that arrive while the activity exists
 * come through onNewIntent, which swaps the intent, and onResume then reads them from the "test"
 * extra and routes them through dealPushMsg. Back must be pressed twice within TIME_EXIT to leave,
 * and base-class hooks handle kick-out and the refresh event.
 */
package com.syrozo.coe_coach.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.syrozo.coe_coach.PushHelper;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.bean.MessageEvent;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.utils.CacheManager;
import com.syrozo.coe_coach.utils.CommonUtils;
import com.syrozo.coe_coach.utils.StatusBarUtil;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.GestureForbidViewPager;
import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends HryBaseActivity {

    /**
     * Window in milliseconds within which a second back press is allowed to exit; onBackPressed
     * compares against it.
     */
    private static final int TIME_EXIT = 2000;
    private static final String TAG = "MainActivity";
    /**
     * The order of this list is the pager index used by OnCheckedChangeListener: 0 MainFragment, 1
     * FreedomFragment, 2 MainHomeworkFragment, 3 MainCoachUserFragment.
     */
    List<Fragment> list;
    @BindView(R.id.viewpager)
    GestureForbidViewPager viewpager;
    @BindView(R.id.rb_homework)
    RadioButton rbHomework;
    @BindView(R.id.rb_teach)
    RadioButton rbTeach;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.navigation)
    RadioGroup navigation;
    private boolean kickFlag = false;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so on a normally
     * running clock the first press only shows the toast.
     */
    private long mBackPressed;
    private SharedPreferences sp;
    private boolean isAgreed;
    /**
     * The fragments are kept in fields so push handling and dealCustomEvent reach the same
     * instances the pager shows.
     */
    MainFragment mainFragment;
    FreedomFragment freedomFragment;
    MainHomeworkFragment homeworkFragment;
    MainCoachUserFragment coachUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_coach);
        // Asks SophixManager to query for and load a new patch each time this activity is created.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // The first page is MainFragment, which runs without the base header, matching the
        // rb_teach branch below.
        setHeadVisibility(View.GONE);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; viewpager and navigation stay null until this call.
        ButterKnife.bind(this);

        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        isAgreed = sp.getBoolean("is_agreed", false);
        // Push setup runs only when the stored "is_agreed" flag in the "config" preferences is
        // true and PushHelper.mDeviceToken equals "".
        if (isAgreed && PushHelper.mDeviceToken.equals("")) {
            PushAgent.getInstance(this).onAppStart();//初始化友盟推送
            PushHelper.init(this);
        }
        // A "tag" of 1 marks a launch that carries a push payload in the "extra" string; a missing
        // extra defaults to 0 and skips the branch.
        int tag = getIntent().getIntExtra("tag", 0);
        list = new ArrayList<>();
        list.add(mainFragment = new MainFragment());
        list.add(freedomFragment = new FreedomFragment());
        list.add(homeworkFragment = new MainHomeworkFragment());
        list.add(coachUserFragment = new MainCoachUserFragment());
        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, null));
        // An offscreen limit equal to the page count (4) keeps every page's fragment alive while
        // the user switches tabs.
        viewpager.setOffscreenPageLimit(list.size());
        if (tag == 1) {
            // With no cached user the push cannot be acted on. The code opens LoginActivity and
            // returns, which also skips the update check and notification prompt below.
            if (CacheManager.getInstance().getUserInfo() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
            String extra = getIntent().getStringExtra("extra");
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // getInt throws JSONException if "pushType" is absent, and the catch below then
                // drops the push without navigating.
                int pushType = jsonObject.getInt("pushType");

                if (pushType == PUSH_TYPE_GRAB_ORDER) {//自由学

                    // Checking the radio button fires its bound checked-change listener, which
                    // moves the pager to page 1 and sets the header, so no setCurrentItem call is
                    // needed here.
                    navigation.check(R.id.rb_freedom);
                    if (freedomFragment != null)
                        freedomFragment.refresh();
                } else if (pushType == PUSH_TYPE_GRAB_HOMEWORK_AGAIN) {//有人抢单
                    // Both keys are required; if either is missing, a JSONException is thrown
                    // before the correction screen is started.
                    int campHomeworkId = jsonObject.getInt("campHomeworkId");
                    String studentName = jsonObject.getString("studentName");
                    Intent intent = new Intent(this, CorrectionDetailActivity.class);
                    intent.putExtra("studentName", studentName);
                    intent.putExtra("campHomeworkId", campHomeworkId);
                    // These are the same extras as case 15 in dealPushMsg; keep the two in
                    // step.
                    intent.putExtra("isQiangdan", 1);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The update check runs on every creation that gets this far, with a prompt 70% of the
        // screen width and background updating allowed.
        XUpdate.newBuild(this)
                .updateUrl("https://update-server.example/app_update.json")
                .promptWidthRatio(0.7F)
                .supportBackgroundUpdate(true)
                .update();

        // The prompt appears only when CommonUtils reports notifications disabled; the dialog can
        // only send the user to system settings.
        if (!CommonUtils.areNotificationsEnabled(this)) {
            openNotificationDialog();
        }
    }


    /**
     * Builds a two-button dialog from dialog_notification: tv_open closes it and opens this app's
     * page in system settings, and tv_cancel only closes it.
     */
    private void openNotificationDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_notification, null);
        dialog.setContentView(view);

        (view.findViewById(R.id.tv_open)).setOnClickListener((v)-> {
                dialog.cancel();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and above use the application-details settings action with a package URI;
                // the else-if catches API 8 and below, the only remaining levels, and opens the
                // older InstalledAppDetails screen with the package name as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));

                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());

                }
                startActivity(intent);
        });


        (view.findViewById(R.id.tv_cancel)).setOnClickListener((v)-> {
            dialog.cancel();
        });

    }

    /**
     * 小米手机进入设置
     */
    private void goXiaomiSetting() {
        // Delegates to the two-argument showActivity with a fixed package and activity class name.
        showActivity("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    /**
     * Returns false when no PowerManager can be obtained, so an unknown state reads as "not
     * exempt".
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the launcher entry of the given package, as returned by the package manager.
     */
    private void showActivity(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * Opens an explicit component by package and class name in a new task.
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onUserUpdate() {
        super.onUserUpdate();
    }

    @Override
    public void onUserKickout() {
        ToastManager.show("您已被踢出，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }



    /**
     * All four tab buttons call this. The RadioGroup reports both the button being unchecked and
     * the one being checked, so the isChecked test runs the work once, for the new tab. For
     * example, tapping rb_homework shows the header "作业" and moves to page 2.
     */
    @OnCheckedChanged({R.id.rb_teach, R.id.rb_freedom, R.id.rb_homework, R.id.rb_user})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int id = buttonView.getId();
            // The back arrow is hidden on every tab because each tab is a top-level page.
            ivHeadBack.setVisibility(View.GONE);
            if (id == R.id.rb_teach) {
                StatusBarUtil.setRootViewFitsSystemWindows(this, true);
                StatusBarUtil.setTranslucentStatus(this);
                // Dark status-bar icons are requested first; only when the helper returns false is
                // the fixed colour below applied.
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    //如果不支持设置深色风格 为了兼容总不能一直白色,所以弱化处理
                    StatusBarUtil.setStatusBarColor(this, 0x55000000);
                }
                setHeadVisibility(View.GONE);
                viewpager.setCurrentItem(0);

            } else if (id == R.id.rb_freedom) {
                StatusBarUtil.setRootViewFitsSystemWindows(this, true);
                StatusBarUtil.setTranslucentStatus(this);
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    //如果不支持设置深色风格 为了兼容总不能一直白色,所以弱化处理
                    StatusBarUtil.setStatusBarColor(this, 0x55000000);
                }
                setHeadVisibility(View.VISIBLE);
                setHeadTitle("自由学");
                viewpager.setCurrentItem(1);
            } else if (id == R.id.rb_homework) {
                StatusBarUtil.setRootViewFitsSystemWindows(this, true);
                StatusBarUtil.setTranslucentStatus(this);
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    //如果不支持设置深色风格 为了兼容总不能一直白色,所以弱化处理
                    StatusBarUtil.setStatusBarColor(this, 0x55000000);
                }
                setHeadVisibility(View.VISIBLE);
                setHeadTitle("作业");
                viewpager.setCurrentItem(2);
            } else if (id == R.id.rb_user) {
                StatusBarUtil.setRootViewFitsSystemWindows(this, true);
                StatusBarUtil.setTranslucentStatus(this);
                // The user tab skips the dark-icon request and always sets its own fixed
                // status-bar colour, with no header.
                StatusBarUtil.setStatusBarColor(this, 0xff13d1be);
                setHeadVisibility(View.GONE);
                viewpager.setCurrentItem(3);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 ms shows the toast and stores 10000; a press at 11500 passes
        // 12000 > 11500 and exits, while one at 12500 shows the toast again.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastManager.show("再按一次退出程序");
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Override
    public void dealCustomEvent(MessageEvent event) {
        super.dealCustomEvent(event);
        // Event code 8 reloads mainFragment; every other code only reaches the base handler.
        if (event.getCode() == 8) {//刷新首页
            mainFragment.refresh();
        }
    }


    /**
     * 如果Activity在，不会回调onCreate()，而是回调这个方法
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following onResume read this intent's extras instead of those of the
        // intent that first created the activity.
        setIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Push payloads delivered to a running activity are read here from the "test" extra as a
        // JSON string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String payload = bundle.getString("test");
            Log.i(TAG, "onResume: " + payload);
            if (null != payload) {
                try {
                    dealPushMsg(new JSONObject(payload));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Removing the extra stops a later resume, such as returning from another screen, from
            // running the same push again.
            getIntent().removeExtra("test");
        }
    }

    /**
     * optInt yields 0 when "pushType" is missing, which falls to the default no-op. Unlike the
     * onCreate path, the grab-order case here does not call freedomFragment.refresh.
     */
    private void dealPushMsg(JSONObject jsonObject) {

        try {
            int pushType = jsonObject.optInt("pushType");
            switch (pushType) {
                case PUSH_TYPE_GRAB_ORDER:
                    navigation.check(R.id.rb_freedom);
                    break;
                case PUSH_TYPE_GRAB_HOMEWORK_AGAIN:
                    // getInt and getString throw when a key is missing; the catch below then
                    // prints it and starts no activity.
                    int campHomeworkId = jsonObject.getInt("campHomeworkId");
                    String studentName = jsonObject.getString("studentName");
                    Intent intent = new Intent(this, CorrectionDetailActivity.class);
                    intent.putExtra("studentName", studentName);
                    intent.putExtra("campHomeworkId", campHomeworkId);
                    intent.putExtra("isQiangdan", 1);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
