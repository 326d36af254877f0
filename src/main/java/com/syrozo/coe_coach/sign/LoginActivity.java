/*
 * Signs a coach in on the login screen, by phone plus password, by phone plus SMS code, or through
 * WeChat authorization. The radio buttons set loginType, which decides which field attemptLogin
 * validates and which repository call it subscribes to; every path also needs the agreement
 * checkbox ticked first. LoginObserver and WXObserver share the isLogin flag with attemptLogin and
 * wxlogin, so a second tap is ignored while a request runs. Child pages are opened for a result:
 * an OK from a register-type page opens MainActivity, and an OK from the verification page starts
 * the 60-second resend countdown.
 */
package com.syrozo.coe_coach.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseLogin;
import com.syrozo.coe_coach.bean.response.ResponseWX;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends HryBaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Values of loginType; the switch in attemptLogin picks the credential field and the endpoint
     * from them.
     */
    private static final int LOGIN_BY_PWD = 1;
    private static final int LOGIN_BY_MSG = 2;
    /**
     * Request codes that onActivityResult tells apart; REQUEST_CODE_BIND is shared by the
     * register, forget-password and WeChat bind pages.
     */
    private static final int REQUEST_CODE_BIND = 0x11;
    private static final int REQUEST_CODE_VERIFY = 0x12;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.et_phone)
    HryunTextInputEditText etPhone;
    @BindView(R.id.ti_phone)
    TextInputLayout tiPhone;
    @BindView(R.id.et_code)
    HryunTextInputEditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ti_code)
    TextInputLayout tiCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_pwd)
    HryunTextInputEditText etPwd;
    @BindView(R.id.iv_showpwd)
    ImageView ivShowpwd;
    @BindView(R.id.ti_pwd)
    TextInputLayout tiPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rg_actions)
    RadioGroup rgActions;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rb_duanxin)
    RadioButton rbDuanxin;
    @BindView(R.id.rb_mima)
    RadioButton rbMima;
    @BindView(R.id.cb_service)
    CheckBox cbService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.other_login_tips)
    RelativeLayout otherLoginTips;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Starts as password login and changes only in OnCheckedChangeListener, when a radio button
     * becomes checked.
     */
    private int loginType = LOGIN_BY_PWD;
    private boolean showPwd = false;
    /**
     * Read by attemptLogin and wxlogin, which show a toast and send nothing while it is 0.
     */
    private int serviceStatus = 0; //0协议未同意，1同意协议
    //计时器对象
    GetCodeCount mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        ButterKnife.bind(this);
        setHeadVisibility(false);
        //服务协议
        cbService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    serviceStatus = 1;
                } else {
                    serviceStatus = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_showpwd, R.id.tv_getcode, R.id.btn_login, R.id.tv_forgetpwd, R.id.tv_regist
            , R.id.iv_wx, R.id.iv_close, R.id.tv_service, R.id.tv_private})
    public void onClick(View view) {
        switch (view.getId()) { //是否显示明文密码
            case R.id.iv_showpwd:
                // Switches between plain and masked text and swaps the eye icon to match; showPwd
                // flips after the branch, so it always holds the state now shown.
                if (!showPwd) {
                    ivShowpwd.setImageResource(R.mipmap.yjdj);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back
                    // after the last character.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    ivShowpwd.setImageResource(R.mipmap.yj);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                showPwd = !showPwd;
                break;
            case R.id.tv_getcode: //获取验证码
                String phone = etPhone.getText().toString();
                // Only the phone number is checked here; the code is requested from
                // VerificationActivity, and its OK result starts the countdown.
                if (!mRepository.isPhoneAvailable(tiPhone, phone)) return;
                //请求验证码
                skipVerify();
                break;
            case R.id.btn_login: //登陆
                attemptLogin();
                break;
            case R.id.tv_forgetpwd: //忘记密码
                // Both this page and the register page use REQUEST_CODE_BIND with an empty
                // unionid, so an OK result from either also opens MainActivity.
                skipRegister(RegistActivity.PAGE_FORGET, "");
                break;
            case R.id.tv_regist: //注册
                //跳转绑定页面
                skipRegister(RegistActivity.PAGE_REGIST, "");
                break;
            case R.id.iv_wx: //微信登录
                wxlogin();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_service: //服务协议
                startActivity(ActivityUtil.getWebIntent(this, "https://web.coach.example/mobile/termsService.html#/", "服务条款"));
                break;
            case R.id.tv_private: //隐私政策
                startActivity(ActivityUtil.getWebIntent(this, "https://web.coach.example/mobile/privacyInfo.html#/", "隐私政策"));
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_duanxin, R.id.rb_mima})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked acts; the unchecked event from the other button
        // falls through with no change, so each switch shows one row and hides the other.
        switch (buttonView.getId()) {
            case R.id.rb_duanxin: //短信登录
                if (isChecked) {
                    rlCode.setVisibility(View.VISIBLE);
                    rlPwd.setVisibility(View.GONE);
                    loginType = LOGIN_BY_MSG;
                }
                break;
            case R.id.rb_mima: //密码登录
                if (isChecked) {
                    rlPwd.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                    loginType = LOGIN_BY_PWD;
                }
                break;
            default:
                break;
        }
    }

    /**
     * True from an observer's onStart until onNext, onError or onComplete; attemptLogin and
     * wxlogin return at once while it is set.
     */
    boolean isLogin = false;

    /**
     * 请求登陆
     */
    private void attemptLogin() {
        if (isLogin) return;
        // Reset errors.
        etPhone.setError(null);
        etPwd.setError(null);
        etCode.setError(null);

        String phone = etPhone.getText().toString();
        // The phone is validated before the password or code, and the agreement is checked last,
        // so field errors appear before the agreement toast.
        if (!mRepository.isPhoneAvailable(tiPhone, phone)) return;
        switch (loginType) {
            case LOGIN_BY_PWD: //密码登录
                String pwd = etPwd.getText().toString();
                if (!mRepository.isPwdAvailable(tiPwd, pwd)) return;
                if (serviceStatus == 0) {
                    ToastManager.show("请先同意服务条款和隐私政策");
                    return;
                }
                // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed,
                // so a late response cannot open MainActivity from a dead screen.
                mRepository.coachSignIn(phone, pwd) //教练端密码登录
                        .compose(this.<HttpResult<ResponseLogin>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new LoginObserver());
                break;
            case LOGIN_BY_MSG: //验证码登录
                String code = etCode.getText().toString();
                if (!mRepository.isCodeAvailable(tiCode, code)) return;
                if (serviceStatus == 0) {
                    ToastManager.show("请先同意服务条款和隐私政策");
                    return;
                }
                mRepository.coachMobilLogin(phone, code)
                        .compose(this.<HttpResult<ResponseLogin>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new LoginObserver());
                break;
            default:
                if (serviceStatus == 0) {
                    ToastManager.show("请先同意服务条款和隐私政策");
                    return;
                }
                break;

        }
    }

    /**
     * 微信登入
     */
    private void wxlogin() {
        // Same guards as attemptLogin, but no phone or code is needed, because identity comes from
        // the WeChat authorization.
        if (isLogin) {
            return;
        }
        if (serviceStatus == 0) {
            ToastManager.show("请先同意服务条款和隐私政策");
            return;
        }

        // Asks UMShareAPI for the WeChat profile; the result arrives in onComplete, then the map
        // values go to the backend.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Any key missing from the map gives null, which is passed on unchanged to
                // coachWeChatLogin.
                String unionId = data.get("unionid");
                String openid = data.get("openid");
                String name = data.get("name");
                String gender = data.get("gender");
                String province = data.get("province");
                String city = data.get("city");
                String country = data.get("country");
                String profile_image_url = data.get("profile_image_url");
                // Bound to the activity lifecycle like the password and SMS logins; WXObserver
                // decides between binding and direct sign-in.
                mRepository.coachWeChatLogin(unionId, openid, name, gender, province, city, country, profile_image_url)
                        .compose(LoginActivity.this.<HttpResult<ResponseWX>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new WXObserver());
                Log.i(TAG, unionId + ":" + openid + ":" + name + ":" + gender + ":" + province + ":" + city + ":" + country + ":" + profile_image_url);

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastManager.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastManager.show("取消了");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to UMShareAPI before the request codes are checked, so its
        // authorization callbacks can still run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Canceled results do nothing, so backing out of a child page leaves the login screen as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BIND:
                    // Only the bind page returns OK: the coach is now signed in, so the main screen
                    // replaces the login screen as after the other sign-ins.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case REQUEST_CODE_VERIFY:
                    startCountDown();
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * 从登陆页跳转到注册页注册
     */
    private void skipRegister(int page, String unionid) {
        // The "page" extra picks the mode of RegistActivity; unionid is empty except for the
        // WeChat bind page.
        Intent intent = new Intent(this, RegistActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("unionid", unionid);
        startActivityForResult(intent, REQUEST_CODE_BIND);

    }

    private void skipVerify() {
        // The typed phone is passed as is; the onClick branch validated it before calling here.
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());//手机号
        intent.putExtra("type", VerificationActivity.TYPE_LOGIN);//登入
        startActivityForResult(intent, REQUEST_CODE_VERIFY);


    }

    private void startCountDown() {
        // One timer is created per activity and reused; a later code restarts it from 60 s.
        if (mCount == null) {
            mCount = new GetCodeCount(60 * 1000, 1000);
        }
        mCount.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not touch the views after the activity is
        // gone.
        if (mCount != null) {
            mCount.cancel();
        }
    }

    /**
     * Drives the resend label: the button is disabled and shows seconds left while running, then
     * re-enabled with its default text.
     */
    class GetCodeCount extends CountDownTimer {


        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {c#start()} until the countdown is done and {c#onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {c#onTick(long)} callbacks.
         */
        public GetCodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            // Integer division truncates, so 59,400 ms left shows "59S" and under 1,000 ms shows
            // "0S" before onFinish.
            tvGetcode.setText(String.valueOf(millisUntilFinished / 1000)+"S");
        }

        @Override
        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText(getResources().getString(R.string.get_code_text));
        }
    }

    /**
     * Handles password and SMS login replies; success is a non-null coachInfo, which is stored as
     * the app user before MainActivity opens.
     */
    class LoginObserver extends HryBaseObserver<HttpResult<ResponseLogin>> {
        @Override
        protected void onStart() {
            isLogin = true;
        }

        @Override
        public void onNext(HttpResult<ResponseLogin> result) {

            isLogin = false;
            // A reply without coachInfo only clears isLogin; no toast is shown and the user stays
            // on this page.
            if (result.data != null && result.data.coachInfo != null) {
                CoachApplication.mUser = result.data.coachInfo;
                CoachApplication.updateUserInfo(2);
                ToastManager.show("登录成功");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLogin = false;
        }

        @Override
        public void onComplete() {
            isLogin = false;
        }
    }

    /**
     * Handles the WeChat login reply, which either asks the user to finish binding or signs them
     * in directly.
     */
    class WXObserver extends HryBaseObserver<HttpResult<ResponseWX>> {
        @Override
        protected void onStart() {
            super.onStart();
            isLogin = true;
        }

        @Override
        public void onNext(HttpResult<ResponseWX> result) {
            isLogin = false;
            // Type 0 sends the user to register page 2 with the returned unionId. Finishing that
            // page with OK then opens MainActivity through REQUEST_CODE_BIND.
            if (result.data != null && result.data.type == 0) {

                ToastManager.show("登录成功，请完善信息");
                // Opens the bind page for a result, so isLogin is already cleared above in case
                // the user comes back and retries.
                skipRegister(RegistActivity.PAGE_BIND, result.data.data.unionId);

            } else {
                // Any other type counts as a direct sign-in when coachInfo is present, handled the
                // same way as LoginObserver.
                if (result.data != null && result.data.coachInfo != null) {
                    CoachApplication.mUser = result.data.coachInfo;
                    CoachApplication.updateUserInfo(2);
                    ToastManager.show("登录成功");
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    // Without coachInfo the server's message is shown and the user stays on the
                    // login page.
                    ToastManager.show(result.message);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLogin = false;
        }

        @Override
        public void onComplete() {
            isLogin = false;
        }
    }
}
