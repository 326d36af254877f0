/*
 * Lets a coach write or edit one piece of advice for a user and save it to the server. onCreate
 * reads the type, id, existing content and user id from the launching Intent. It picks the title
 * and hint by type (0 for study advice, 1 for career planning) and pre-fills the EditText. The
 * header's right-hand button then calls saveAdvice, which rejects empty text and otherwise sends
 * the four values through updateUserTarget, closing the screen once the server answers.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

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

public class AdviceInputDetailActivity extends HryBaseActivity {
    @BindView(R.id.tv_content)
    EditText tvContent;
    /**
     * Advice kind from the caller; -1 when the Intent has no "type" extra, in which case the
     * switch matches nothing, the generic title stays and no hint is set.
     */
    private int mType;
    private String id;
    String content;
    /**
     * -1 when the extra is absent; it is sent unchanged with the save request.
     */
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_input_detail);
        // Binding must happen before the switch and setText below, because tvContent is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        // Default title, replaced inside the switch for types 0 and 1.
        setHeadTitle("内容输入");
        mType = getIntent().getIntExtra("type", -1);
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        userid = getIntent().getIntExtra("userid", -1);
        setHeadRightText("保存");

        switch (mType) {
            case 0:
                setHeadTitle("填写学习建议");
                tvContent.setHint("请填写学习建议");
                break;
            case 1:
                setHeadTitle("填写职业规划");
                tvContent.setHint("请填写职业规划建议");
                break;
        }
        // A missing content extra gives null here, which TextView shows as an empty field.
        tvContent.setText(content);
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        // Saving runs after the base class has handled the same click.
        saveAdvice();
    }

    private void saveAdvice() {
        // Only an empty string is rejected; text made only of spaces passes this check and is sent
        // as typed.
        if (TextUtils.isEmpty(tvContent.getText().toString())) {
            ToastManager.show("请输入建议");
            return;
        }
        // The subscription is disposed at the activity's DESTROY event, so a late response does
        // not reach a finished screen.
        mRepository.updateUserTarget(id, userid, mType, tvContent.getText().toString())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        ToastManager.show("提交成功！");
                        finish();
                    }
                });
    }
}
