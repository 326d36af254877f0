/*
 * Lets the user edit a camp task's task time and, for category 1, its homework commit and comment
 * times, then sends them to the server. onCreate reads the ids, the name, the current times and
 * the category from the launching intent, fills the rows and builds one shared time picker.
 * Tapping a row stores which field is being edited in type and shows the picker. The picker's
 * selection callback formats the date, shows it in that row and writes it back to the matching
 * field through setNewTime. The header's right button checks those fields and sends them with
 * updateCampTask, finishing with RESULT_OK on success.
 */
package com.syrozo.coe_coach.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Description : 时间设置（任务时间、提交时间、点评时间）
 */

public class TimeSetctivity extends HryBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.rl_task_time)
    RelativeLayout rlTaskTime;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.rl_commit_time)
    RelativeLayout rlCommitTime;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.rl_comment_time)
    RelativeLayout rlCommentTime;
    private String campLogId;
    private String campId;
    private String sort;
    private String campTaskId;
    private String name;
    private String commitTime;
    private String commentTime;
    private String taskTime;

    private TimePickerView pvCustomTime;
    /**
     * Read by the picker callback and by setNewTime, so it must be set before the picker is shown.
     */
    private int type = 0; //0：任务时间；1：提交时间；2：点评时间
    /**
     * Stays -1 when the intent has no campCategory extra; only 1 and 2 change row visibility, and
     * any other value keeps the layout's default.
     */
    private int mCampCategory = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_time_set);
        ButterKnife.bind(this);
        setHeadTitle("时间设置");
        setHeadRightText("确定");
        // The extras id1 to id4 fill campLogId, campId, sort and campTaskId, in that order.
        campLogId = getIntent().getStringExtra("id1");
        campId = getIntent().getStringExtra("id2");
        sort = getIntent().getStringExtra("id3");
        campTaskId = getIntent().getStringExtra("id4");
        name = getIntent().getStringExtra("name");
        commitTime = getIntent().getStringExtra("commitTime");
        commentTime = getIntent().getStringExtra("commentsTime");
        taskTime = getIntent().getStringExtra("taskTime");
        mCampCategory = getIntent().getIntExtra("campCategory", -1);
        tvName.setText(name);
        // Category 1 shows the commit and comment rows and fills them in; category 2 hides them,
        // and its submission carries only the task time.
        if (mCampCategory == 1) {
            rlCommentTime.setVisibility(View.VISIBLE);
            rlCommitTime.setVisibility(View.VISIBLE);
            tvCommitTime.setText(commitTime);
            tvCommentTime.setText(commentTime);
        } else if (mCampCategory == 2) {
            rlCommentTime.setVisibility(View.GONE);
            rlCommitTime.setVisibility(View.GONE);
        }
        tvTaskTime.setText(taskTime);
        // Called after the fields are filled; the picker is created once and reused for all three
        // rows.
        initTimePicker();
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        // The checks run in the order task, commit, comment, and the first empty one stops the
        // submit with a toast.
        if (TextUtils.isEmpty(taskTime)) {
            ToastManager.show("请选择任务时间");
            return;
        }
        HashMap map = new HashMap<>();
        if (mCampCategory == 1) {
            if (TextUtils.isEmpty(commitTime)) {
                ToastManager.show("请选择作业提交时间");
                return;
            }
            if (TextUtils.isEmpty(commentTime)) {
                ToastManager.show("请选择作业点评时间");
                return;
            }
            map.put("commentsTime", commentTime);
            map.put("commitTime", commitTime);
        }
        map.put("campLogId", campLogId);
        // campId is sent only when the intent supplied it.
        if (campId != null) {
            map.put("campId", campId);
        }
        map.put("campTaskId", campTaskId);
        map.put("taskTime", taskTime);

        // Skips the request while another one is loading; this check comes after validation, so
        // the toasts still appear.
        if (isLoading) return;
        // The subscription is bound to the activity's DESTROY event; on success the activity
        // returns RESULT_OK to its caller and closes.
        mRepository.updateCampTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(final HttpResult<String> result) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Formats a picked date for display and submission. Commit and comment times use the
     * "yyyy-MM-dd HH:mm" pattern. The task time uses "yyyy-MM-dd" for category 1 and "yyyy-MM-dd
     * HH:mm" for any other category, as an unlock time.
     */
    private String getTime(Date date, int timeType) {//可根据需要自行截取data显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = null;
        if (timeType == 0) {
            if (mCampCategory == 1) {
                format = new SimpleDateFormat("yyyy-MM-dd");
            } else {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }

        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(date);
    }

    /**
     * Captures the current moment once; it is both the picker's initial value and its earliest
     * selectable time, and the callback rejects any date before it.
     */
    private void initTimePicker() {
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();

        {
            //设置可选时间的范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(2014, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);
            //时间选择器初始化
            pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // The comparison uses the instant captured when the picker was built, not the
                // moment of selection.
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    //选择时间不能在当前时间之前
                    if (date.getTime() < selectedDate.getTime().getTime()) {
                        ToastManager.show("选择时间不能是当前时间之前");
                    } else {
                        // The same type picks both the row to update and, through setNewTime, the
                        // field to store, so the shown and submitted strings match; for example,
                        // type 1 puts a "yyyy-MM-dd HH:mm" string into tvCommitTime and
                        // commitTime.
                        if (type == 0) {
                            tvTaskTime.setText(getTime(date, 0));
                        } else if (type == 1) {
                            tvCommitTime.setText(getTime(date, 1));
                        } else if (type == 2) {
                            tvCommentTime.setText(getTime(date, 2));
                        }
                        //设置新值
                        setNewTime(getTime(date, type));
                    }
                }
            }).setDate(selectedDate)
                    .setRangDate(selectedDate, endDate)
                    .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies its own buttons, so submit must call
                            // returnData to deliver the chosen date to onTimeSelect before
                            // dismissing; cancel only dismisses.
                            final TextView tvCancel = v.findViewById(R.id.btnCancel);
                            TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomTime.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .setDividerColor(0xFF24AD9D)
                    .build();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rl_task_time, R.id.rl_commit_time, R.id.rl_comment_time})
    public void onViewClicked(View view) {
        // Sets type before showing the shared picker so its callback knows which row the pick
        // belongs to.
        switch (view.getId()) {
            //任务时间
            case R.id.rl_task_time:
                type = 0;
                pvCustomTime.show();
                break;
            //提交时间
            case R.id.rl_commit_time:
                type = 1;
                pvCustomTime.show();
                break;
            //点评时间
            case R.id.rl_comment_time:
                type = 2;
                pvCustomTime.show();
                break;
        }

    }

    /**
     * type is unchanged since the row was tapped, so each pick overwrites exactly one of the three
     * fields.
     */
    private void setNewTime(String time) {
        if (type == 0) {
            taskTime = time;
        } else if (type == 1) {
            commitTime = time;
        } else if (type == 2) {
            commentTime = time;
        }

    }

}
