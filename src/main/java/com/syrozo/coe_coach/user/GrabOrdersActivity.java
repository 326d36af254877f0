/*
 * Shows one homework order message and lets the coach grab it or go on to comment on it.
 * `onCreate` reads `messageId` and `mFrom` from the intent and loads the message with `getData`,
 * whose callback stores `mData` and lets `initUi` fill the views and style the button. When
 * `mFrom` is 1, the button grabs the order while `mStatus` is 0; a successful grab sets `mStatus`
 * to 1, so the next tap goes to `toComment`. For any other `mFrom`, the button always goes to
 * `toComment`.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.utils.GlideUtil;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class GrabOrdersActivity extends HryBaseActivity {
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_camp_name)
    TextView tvCampName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_homework_name)
    TextView tvHomeworkName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    //    1.进入此页面，如果教练是待完成状态，显示“立即抢单”，如果教练是已完成状态，显示“去点评”。2.如果教练点击“立即抢单”，调用抢单接口，抢单成功后显示页面变为“去点评“”状态。
    private int messageId;
    /**
     * Entry flag from the intent, -1 when absent; only the value 1 enables the grab flow.
     */
    private int mFrom;
    @BindView(R.id.tv_homework_require)
    TextView tvHomeworkRequire;
    /**
     * Message shared by the load callback and the button handler; null until a response with
     * non-null data arrives.
     */
    HryMessage mData;
    int mStatus = 0;//0 待完成  1 已完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_orders);
        ButterKnife.bind(this);
        setHeadTitle("消息");
        // The -1 default is sent to the server as the id if the extra is missing.
        messageId = getIntent().getIntExtra("messageId", -1);
        mFrom = getIntent().getIntExtra("mFrom", -1);
        getData();
        // `toComment` and the grab callback read `mData`, which stays null until `getData`'s
        // callback stores non-null data, so the button does nothing until then.
        tvComment.setOnClickListener(view -> {
            if (mData == null) return;
            if (mFrom == 1) {
                // `mStatus` starts at 0 and only a successful grab changes it, so the first tap
                // grabs. When `initUi` saw `isOver` non-zero, the button is disabled and this path
                // is not reached.
                if (mStatus == 0) {
                    //抢单
                    mRepository.grabOrder(messageId)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new CommonObserver<HttpResult<HryMessage>>() {
                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull HttpResult<HryMessage> hryMessageHttpResult) {
                                    ToastManager.show("抢单成功，你将作为学员的专属教练");//Toast方法
                                    // The screen switches to the comment state locally, without
                                    // reloading the message; the button keeps the green background
                                    // that `initUi` set.
                                    mStatus = 1;
                                    tvComment.setText("去点评");
                                    tvTips.setText(mData.content + ",马上去点评吧!");
                                }
                            });
                } else {
                    //跳转到点评详情页面
                    toComment();
                }
            } else {
                //跳转到点评详情页面
                toComment();
            }
        });
    }

    /**
     * Opens the correction screen for the loaded student and homework. It depends on `mData` being
     * non-null, which the click handler checks first. Unlike the list screen, it passes no
     * `isEdit` and expects no result.
     */
    private void toComment() {
        Intent intent = new Intent(this, CorrectionDetailActivity.class);
        intent.putExtra("studentName", mData.studentName);
        intent.putExtra("campHomeworkId", mData.campHomeworkId);
        intent.putExtra("isQiangdan", 1);
        startActivity(intent);
    }

    private void getData() {
        mRepository.selectMessageInfo(messageId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryMessage>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResult<HryMessage> hryMessageHttpResult) {
                        // Null data leaves `mData` null and the views unchanged, so the button
                        // stays inert.
                        if (hryMessageHttpResult.data != null) {
                            mData = hryMessageHttpResult.data;
                            initUi(hryMessageHttpResult.data);
                        }
                    }
                });
    }

    private void initUi(HryMessage data) {
        tvCampName.setText(data.campName);
        tvUsername.setText(data.studentName);
        tvHomeworkRequire.setText("作业要求:" + data.homeworkContent);
        tvHomeworkName.setText("作业:" + data.homeworkName);
        tvTime.setText(data.createTime);
        //头像
        GlideUtil.loadRoundAvatar(this, data.headImgUrl, ivAvatar);

        // Uses the same `mFrom == 1` test as the click handler. An order already taken (`isOver`
        // non-zero) disables the button and tells the coach with a toast.
        if (mFrom == 1) {
            tvTips.setText(data.content + ",马上去抢单吧!");
            if (data.isOver != 0) {
                tvComment.setEnabled(false);
                tvComment.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor_5_da));
                tvComment.setText("订单已被抢");
                ToastManager.show("该订单已被其他教练抢走了哦~");
            } else {
                tvComment.setEnabled(true);
                tvComment.setBackground(getResources().getDrawable(R.drawable.bg_green_cornor_5));
                tvComment.setText("立即抢单");
            }

        } else {
            // Other entry points do not set the enabled state, so the button keeps whatever state
            // it already had.
            tvTips.setText(data.content + ",马上去点评吧!");
            tvComment.setText("去点评");
            tvComment.setBackground(getResources().getDrawable(R.drawable.bg_green_cornor_5));
        }

    }

}
