/*
 * Shows a two-page tabbed pager whose first page is a MainTeachFragment and second a
 * MyCourseFragment. onCreateView inflates and binds the tab bar and pager; onActivityCreated then
 * builds both child pages and wires them to the tabs through a CommonTabAdapter. refresh forwards
 * only to the teaching page, so it relies on onActivityCreated having already assigned that page.
 */
package com.syrozo.coe_coach.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends HryBaseFragment {
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Pages and titles are paired by index, so both arrays must keep the same length and order.
     */
    private List<HryBaseFragment> list = new ArrayList<>();
    private String[] title = new String[]{"教学内容", "我的课程"};
    private CommonTabAdapter mAdapter;

    private MainTeachFragment mMainTeachFragment;
    private MyCourseFragment mMyCourseFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list.add(mMainTeachFragment = new MainTeachFragment());
        list.add(mMyCourseFragment = new MyCourseFragment());

        // With this behaviour only the page on screen is moved to the resumed state; the other
        // stays started.
        mAdapter = new CommonTabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, title);
        viewpager.setAdapter(mAdapter);
        // Setting the limit to the page count (2) keeps both pages alive when switching tabs
        // instead of destroying the hidden one.
        viewpager.setOffscreenPageLimit(list.size());
        // Creates one tab per adapter page and keeps tab selection and pager position in sync.
        tablayout.setupWithViewPager(viewpager);

        // A null indicator drawable removes the underline under the selected tab.
        tablayout.setSelectedTabIndicator(null);
    }

    @Override
    public void refresh() {
        mMainTeachFragment.refresh();
    }
}
