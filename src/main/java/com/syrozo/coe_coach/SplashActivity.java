/*
 * Shows the splash layout for one second, then routes the user onward: it first requires the
 * privacy consent stored as is_agreed in the config preferences, then picks LaunchActivity on the
 * first start, MainActivity when CoachApplication.mUser is set, or LoginActivity otherwise. In
 * parallel, getData queries the current coach; an API error with code 700 clears mUser, so if that
 * reply lands before the delayed jump runs, routing falls through to login. The delayed jump is
 * held on a Handler that the lifecycle callbacks cancel and post again, and the back key is
 * swallowed, so this screen is left only through that routing.
 */
package com.syrozo.coe_coach;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryApiException;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.sign.LaunchActivity;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 启动页
 */
public class SplashActivity extends HryBaseActivity {

    private Handler handler;
    /**
     * Delay in milliseconds before dealPrivate runs.
     */
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    private boolean first_start;
    private int tag;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_splash);
        headLayout.setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written, so a fresh install goes to
        // LaunchActivity.
        first_start = sp.getBoolean("first_start", true);
        // A tag of 1 marks a start that carries a custom message in the extra string, which
        // jumpPage forwards to MainActivity.
        tag=getIntent().getIntExtra("tag",0);
        getData();
        jump();
    }


    private void jump() {
        // Each call makes a new Handler; onStop and onDestroy clear whatever is pending on the
        // current one.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dealPrivate();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    private void dealPrivate() {
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        boolean isAgreed = sp.getBoolean("is_agreed", false);
        // Without consent the dialog is shown and routing waits for it to close; the dismiss
        // listener reads the flag again, so closing without agreeing leaves the user on this
        // screen with the back key blocked.
        if (!isAgreed) {
            PrivateServiceFragment dialog = new PrivateServiceFragment();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (sp.getBoolean("is_agreed", false)) {
                        jumpPage();
                    }
                }
            });
            if (!dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "PrivateServiceFragment");
            }
        } else {
            jumpPage();
        }
    }

    private void jumpPage() {
        Intent intent;
        // The first-start check wins over a logged-in user, so LaunchActivity is shown even when
        // mUser is set.
        if (first_start) {
            intent = new Intent(SplashActivity.this, LaunchActivity.class);
        } else if (CoachApplication.mUser != null) {
            intent = new Intent(SplashActivity.this, MainActivity.class);
            //用于区分，启动后是否需要处理自定义消息,名字和值可以自定义
            if (tag == 1) {
                // Extras are forwarded only for tag 1; with any other tag MainActivity gets none.
                intent.putExtra("extra", getIntent().getStringExtra("extra"));
                intent.putExtra("tag", tag);
            }
        } else {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so returning from the next screen does
        // not show it again.
        finish();
    }

    private void getData() {
        mRepository.queryCurrentCoachUser()
                .compose(this.<HttpResult<HryUser>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<HryUser>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(HttpResult<HryUser> httpsResult) {
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Only an HryApiException with code 700 changes state; other errors and
                        // every successful reply leave mUser as it was.
                        if (e instanceof HryApiException) {
                            HryApiException apiE = (HryApiException) e;
                            switch (apiE.mErrorCode) {
                                case 700:
                                    CoachApplication.mUser = null;
                                    ToastManager.show("该次token已经退出登录");
                                    break;
                            }
                        }
                    }
                });
    }

    //屏蔽返回键功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * The pending jump is dropped once the screen stops, as its state is saved then and the consent
     * dialog could no longer be shown; onRestart posts it again unless that dialog is already up.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the consent dialog survived the stop, its dismiss listener will route; posting jump
        // again would build and show a second dialog.
        if (getSupportFragmentManager().findFragmentByTag("PrivateServiceFragment") == null) {
            jump();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending dealPrivate so it cannot reach the fragment manager of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
