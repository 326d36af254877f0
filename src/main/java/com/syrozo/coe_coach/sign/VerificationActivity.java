/*
 * Shows a slider check for the phone and type passed in the intent before a code is sent. onCreate
 * fetches the puzzle images through coachClider, and releasing the slider disables it and sends
 * the position to slidV. A successful check shows the server message, returns RESULT_OK and
 * closes, which is what lets RegistActivity start its countdown. A failed check shows the error on
 * the slider and fetches a new image; isSliding stops overlapping image requests.
 */
package com.syrozo.coe_coach.sign;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseValidateImg;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.SliderView;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class VerificationActivity extends HryBaseActivity {

    private static final String TAG = "VerificationActivity";

    @BindView(R.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R.id.slideview)
    SliderView slideview;

    private String phone;
    private boolean isSliding = false;
    /**
     * One of the TYPE_ constants sent by the caller, passed to both coachClider and slidV; 0 when
     * the extra is missing.
     */
    private int type;

    public static final int TYPE_REGIST = 1;
    public static final int TYPE_LOGIN = 2;
    public static final int TYPE_FINDPWD = 3;
    public static final int TYPE_BIND = 4;
    public static final int TYPE_CANCELLATION = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type",0);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        setHeadTitle("滑动验证");
        slideview.setSlideListener(new SliderView.SlideListener() {
            @Override
            public void onStop(int progress) {
                Log.e(TAG, "onStop");
                // The slider is disabled before the position is sent, so the result of this one
                // release is the one checked.
                slideview.setSeekEnable(false);
                validate(progress);
            }
        });
        // Padding values are in pixels, as View.setPadding takes them.
        slideview.setPadding(20, 20, 20, 20);
        getImage();
    }

    private void getImage() {
        // Skips a new fetch while an image request is still in progress; the flag is cleared in
        // onError or onComplete.
        if (isSliding) return;
        mRepository.coachClider(phone,type).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new HryBaseObserver<HttpResult<ResponseValidateImg>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        isSliding = true;
                    }

                    @Override
                    public void onNext(HttpResult<ResponseValidateImg> result) {
                        // Passes both images and the ry value from the response straight to the
                        // slider.
                        slideview.setContent(result.data.getPrimaryImg(), result.data.getInterceptImg(), result.data.getRy());
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSliding = false;
                        // On a failed fetch the error text is shown and the flag is cleared, so a
                        // later failed check can fetch again.
                        Toast.makeText(VerificationActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        isSliding = false;
                    }
                });
    }

    private void validate(int progress) {
        mRepository.slidV(phone, type, progress)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<String>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Shows the server's message and returns RESULT_OK, which the caller waits
                        // for before starting its resend countdown.
                        ToastManager.show(result.message);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure on the slider, then requests a fresh puzzle for
                        // another try.
                        slideview.onError(e.getMessage());
                        getImage();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getCode:onComplete");
                    }
                });
    }


    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }
}
