/*
 * Shows a camp's homework statistics with one tab per task. onCreate reads the camp id from the
 * Intent and calls getData, which fetches the camp's task homework and hands it to initPage.
 * initPage fills the header and, for each task in taskList, adds a HomeworkTaskFragment page and a
 * numbered tab title in the same order. The remind button uses the current pager index to pick the
 * matching entry of taskList and asks the server to push a reminder for that task, so taskList and
 * the pages must stay in step.
 */
package com.syrozo.coe_coach.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStatisticsActivity extends HryBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_un_commit)
    TextView tvUnCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_homework)
    TextView tvHomework;

    /**
     * titles and fragments are parallel: entry i of each belongs to entry i of taskList.
     */
    String[]titles;
    List<Fragment> fragments = new ArrayList<>();

    private int campId,campTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_homework_task);
        ButterKnife.bind(this);
        setHeadTitle("作业统计");
        // Both ids default to 0 when absent, and getData sends only campId.
        campId = getIntent().getIntExtra("param1",0);
        campTaskId = getIntent().getIntExtra("param2",0);
        getData();

        // The submitted and unsubmitted counters in the shared layout are hidden on this screen.
        tvCommit.setVisibility(View.GONE);
        tvUnCommit.setVisibility(View.GONE);
    }

    private void getData(){
        mRepository.selectTaskHomework(campId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<ResponseTaskHomework>>() {
                    @Override
                    public void onNext(HttpResult<ResponseTaskHomework> result) {
                        if(result.data==null)
                            return;

                        initPage(result.data);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initPage(ResponseTaskHomework data){
        tvName.setText(data.campName);
        tvName.setTextColor(getResources().getColor(R.color.black));
        tvHomework.setText("开营时间："+data.campStartTime);

        // Pages are built only when the task list is non-empty; otherwise the pager gets no
        // adapter. Titles are numbered from 1, so the first task (i = 0) gets "任务1".
        taskList = data.taskList;
        if(taskList!=null&&taskList.size()>0){
            titles = new String[taskList.size()];
            for(int i=0;i<taskList.size();i++){
                fragments.add(HomeworkTaskFragment.getInstance(taskList.get(i)));
                titles[i] = "任务"+(i+1);
            }

            viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
            // The offscreen limit equals the page count, so every task page stays alive as the
            // user swipes.
            viewpager.setOffscreenPageLimit(fragments.size());
            // Linking the tabs after setting the adapter lets the tab layout take its titles from
            // the adapter.
            tabLayout.setupWithViewPager(viewpager);
        }
    }

    public static void actionStart(Context context,int campId,int campTaskId){
        Intent intent  = new Intent(context,HomeworkStatisticsActivity.class);
        intent.putExtra("param1",campId);
        intent.putExtra("param2",campTaskId);
        context.startActivity(intent);
    }

    private List<ResponseTaskHomework.TaskList> taskList;
    @OnClick(R.id.tv_remind)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tv_remind){
            // The pager index doubles as the taskList index because pages were added in taskList
            // order. With three tasks and the second tab showing, position is 1 and the reminder
            // goes to taskList.get(1).campTaskId.
            int position = viewpager.getCurrentItem();
            Log.i(TAG, "onViewClicked: "+position);
            // Returns before sending anything while isLoading is set, or while no task is loaded.
            if(isLoading) return;
            if(taskList==null||taskList.isEmpty()) return;
            mRepository.trainerNewHomeworkPush(taskList.get(position).campTaskId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonObserver<HttpResult<BaseListResult<HryHomeworkStatistics>>>() {
                        @Override
                        public void onNext(HttpResult<BaseListResult<HryHomeworkStatistics>> result) {
                            // The toast appears only when onNext delivers a result, and the result
                            // body is not read.
                            ToastManager.show("提醒成功");
                        }
                    });
        }
    }

    private static final String TAG = "HomeworkStatisticsActiv";
}
