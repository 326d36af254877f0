/*
 * Shows one student's homework summary in a camp: header counts and one tab per task. onCreate
 * reads the ids, onCreateView inflates the layout and binds fields with ButterKnife, and
 * onActivityCreated requests the statistics. When the response arrives, initPage fills the header
 * and builds one StudentHomeworkTaskFragment page per task in the ViewPager. The bindings are
 * released in onDestroyView.
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends HryBaseFragment {
    private int campId;
    private int userId;

    /**
     * Same argument keys as the onCreate below reads; ids default to 0 when absent.
     */
    public static StatisticsFragment getInstantce(int campId, int userId) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("campId", campId);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept so onDestroyView can release the views that ButterKnife bound.
     */
    Unbinder unbinder;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    String[] titles;
    List<Fragment> fragments = new ArrayList<>();
    private List<ResponseStudentTaskStatistics.TaskList> taskList;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_excellent)
    TextView tvExcellent;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated from mContext with no parent, not with the supplied inflater and
        // container, and its views are then bound into the annotated fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_student_statistics, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campId = getArguments().getInt("campId");
        userId = getArguments().getInt("userId");

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when initPage writes to them; the
        // request is disposed at DESTROY.
        mRepository.selectStudentHomeworkListByCampId(campId, userId).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseStudentTaskStatistics>>() {
                    @Override
                    public void onNext(HttpResult<ResponseStudentTaskStatistics> result) {
                        // A response without data is ignored and leaves the header and tabs empty.
                        if (result.data == null) return;
                        initPage(result.data);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initPage(ResponseStudentTaskStatistics body) {

        tvUsername.setText(body.campStudentName);
        // Appending "" turns the score into text; passing a plain int to setText would be read as
        // a string resource id.
        tvTotalScore.setText(body.campStudentScore+"");
        tvName.setText(body.campName);
        // Each count is wrapped in a label, e.g. countHomework 5 gives "作业数5个".
        tvHomework.setText("作业数" + body.countHomework + "个");
        tvCommit.setText("已提交" + body.commitHomework + "个");
        tvExcellent.setText("优秀作业" + body.greatHomework + "个");
        tvUsername.setText(body.campStudentName);
        // taskList must be non-null; a null list fails at size() below.
        taskList = body.taskList;
        // One title slot per task, so each tab index added below has a title. A view created again
        // starts from no pages.
        titles = new String[taskList.size()];
        fragments.clear();
        // one tab per task, titled by its 1-based position
        for (int i = 0; i < taskList.size(); i++) {
            fragments.add(StudentHomeworkTaskFragment.getInstance(taskList.get(i)));
            titles[i] = "任务" + (i + 1);
        }

        // Child fragment manager because the task pages live inside this fragment; only the
        // visible page is moved to resumed.
        viewpager.setAdapter(new CommonTabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // The limit equals the task count, so every task page stays alive; e.g. three tasks give a
        // limit of 3, and ViewPager raises any value below 1 to 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Tabs take their text from the adapter's titles, "任务1", "任务2" and so on.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view goes away.
        unbinder.unbind();
    }
}
