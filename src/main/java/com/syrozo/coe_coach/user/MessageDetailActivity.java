/*
 * Displays one message record's type, content and time. `onCreate` reads `messageRecordId` (0 when
 * the extra is missing), then `changeMsgState` asks `queryMessageInfo` for that record and fills
 * the three text views when data comes back. A kicked-out user closes the screen.
 */
package com.syrozo.coe_coach.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryMessage;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class MessageDetailActivity extends HryBaseActivity {

    private int messageRecordId;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageRecordId = getIntent().getIntExtra("messageRecordId", 0);

        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        setHeadTitle("消息详情");

        changeMsgState();
    }

    private void changeMsgState() {
        // Called once from `onCreate`; the second argument is passed as 0, and the subscription
        // ends when the activity is destroyed.
        mRepository.queryMessageInfo(messageRecordId, 0)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryMessage>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResult<HryMessage> result) {
                        // A response without data leaves the views showing their layout text.
                        if (result.data == null) return;

                        // The type name is wrapped in brackets; a type named Notice shows as
                        // 【Notice】.
                        tvType.setText("【"+result.data.messageTypeName+"】");
                        tvContent.setText(result.data.content);
                        tvTime.setText(result.data.createTime);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onUserKickout() {
        // Runs the base handling, then closes this screen.
        super.onUserKickout();
        this.finish();
    }
}
