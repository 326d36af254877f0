/*
 * Drives the coach's camp setup screen for one camp log. getData fetches the camp plan for
 * campLogId, and initPage fills the start and end time fields, the publish and action buttons, and
 * one tab per task. Each tab is a MissionCoachDetailFragment that reports back through the
 * CallBackListener methods. Tapping a time field records which one in type and opens the single
 * shared time picker; a confirmed choice goes to updateCampLog and then updates that field. Task,
 * subtask and homework edits open other screens with request code 100, and a RESULT_OK from them
 * reruns getData, which refreshes the existing fragments in place rather than rebuilding the tabs.
 */
package com.syrozo.coe_coach.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.abase.bean.MessageEvent;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.utils.DpUtil;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the fragment callback so each task tab can ask this screen to open edit screens or
 * report that a task was opened.
 */
public class CampDateSetActivity extends HryBaseActivity implements View.OnClickListener, MissionCoachDetailFragment.CallBackListener {

    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.publish)
    TextView publish;
    /**
     * Built once in initTimePicker and reused for both time fields; which field a selection
     * belongs to comes from type, not from the picker.
     */
    private TimePickerView pvCustomTime;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonTabAdapter mPagerAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * 0 means the start time and 1 the end time; onClick sets it just before showing the picker,
     * and setNewTime reads it.
     */
    private int type = 0;

    CharSequence[] titles;
    /**
     * Filled only on the first successful load; later loads reuse these fragments and titles, so
     * the ViewPager keeps its pages.
     */
    List<MissionCoachDetailFragment> fragments = new ArrayList<>();
    /**
     * Latest plan from selectCampPlanList; null until the first response, and the click and
     * callback handlers read campLog from it.
     */
    ResponseCoachMyCampSet mCampSet;
    //工作室
    int campLogId;
    /**
     * Both ids default to -1 when the intent lacks them; campId is only sent with time updates
     * when it is not -1.
     */
    int campId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_set_camp_time_layout);
        ButterKnife.bind(this);
        setHeadTitle("工作坊设置");
        campLogId = getIntent().getIntExtra("campLogId", -1);
        campId = getIntent().getIntExtra("campId", -1);
        // The picker must exist before the listeners are attached, because a tap on either time
        // field shows it.
        initTimePicker();

        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        publish.setOnClickListener(this);
        action.setOnClickListener(this);
        getData();

    }

    private void getData() {
        // campLogId goes as a string, "-1" when the extra was missing; this runs at start, after
        // an edit screen returns OK, and when the last task opens.
        mRepository.selectCampPlanList(String.valueOf(campLogId))
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<ResponseCoachMyCampSet>>() {
                    @Override
                    public void onNext(HttpResult<ResponseCoachMyCampSet> result) {
                        // Replaces the previous snapshot wholesale; initPage then either builds
                        // the tabs or pushes the new task data into the existing fragments.
                        mCampSet = result.data;
                        initPage();
                    }
                });
    }

    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        if (isLoading) return;
        // Publishes this camp log by id; the request is tied to DESTROY, so sending the screen to
        // the background does not cancel it.
        mRepository.coachReless(campLogId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        ToastManager.show("发布成功");
                        // Only a success posts the event; the header button and the publish button
                        // both end up here, and isLoading skips a second request while one is
                        // running.
                        EventBus.getDefault().post(new MessageEvent(8));
                    }
                });

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Minute precision matches the picker, which hides seconds; the formatted string is both
        // sent to the server and shown in the field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void initTimePicker() {
        // Captured once when the picker is built, so both the lower wheel bound and the past-time
        // check below compare against the moment the screen opened, not the moment of selection.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2 here is the third month; the time of day comes from
        // the current clock, because set only changes year, month and day.
        endDate.set(2027, 2, 28);


        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Example: the screen opened at 10:00 and the coach picks 09:30 of the same day;
                // the check fails, a prompt appears and nothing is sent.
                if (date.getTime() < selectedDate.getTime().getTime()) {
                    ToastManager.show("选择时间不能是当前时间之前");
                    return;
                }
                String time = getTime(date);
                setNewTime(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.btnCancel);
                        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel value to onTimeSelect above; the
                                // custom layout replaces the default buttons, so without this call
                                // the choice would never be delivered.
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

    /**
     * type decides which field is sent. Its value at sending picks the TextView to update when the
     * response arrives, even if another field was tapped meanwhile.
     */
    private void setNewTime(final String time) {
        final int sentType = type;
        HashMap<String, Object> map = new HashMap<>();
        map.put("campLogId", campLogId);
        // updateCampLog always receives campLogId; campId joins only when the intent supplied one.
        if (campId != -1) map.put("campId", campId);
        if (type == 0)
            map.put("campStartTime", time);
        else if (type == 1)
            map.put("campEndTime", time);
        // The map is built first, but nothing is sent while another request is loading; the
        // selection is then dropped and the field keeps its old text.
        if (isLoading) return;
        mRepository.updateCampLog(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // The field changes only after the server accepts the time, so a failed
                        // request leaves the old value visible.
                        if (sentType == 0)
                            starttime.setText(time);
                        else if (sentType == 1)
                            endtime.setText(time);
                        EventBus.getDefault().post(new MessageEvent(8));
                    }
                });

    }


    private void initPage() {
        // A response with null data leaves the screen as it was.
        if (mCampSet == null) return;
        showAction();
        starttime.setText(mCampSet.campLog.campStartTime == null ? "请选择开营时间" : mCampSet.campLog.campStartTime);
        endtime.setText(mCampSet.campLog.campEndTime == null ? "请选择闭营时间" : mCampSet.campLog.campEndTime);
        List<ResponseCoachMyCampSet.TaskList> taskLists = mCampSet.taskList;
        if (taskLists != null && taskLists.size() > 0) {
            // Refresh path: fragment i gets taskLists entry i, so the new list must have at least
            // as many entries as there are fragments; extra entries get no tab.
            if (fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).resetData(taskLists.get(i));
                }
            } else {
                // First load: fragments and tab titles are built together, so index i in both is
                // the same task.
                titles = new CharSequence[taskLists.size()];
                for (int i = 0; i < taskLists.size(); i++) {
                    MissionCoachDetailFragment fragment = MissionCoachDetailFragment.getInstance(taskLists.get(i), i,
                            mCampSet.campLog.campCategory);
                    fragment.setListener(this);
                    fragments.add(fragment);
                    Drawable drawable;
                    // unlockType 0 picks the closed clock icon and any other value the open one;
                    // onOpen later swaps a title to the open icon.
                    if (taskLists.get(i).task.unlockType == 0) {//在此处设置是否开启
                        drawable = getDrawable(R.mipmap.icon_clock_close);
                    } else {
                        drawable = getDrawable(R.mipmap.icon_clock_open);
                    }

                    // The ImageSpan on range 0..1 replaces the first of the two spaces with the
                    // icon, and the second space leaves a gap. So campCategory 2 at i = 0 gives
                    // icon, space, "Day1"; other categories use 任务 instead of Day.
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("  ");
                    drawable.setBounds(0, 0, DpUtil.dp2px(15), DpUtil.dp2px(15));
                    style.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (mCampSet.campLog.campCategory == 1)
                        style.append("任务");
                    else if (mCampSet.campLog.campCategory == 2)
                        style.append("Day");
                    else
                        style.append("任务");
                    style.append(String.valueOf(i + 1));
                    titles[i] = style;
                }
                mPagerAdapter = new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
                viewpager.setAdapter(mPagerAdapter);
                // Keeping every page attached means swiping does not recreate fragments, so the
                // instances held in fragments stay the ones the refresh loop updates.
                viewpager.setOffscreenPageLimit(fragments.size());
                tabLayout.setupWithViewPager(viewpager);
            }


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showAction() {

        // Called before the fields are filled, so the buttons reflect the same snapshot as the
        // fields.
        if (mCampSet == null || mCampSet.campLog == null) return;
        publish.setVisibility(View.VISIBLE);

        // isSummary 1 shows the certificate and farewell-message action and switches publish to
        // the outlined style; any other value hides the action and uses the filled green style.
        if (mCampSet.campLog.isSummary == 1) {
            action.setVisibility(View.VISIBLE);
            publish.setBackground(getDrawable(R.drawable.shape_corner_rect_white_stroke_red));
            publish.setTextColor(getResources().getColor(R.color.green));
            action.setText("证书申请与毕业寄语");
        } else {
            action.setVisibility(View.GONE);
            publish.setBackground(getDrawable(R.drawable.shape_corner_rect_green));
            publish.setTextColor(getResources().getColor(R.color.white));

        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.starttime:
                type = 0;
                pvCustomTime.show();
                break;
            case R.id.endtime:
                type = 1;
                pvCustomTime.show();
                break;
            case R.id.publish:
                onHeadRightButtonClick();
                break;
            case R.id.action:
                if (mCampSet == null || mCampSet.campLog == null) return;
                // The action needs a campId from the server; an empty one means the log has not
                // been published, so the coach is asked to publish first.
                if (TextUtils.isEmpty(mCampSet.campLog.campId)) {
                    ToastManager.show("请先发布");
                    return;
                }
                if (mCampSet.campLog.isSummary == 1) {
                    // The container screen is opened with 5 and the campId; the isSummary check
                    // repeats the one that made the button visible.
                    startActivity(ActivityUtil.getCommonContainerActivityWidthId(this, 5, mCampSet.campLog.campId));
                }


                break;
        }

    }

    @Override //修改时间
    public void onTaskTimeEdit(ResponseCoachMyCampSet.TaskList taskList, int position) {

        Intent intent = new Intent(this, TimeSetctivity.class);
        // The same extra keys are used in onSubTaskTimeEdit; request code 100 makes
        // onActivityResult reload the plan on RESULT_OK.
        intent.putExtra("id1", taskList.task.campLogId);
        intent.putExtra("id2", taskList.task.campId);
        intent.putExtra("id3", taskList.task.sort);
        intent.putExtra("id4", taskList.task.campTaskId);
        intent.putExtra("name", "任务" + position);//taskName
        intent.putExtra("commitTime", taskList.task.commitTime);
        intent.putExtra("commentsTime", taskList.task.commentsTime);
        intent.putExtra("taskTime", taskList.task.taskTime);
        intent.putExtra("campCategory", mCampSet.campLog.campCategory);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onSubTaskTimeEdit(ResponseCoachMyCampSet.VoList voList, String name) {
        Intent intent = new Intent(this, TimeSetctivity.class);
        intent.putExtra("id1", voList.task.campLogId);
        intent.putExtra("id2", voList.task.campId);
        intent.putExtra("id3", voList.task.sort);
        intent.putExtra("id4", voList.task.campTaskId);
        intent.putExtra("name", name);//taskName
        intent.putExtra("commitTime", voList.task.commitTime);
        intent.putExtra("commentsTime", voList.task.commentsTime);
        intent.putExtra("taskTime", voList.task.taskTime);
        intent.putExtra("campCategory", mCampSet.campLog.campCategory);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onOpen(int opentask) {
        // Rebuilds only the title of tab opentask with the open icon, using the same label rules
        // as initPage, then asks the adapter to redraw the tabs.
        Drawable drawable = getDrawable(R.mipmap.icon_clock_open);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("  ");
        drawable.setBounds(0, 0, DpUtil.dp2px(15), DpUtil.dp2px(15));
        style.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mCampSet.campLog.campCategory == 1)
            style.append("任务");
        else if (mCampSet.campLog.campCategory == 2)
            style.append("Day");
        else
            style.append("任务");
        style.append(String.valueOf(opentask + 1));
        titles[opentask] = style;
        mPagerAdapter.notifyDataSetChanged();
        // Opening the last task triggers a full reload: with three tasks, opentask 2 gives 2 + 1
        // == 3, and getData runs.
        if (opentask + 1 == mCampSet.taskList.size()) {
            getData();
        }
    }

    @Override
    public void onHomeworkEdit(ResponseCoachMyCampSet.HomeworkInfoList homeworkInfoList) {
        Intent intent = new Intent(this, CampHomeworkEditActivity.class);
        // The homework item carries the camp id into CampHomeworkEditActivity, which sends it with
        // the update.
        homeworkInfoList.campId = mCampSet.campLog.campId;
        intent.putExtra("homework", homeworkInfoList);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {//返回修改时间
                getData();

            } else if (requestCode == 1) {
//              编辑证书请求返回
                mCampSet.campLog.state = ResponseCoachMyCampSet.CampLog.STATE_BAOBEIED;
                // Only the local state changes; showAction redraws the buttons from the updated
                // snapshot without a reload.
                showAction();
            }
        }
    }

    /**
     * Closes the camp with STATE_DONE and an empty text; on success it updates the local state the
     * same way and redraws the buttons.
     */
    private void sendCert() {
//          提交证书请求
        mRepository.campClose(ResponseCoachMyCampSet.CampLog.STATE_DONE,"", mCampSet.campLog.campId)
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        mCampSet.campLog.state = ResponseCoachMyCampSet.CampLog.STATE_DONE;
                        showAction();
                    }
                });
    }
}
