package com.syrozo.coe_coach.abase.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of fragments with the legacy setUserVisibleHint calls; page i is always fragments.get(i),
 * also when a new adapter replaces an old one. titles is the caller's array, so edits to it show
 * after notifyDataSetChanged.
 */
public class CommonTab2Adapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private String[] titles;

    public CommonTab2Adapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
