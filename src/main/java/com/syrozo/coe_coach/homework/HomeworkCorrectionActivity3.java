/*
 * Shows one homework's submissions in one camp, split across three tabs by submission state, and
 * lets the coach send a reminder. onCreate reads ids and labels from the intent, fills the header
 * texts and calls getData. The response is kept in mData and passed to initPage, which builds one
 * fragment per tab and attaches them to the ViewPager and TabLayout. The tab listener shows the
 * bottom bar only on the second tab, where tvRemind opens a RemindDialog whose remark is sent
 * through doRemind.
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.syrozo.coe_coach.dialog.RemindDialog;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

//到达某个营的某个作业
public class HomeworkCorrectionActivity3 extends HryBaseActivity {
    private static final String TAG = "HomeworkStatisticsActiv";
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.tab_layout)
    com.google.android.material.tabs.TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private RemindDialog remindDialog;

    private int homeworkId;
    private int campId;
    private ResponseHomeworkTask mData;
    private String campName;
    private int homeworkPosition;
    private String taskPosition;
    private String taskName;
    /**
     * The tab titles, in the same order as the fragments initPage adds.
     */
    String[] titles = new String[]{"已提交", "未提交", "已批改"};
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The index of the selected tab, updated by the tab listener.
     */
    private int mCurrentPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_correction_3);
        ButterKnife.bind(this);
        setHeadTitle("批改作业");
        homeworkId = getIntent().getIntExtra("homeworkId", -1);
        campId = getIntent().getIntExtra("campId", -1);
        // Position extras default to 0 and ids to -1 when missing.
        homeworkPosition = getIntent().getIntExtra("homeworkPosition", 0);
        taskPosition = getIntent().getStringExtra("taskPosition");
        taskName = getIntent().getStringExtra("taskName");
        campName = getIntent().getStringExtra("campName");

        tvName.setText(campName);
        // Builds the label from both positions. For taskPosition "2" and homeworkPosition 3 it
        // reads 任务2-作业3. A missing taskPosition extra shows as null.
        tvHomework.setText("任务" + taskPosition + "-" + "作业" + homeworkPosition);
        getData();
        tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                mCurrentPosition = tab.getPosition();
                // Only index 1, the second title, shows the bottom bar. Indexes 0 and 2 hide it.
                if(mCurrentPosition==0){
                    rlBottom.setVisibility(View.GONE);
                }else if(mCurrentPosition==1){
                    rlBottom.setVisibility(View.VISIBLE);
                }else if(mCurrentPosition==2){
                    rlBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });

        tvRemind.setOnClickListener(v -> {
            // A new dialog is built on every tap. Its listener forwards the entered remark to
            // doRemind.
            remindDialog = new RemindDialog(HomeworkCorrectionActivity3.this, new RemindDialog.PriorityListener() {
                @Override
                public void refreshPriorityUI(String remark) {
                    doRemind(remark);

                }
            });
            remindDialog.setCanceledOnTouchOutside(true);//在dialog外能dismiss
            remindDialog.setCancelable(true);//按返回键能dismiss
            remindDialog.show();
        });
    }

    /**
     * Sends the reminder for this homework and camp. It takes campTaskId from mData, so it depends
     * on getData having delivered a response first.
     */
    final void doRemind(String remark) {
        mRepository.trainerNewHomeworkPushV2(mData.campTaskId, homeworkId, campId, remark)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<BaseListResult<HryHomeworkStatistics>>>() {
                    @Override
                    public void onNext(HttpResult<BaseListResult<HryHomeworkStatistics>> value) {


                        // The toast appears for any delivered value. The response body is not
                        // read.
                        ToastManager.show("提醒成功");
                    }

                });
    }

    final void getData() {
        mRepository.selectHomeworkCommitList(homeworkId, campId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<ResponseHomeworkTask>>() {
                    @Override
                    public void onNext(HttpResult<ResponseHomeworkTask> value) {
                        // Without data, mData keeps its previous value and the tabs are not
                        // rebuilt.
                        if (value.data == null)
                            return;
                        mData = value.data;
                        initPage(value.data);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * The list is rebuilt on every load (onCreate, and again after a correction reports back), so
     * it holds exactly three, in the order of titles.
     */
    private void initPage(ResponseHomeworkTask data) {
        fragments.clear();
        fragments.add(HomeworkCommitFragment.getInstance(data, homeworkId));
        fragments.add(HomeworkUnCommitFragment.getInstance(data));
        fragments.add(HomeworkCorrectedFragment.getInstance(data, homeworkId));
        // Each rebuild installs a new adapter. Only the visible fragment is resumed, and the
        // others stop at started.
        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // With a limit equal to the fragment count, every page stays within range of the current
        // one, so none is torn down while swiping.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Recreates the tabs from the new adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);
    }
}
