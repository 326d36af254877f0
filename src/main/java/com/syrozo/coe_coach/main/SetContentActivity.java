/*
 * Lets the coach edit one student's graduation message and submit it. The caller must pass a
 * CertificateApplyBean under the extra "CertificateApplyBean". Its student name sets the title,
 * its coachMessage prefills the field, and its userId and campId address the request. On success
 * the trimmed text goes back as "content" with RESULT_OK, and the screen closes.
 */
package com.syrozo.coe_coach.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.CertificateApplyBean;
import com.syrozo.coe_coach.utils.CommonUtils;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 描述：请输入毕业寄语
 */
public class SetContentActivity extends HryBaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Keeps the submitted text so the success callback returns exactly what was sent, even if the
     * field changes in the meantime.
     */
    private String mContent;
    private CertificateApplyBean certificateApplyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_content);
        ButterKnife.bind(this);
        setHeadRightText("提交");
        certificateApplyBean  = (CertificateApplyBean)getIntent().getSerializableExtra("CertificateApplyBean");
        setHeadTitle(certificateApplyBean.campStudentName+"的毕业寄语");
            CommonUtils.EmojiFilter(this, etContent);
        etContent.setText(certificateApplyBean.coachMessage);
    }
    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
            mContent = etContent.getText().toString().trim();
            // Input of only whitespace is empty after trim and is rejected with a toast; no
            // request is sent.
            if (mContent.isEmpty()) {
                ToastManager.show("内容不能为空");
                return;
            }
        mRepository.addStudentSummary(certificateApplyBean.userId,certificateApplyBean.campId,mContent).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> data) {
                        Intent intent = new Intent();
                        intent.putExtra("content", mContent);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

    }
}
