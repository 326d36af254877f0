/*
 * Sets up the homework tab once the view exists: a pager holding three child pages, plus a tab
 * strip linked to that pager.
 */
package com.syrozo.coe_coach.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.homework.HomeworkCorrectionFragment;
import com.syrozo.coe_coach.homework.HomeworkStatisticsFragment;
import com.syrozo.coe_coach.homework.StudentStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业 tab: homework waiting for correction, homework statistics and student statistics per camp.
 */
public class MainHomeworkFragment extends HryBaseFragment {
    /**
     * These labels go to the adapter together with the page list, so their count must stay equal
     * to the number of pages.
     */
    private final String[] titles = {"待批改", "作业统计", "学员统计"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_homework, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getView() is not null here, because onCreateView has already returned the inflated
        // layout.
        super.onActivityCreated(savedInstanceState);
        // Same order as titles.
        List<HryBaseFragment> list = new ArrayList<>();
        list.add(new HomeworkCorrectionFragment());
        list.add(new HomeworkStatisticsFragment());
        list.add(new StudentStatisticsFragment());
        ViewPager viewpager = getView().findViewById(R.id.viewpager);
        // Using the child fragment manager ties the pages to this fragment. With this behavior
        // only the page on screen reaches resumed; the other pages stop at started.
        viewpager.setAdapter(new CommonTabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, titles));
        // A limit of 3 with 3 pages keeps every page alive once it has been created, so switching
        // tabs does not rebuild any of them.
        viewpager.setOffscreenPageLimit(list.size());
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
        // The tab entries are filled from the page titles that the adapter supplies.
        tabLayout.setupWithViewPager(viewpager);
    }
}
