/*
 * Edits the requirement text of one homework item and saves it. The item arrives as a serializable
 * "homework" extra and its current content seeds the editor, while a TextWatcher shows the
 * character count. The header's right button sends the new text with the item's homeworkId and
 * campId through updateTrainingHomeworkInfo. Success returns RESULT_OK and closes the screen;
 * failure keeps it open and shows the error message.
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

public class CampHomeworkEditActivity extends HryBaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.number)
    TextView number;

    /**
     * Holds the deserialized item; its homeworkContent seeds the editor, and its homeworkId and
     * campId go with the update.
     */
    private ResponseCoachMyCampSet.HomeworkInfoList mHomework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "homework" extra is required; mHomework is dereferenced below without a null check.
        mHomework = (ResponseCoachMyCampSet.HomeworkInfoList) getIntent().getSerializableExtra("homework");
        setContentView(R.layout.activity_baobei);
        ButterKnife.bind(this);
        setHeadTitle("修改作业要求");
        setHeadRightText("发布");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                number.setText(s.length() + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so the count label shows the existing content's
        // length as soon as the screen opens.
        content.setText(mHomework.homeworkContent);
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();

        String edString = content.getText().toString();
        // Clearing the text blocks the save with a prompt, and no request goes out.
        if (TextUtils.isEmpty(edString)) {
            ToastManager.show("请输入作业要求");
            return;
        }
        if (isLoading) return;
        // mHomework.campId is filled by the caller; this screen doesn't set it.
        mRepository.updateTrainingHomeworkInfo(edString, mHomework.homeworkId, mHomework.campId)
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        ToastManager.show("修改成功！");
                        // CampDateSetActivity starts this screen with request code 100 and reloads
                        // its plan when it gets RESULT_OK.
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
