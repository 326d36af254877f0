/*
 * Lets the signed-in coach delete their account. The phone field is filled from the application
 * and locked. Tapping the get-code label checks that number and opens the verification screen, and
 * the 60-second countdown starts only when that screen returns RESULT_OK. The cancel button stays
 * disabled until the code field holds at least four characters. Tapping it sends the phone and
 * code to the server; on success it shows the server message, calls the application exit hook,
 * opens login and closes this screen.
 */
package com.syrozo.coe_coach.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.sign.VerificationActivity;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.HryunTextInputEditText;

public class AccountCancellationActivity extends HryBaseActivity {
    /**
     * Request code that links the verification screen's result back to starting the countdown in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_VERIFY = 16;

    @BindView(R.id.et_phone)
    HryunTextInputEditText etPhone;
    @BindView(R.id.ti_phone)
    TextInputLayout tiPhone;
    @BindView(R.id.et_code)
    HryunTextInputEditText etCode;
    @BindView(R.id.ti_code)
    TextInputLayout tiCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_cancellation)
    TextView btnCancellation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        ButterKnife.bind(this);
        setHeadTitle("账号注销");
        etPhone.setText(CoachApplication.getPhone());
        // Disabled and made unfocusable so the user cannot edit the number used for verification
        // and cancellation.
        etPhone.setEnabled(false);
        etPhone.setFocusable(false);
        // Starts disabled because the code field is empty; the watcher below re-enables it.
        btnCancellation.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only length is checked, not content. For example, 3 characters keeps the button
                // off, while 4 or 6 turn it on.
                if (s.length() >= 4) {
                    btnCancellation.setEnabled(true);
                } else {
                    btnCancellation.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_getcode, R.id.btn_cancellation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode:
                String phone = etPhone.getText().toString();
                // When the repository's check on the phone fails, the tap ends here and no
                // verification screen opens.
                if (!mRepository.isPhoneAvailable(tiPhone, phone)) {
                    return;
                }
                skipVerify();
                break;
            case R.id.btn_cancellation:
                // The subscription is bound to the activity lifecycle, and only onNext is handled
                // here; other outcomes are left to CommonObserver.
                HryRepository.getInstance().cancelCoachAccount(etPhone.getText().toString(), etCode.getText().toString())
                        .compose(bindToLifecycle())
                        .subscribe(new CommonObserver<HttpResult<Object>>() {
                            @Override
                            public void onNext(HttpResult<Object> result) {
                                ToastManager.show(result.message);
                                CoachApplication.exit(1);
                                startActivity(new Intent(AccountCancellationActivity.this, LoginActivity.class));
                                finish();
                            }
                        });
                break;
        }
    }

    private void skipVerify() {
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        intent.putExtra("type", VerificationActivity.TYPE_CANCELLATION);
        startActivityForResult(intent, REQUEST_CODE_VERIFY);
    }

    /**
     * Creates the timer on first use and reuses the same instance after later successful
     * verifications.
     */
    private void startCountDown() {
        if (mCount == null)
            mCount = new GetCodeCount(60 * 1000, 1000);
        mCount.start();
    }

    /**
     * Stays null until the first successful verification. onDestroy cancels it so ticks stop
     * updating views once the screen is gone.
     */
    GetCodeCount mCount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCount != null)
            mCount.cancel();
    }

    /**
     * Drives the get-code label while a resend is blocked: 60 000 ms in total, with one tick every
     * 1000 ms.
     */
    class GetCodeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public GetCodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            tvGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText(getResources().getString(R.string.get_code_text));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as the user backing out of verification, leave the
        // label as it is and start no countdown.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_VERIFY:
                        startCountDown();
                        break;
                }
                break;
        }
    }
}
