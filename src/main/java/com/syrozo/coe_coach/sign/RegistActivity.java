/*
 * Runs one phone form for four flows chosen by the "page" extra: registration, binding through
 * coachPerfectWeChat with the "unionid" extra, resetting a forgotten password, and changing the
 * current password. onCreate sets the title, the visible sections and the verification type for
 * the flow. Tapping the get-code label opens VerificationActivity for the typed phone, and only a
 * RESULT_OK return starts a 60-second countdown on that label. The submit button runs
 * attemptRequest, which checks the fields in order and subscribes a LoginObserver to the
 * repository call for the page. The isRequest flag, set and cleared by that observer, blocks
 * duplicate submissions, and the requests and the timer end when the activity is destroyed.
 */
package com.syrozo.coe_coach.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryApiException;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseLogin;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 注册
 */
public class RegistActivity extends HryBaseActivity {

    /**
     * Request code for VerificationActivity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_GETCODE = 1;

    @BindView(R.id.ll_server_container)
    LinearLayout llServerContainer;
    @BindView(R.id.ll_login_container)
    LinearLayout llLoginContainer;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.et_code)
    HryunTextInputEditText etCode;
    @BindView(R.id.ti_code)
    TextInputLayout tiCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_phone)
    HryunTextInputEditText etPhone;
    @BindView(R.id.ti_phone)
    TextInputLayout tiPhone;
    @BindView(R.id.et_pwd)
    HryunTextInputEditText etPwd;
    @BindView(R.id.ti_pwd)
    TextInputLayout tiPwd;
    @BindView(R.id.iv_showpwd)
    ImageView ivShowpwd;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.btn_regist)
    TextView btnRegist;

    /**
     * Tracks whether the password is shown in plain text; the iv_showpwd click flips it after
     * swapping the icon and transformation.
     */
    private boolean showPwd = false;

    /**
     * Type passed to VerificationActivity; set in onCreate from the page, so forget and change
     * both use TYPE_FINDPWD.
     */
    private int verifyType = 0;

    public static final int PAGE_REGIST = 1;
    public static final int PAGE_BIND = 2;
    public static final int PAGE_FORGET = 3;
    public static final int PAGE_CHANGE = 4;

    /**
     * Chooses the flow in onCreate, attemptRequest and LoginObserver.onNext; a value outside the
     * four constants gets no title change and no request.
     */
    private int page = PAGE_REGIST;

    /**
     * Only sent by the bind flow; null when the launching intent has no "unionid" extra.
     */
    private String unionid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_regist);
        ButterKnife.bind(this);
        // Defaults to registration when the caller passes no "page" extra.
        page = getIntent().getIntExtra("page", PAGE_REGIST);
        unionid = getIntent().getStringExtra("unionid");
        // In change mode the phone is prefilled from the stored account and made unfocusable so it
        // cannot be edited; other modes focus the phone field for typing.
        if (page == PAGE_CHANGE) {
            etPhone.setText(CoachApplication.getPhone());
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        } else {
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.requestFocus();
        }
        switch (page) {
            case PAGE_REGIST:
                setHeadTitle("注册");
                verifyType = VerificationActivity.TYPE_REGIST;
                break;
            case PAGE_BIND:
                setHeadTitle("完善信息");
                llLoginContainer.setVisibility(View.GONE);
                llServerContainer.setVisibility(View.GONE);
                // Binding hides the password row, and attemptRequest does not read or check a
                // password for this page.
                rlPwd.setVisibility(View.GONE);
                btnRegist.setText("绑定并登录");
                verifyType = VerificationActivity.TYPE_BIND;
                break;
            case PAGE_FORGET:
                setHeadTitle("忘记密码");
                llLoginContainer.setVisibility(View.GONE);
                llServerContainer.setVisibility(View.GONE);
                btnRegist.setText("确认");
                verifyType = VerificationActivity.TYPE_FINDPWD;
                break;
            case PAGE_CHANGE:
                setHeadTitle("修改密码");
                llLoginContainer.setVisibility(View.GONE);
                llServerContainer.setVisibility(View.GONE);
                btnRegist.setText("确认");
                verifyType = VerificationActivity.TYPE_FINDPWD;
                break;
        }

    }


    @OnClick({R.id.iv_head_back, R.id.tv_login, R.id.iv_showpwd, R.id.btn_regist, R.id.tv_service, R.id.tv_private, R.id.tv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.iv_showpwd:
                if (!showPwd) {
                    ivShowpwd.setImageResource(R.mipmap.yjdj);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation
                    // changes, so typing continues where it left off.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    ivShowpwd.setImageResource(R.mipmap.yj);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                showPwd = !showPwd;
                break;
            case R.id.btn_regist:
                attemptRequest();
                break;
            case R.id.tv_service:
                startActivity(ActivityUtil.getWebIntent(this, "https://www.terms.example/mobile/termsService.html#/", "服务条款"));
                break;
            case R.id.tv_private:
                startActivity(ActivityUtil.getWebIntent(this, "https://www.terms.example/mobile/privacyInfo.html#/", "隐私政策"));
                break;
            case R.id.tv_getcode:
                String phone = etPhone.getText().toString();
                // Returns before opening the verification screen if the typed phone fails the
                // repository check.
                if (!mRepository.isPhoneAvailable(tiPhone, phone)) return;
                Intent intent = new Intent(this, VerificationActivity.class);
                intent.putExtra("phone", etPhone.getText().toString());
                intent.putExtra("type", verifyType);
                // The result comes back through onActivityResult, where RESULT_OK starts the
                // resend countdown.
                startActivityForResult(intent, REQUEST_CODE_GETCODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out or failing the slider check leaves the get-code label enabled, because only
        // a successful verification starts the timer.
        if (requestCode == REQUEST_CODE_GETCODE && resultCode == RESULT_OK) {
            startCountDown();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * True while a submit request is running; attemptRequest returns at once while it is set.
     */
    boolean isRequest = false;

    /**
     * 尝试请求
     */
    private void attemptRequest() {
        if (isRequest) return;
        // Clears errors from an earlier attempt before the checks below run again.
        tiPhone.setError(null);
        tiPwd.setError(null);
        tiCode.setError(null);

        String phone = etPhone.getText().toString();
        if (!mRepository.isPhoneAvailable(tiPhone, phone)) return;
        String code = etCode.getText().toString();
        // Phone, then code, then (where used) password are checked in that order, and the first
        // failure ends the attempt with no request sent.
        if (!mRepository.isCodeAvailable(tiCode, code)) return;
        String pwd;

        switch (page) {
            case PAGE_REGIST:
                //注册
                pwd = etPwd.getText().toString();
                if (!mRepository.isPwdAvailable(tiPwd, pwd)) return;
                // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so
                // the observer does not touch views after that.
                mRepository.coachRegister(phone, code, pwd).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginObserver());
                break;
            case PAGE_BIND:
                //绑定账户
                mRepository.coachPerfectWeChat(phone, code, unionid).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginObserver());
                break;
            case PAGE_FORGET:
                //重置密码
                pwd = etPwd.getText().toString();
                if (!mRepository.isPwdAvailable(tiPwd, pwd)) return;
                mRepository.coachMissPass(phone, code, pwd).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginObserver());
                break;
            case PAGE_CHANGE:
                //修改密码
                pwd = etPwd.getText().toString();
                if (!mRepository.isPwdAvailable(tiPwd, pwd)) return;
                // Sends the stored account phone rather than the field text; in this mode the
                // field holds the same prefilled value and cannot be edited.
                mRepository.coachMissPass(CoachApplication.getPhone(), code, pwd).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new LoginObserver());
                break;

        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // The timer is created once at 60000 ms with 1000 ms ticks and reused by later calls.
        if (mCount == null) {
            mCount = new GetCodeCount(60000, 1000);
        }
        mCount.start();
    }


    GetCodeCount mCount;

    class GetCodeCount extends CountDownTimer {

        public GetCodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the label disabled, so it cannot be tapped again while counting
            // down.
            tvGetcode.setEnabled(false);
            // Shows whole seconds left by integer division, e.g. 59999 ms gives "59S".
            tvGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            // When the minute ends, the label is re-enabled and its text restored from the
            // get_code_text resource.
            tvGetcode.setEnabled(true);
            tvGetcode.setText(getResources().getString(R.string.get_code_text));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so no tick updates the label after destruction.
        if (mCount != null) mCount.cancel();
    }

    /**
     * 登录回调
     */
    class LoginObserver extends HryBaseObserver<HttpResult<ResponseLogin>> {


        @Override
        protected void onStart() {
            super.onStart();
            // Set when the subscription starts, so a second tap on submit during the request is
            // ignored.
            isRequest = true;
        }

        @Override
        public void onNext(HttpResult<ResponseLogin> httpResult) {
            isRequest = false;
            switch (page) {
                case PAGE_REGIST:
                    // Registration only shows a message and stays on this screen.
                    ToastManager.show("注册成功，去登录吧！");
                    break;
                case PAGE_BIND:
                    // Without coach info in the response, binding stops here with no message, no
                    // stored user and no finish; isRequest is already cleared.
                    if (httpResult.data == null || httpResult.data.coachInfo == null) return;
                    ToastManager.show("绑定成功！");
                    CoachApplication.mUser = httpResult.data.coachInfo;
                    CoachApplication.updateUserInfo(2);
                    // RESULT_OK tells the launching screen that binding succeeded and a user is
                    // now stored.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case PAGE_FORGET:
                    ToastManager.show("密码重置成功！");
                    finish();
                    break;
                case PAGE_CHANGE:
                    ToastManager.show("修改密码成功！");
                    finish();
                    break;

            }

        }

        @Override
        public void onError(Throwable e) {
            // Only HryApiException messages are shown here; the flag is reset for every error so
            // the user can submit again.
            if (e instanceof HryApiException)
                ToastManager.show(e.getMessage());
            isRequest = false;
        }

        @Override
        public void onComplete() {
            // Also cleared on completion so the flag is reset even on paths that skip it in
            // onNext.
            isRequest = false;
        }
    }
}
