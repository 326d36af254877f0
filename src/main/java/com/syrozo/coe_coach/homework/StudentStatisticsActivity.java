/*
 * Hosts two tabs for one student in a camp: the homework statistics page and the study statistics
 * page, both built from the same camp and user ids. actionStart puts the ids into the Intent as
 * "param1" and "param2", and onCreate reads them back, defaulting to 0, before creating the pages.
 * The back button closes the screen.
 */
package com.syrozo.coe_coach.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;

import java.util.ArrayList;
import java.util.List;

public class StudentStatisticsActivity extends HryBaseActivity {

    private int campId;
    private int userId;

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Order must match the fragments added in onCreate: homework statistics first, study
     * statistics second.
     */
    String[] titles = new String[]{"学员统计", "学习统计"};
    List<Fragment> fragments = new ArrayList<>();
    private List<ResponseStudentTaskStatistics.TaskList> taskList;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        // Binding has to follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        setHeadVisibility(false);
        campId = getIntent().getIntExtra("param1", 0);
        userId = getIntent().getIntExtra("param2", 0);

        // Each page receives the ids as its own arguments rather than reading this Intent.
        fragments.add(StatisticsFragment.getInstantce(campId, userId));
        fragments.add(LearnStatisticsFragment.getInstantce(campId, userId));

        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles));
        // A limit of 2 keeps both pages alive while the other tab is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
    }


    public static void actionStart(Context mContext, int campId, int userId) {
        Intent intent = new Intent(mContext, StudentStatisticsActivity.class);
        intent.putExtra("param1", campId);
        intent.putExtra("param2", userId);
        mContext.startActivity(intent);
    }

    /**
     * Both ids route here; only iv_back is acted on, closing the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
