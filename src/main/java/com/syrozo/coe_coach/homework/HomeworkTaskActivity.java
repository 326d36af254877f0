/*
 * Shows who has and has not submitted one homework. onCreate reads the homework id, camp id,
 * zero-based position and task name from the Intent and hides the remind button. getData then
 * fetches the submission lists, and initPage builds the header and a two-tab pager. Tab 0 holds
 * the submitted list and tab 1 the unsubmitted list, matching titles[0] and titles[1].
 */
package com.syrozo.coe_coach.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class HomeworkTaskActivity extends HryBaseActivity {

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

    String[]titles = new String[2];
    List<Fragment> fragments = new ArrayList<>();

    private int homeworkId,campId,position;
    private String taskName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_homework_task);
        ButterKnife.bind(this);
        setHeadTitle("作业统计");
        tvRemind.setVisibility(View.GONE);

        homeworkId = getIntent().getIntExtra("param1",0);
        campId = getIntent().getIntExtra("param2",0);
        // The extra is zero-based while the label is one-based, so a position of 0 is shown as
        // "作业1".
        position = getIntent().getIntExtra("param3",0)+1;
        // taskName is null when the extra is missing, and initPage shows it as the header name.
        taskName = getIntent().getStringExtra("param4");

        getData();
    }

    private void getData(){
        // Only a response with data reaches initPage, and the subscription ends when the activity
        // is destroyed.
        mRepository.selectHomeworkCommitList(homeworkId,campId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<ResponseHomeworkTask>>() {
                    @Override
                    public void onNext(HttpResult<ResponseHomeworkTask> result) {
                        if(result.data==null)
                            return;
                        initPage(result.data);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initPage(ResponseHomeworkTask data){
        tvName.setText(taskName);
        tvHomework.setText("作业"+position);
        tvCommit.setText("已提交"+data.commitHomework);
        tvUnCommit.setText("未提交"+data.unCommitHomework);

        // The two titles and the two fragments are filled in the same order, so each tab's label
        // names the list it shows.
        titles = new String[2];
        titles[0] = "已提交";
        titles[1] = "未提交";
        fragments.add(HomeworkTaskDetailFragment.getInstantce(data.commitList));
        fragments.add(HomeworkTaskUnDetailFragment.getInstantce(data.unCommitList));

        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // With a limit equal to the page count, both tabs stay in memory.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * position is the zero-based item index, and onCreate adds one for display.
     */
    public static void actionStart(Context context,int homeworkId,int campId,int position,String taskName){
        Intent intent  = new Intent(context,HomeworkTaskActivity.class);
        intent.putExtra("param1",homeworkId);
        intent.putExtra("param2",campId);
        intent.putExtra("param3",position);
        intent.putExtra("param4",taskName);
        context.startActivity(intent);
    }
}
