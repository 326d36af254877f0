/*
 * Edits the user's real name and saves it. `onCreate` fills the field from the "name" extra,
 * blocks emoji with an input filter, and shows the clear icon only while there is text. The
 * header's right button calls `changeName`, which sends the text with `updateUserInfo`; on success
 * it updates `CoachApplication.mUser`, shows a toast and closes.
 */
package com.syrozo.coe_coach.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.TextInputEditTextFilter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashMap;

public class NameActivity extends HryBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private String name;
    /**
     * Request body reused for every save; only "realName" is ever put, so each save overwrites the
     * earlier value.
     */
    private HashMap<Object, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");

        setHeadTitle("修改姓名");
        setHeadRightText("确定");

        // The text is set before the watcher is attached, so the clear icon keeps its layout
        // visibility for the starting name until the first edit. A missing extra gives null, which
        // `setText` shows as an empty field.
        etName.setText(name);
        etName.setFilters(new InputFilter[]{new TextInputEditTextFilter.NOEmojiFilter()});

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();

        changeName();
    }

    private void changeName() {

        // A save is skipped while `isLoading` is true; here that flag is only reset on success.
        if (isLoading) return;

        // This local `name` shadows the field, so the callback stores exactly the text that was
        // sent, including an empty string.
        String name = etName.getText().toString();

        map.put("realName", name);

        mRepository.updateUserInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryUser>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResult<HryUser> result) {

                        isLoading = false;

                        // Updates the in-memory user with the submitted name before
                        // `updateUserInfo(3)` runs.
                        CoachApplication.mUser.realName = name;
                        CoachApplication.updateUserInfo(3);

                        ToastManager.show("修改成功");
                        finish();
                    }
                });
    }


    @Override
    public void onUserKickout() {
        super.onUserKickout();
        this.finish();
    }

    @OnClick({R.id.et_name, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the field does nothing. Clearing the text through the icon fires the
            // watcher, which hides the icon again.
            case R.id.et_name:
                break;
            case R.id.iv_clear:
                etName.setText("");
                break;
        }

    }
}
