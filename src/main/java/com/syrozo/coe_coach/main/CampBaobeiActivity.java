/*
 * Lets the coach write a report text for one camp and submit it. The camp id comes in as the
 * "campid" intent extra, a TextWatcher keeps a character count under the editor, and the header's
 * right button sends the text through campClose with STATE_BAOBEIED. On success the screen returns
 * RESULT_OK to its caller and closes; on failure it stays open and shows the error message.
 */
package com.syrozo.coe_coach.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.utils.ToastManager;

public class CampBaobeiActivity extends HryBaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.number)
    TextView number;

    /**
     * Read once in onCreate and only passed to campClose; stays null when the extra is absent.
     */
    private String mCampId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCampId = getIntent().getStringExtra("campid");
        setContentView(R.layout.activity_baobei);
        ButterKnife.bind(this);
        setHeadTitle("填写报备信息");
        setHeadRightText("发布");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the label shows its total length, e.g. "12字"
                // after typing twelve characters, not the size of the latest edit.
                number.setText(s.length() + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();

        String edString = content.getText().toString();
        // An empty box stops here with a prompt and no request is made.
        if (TextUtils.isEmpty(edString)) {
            ToastManager.show("请输入报备信息");
            return;
        }
        if (isLoading) return;
        mRepository.campClose(ResponseCoachMyCampSet.CampLog.STATE_BAOBEIED,edString,mCampId)
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        ToastManager.show("报备成功！");
                        // RESULT_OK tells the opening screen that the report was accepted before
                        // this one finishes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastManager.show(e.getMessage());
                    }
                });

    }
}
