/*
 * Collects feedback text and a contact number and submits them when the header's right-hand button
 * is tapped. feedback checks both fields in order, marks the first empty one with an error and
 * focuses it, then posts both through the repository. On success it shows a thank-you toast and
 * closes. The screen also closes when the base activity reports that the user was kicked out.
 */
package com.syrozo.coe_coach.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class FeedbackActivity extends HryBaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setHeadTitle("意见反馈");
        setHeadRightText("提交");
    }

    private void feedback() {
        // While the base activity's isLoading flag is set, taps are ignored.
        if (isLoading)
            return;
        String content = etContent.getText().toString();
        String phone = etPhone.getText().toString();
        // Content is checked before phone, so when both are empty only the content field shows an
        // error. Only emptiness is checked, not the phone's format.
        if (TextUtils.isEmpty(content)) {
            etContent.setError("请输入反馈内容");
            etContent.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入联系方式");
            etPhone.requestFocus();
            return;
        }
        // The repository takes the phone first and then the content.
        mRepository.feedback(phone, content)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {

                    @Override
                    public void onNext(HttpResult<String> result) {
                        ToastManager.show("感谢您的反馈");
                        finish();
                    }
                });

    }

    @Override
    public void onUserKickout() {
        super.onUserKickout();
        finish();
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        feedback();
    }


}
