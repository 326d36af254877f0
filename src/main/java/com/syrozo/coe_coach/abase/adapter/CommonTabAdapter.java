/*
 * FragmentStatePagerAdapter over a fragment list owned by the caller. Page i is fragments.get(i),
 * the count is the list's size and the title is titles[i]. The list is kept by reference, so the
 * caller's later changes show after notifyDataSetChanged.
 */
package com.syrozo.coe_coach.abase.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of fragments; titles (may be null) is the caller's array, read again on every
 * notifyDataSetChanged.
 */
public class CommonTabAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private CharSequence[] titles;

    public CommonTabAdapter(FragmentManager fm, int behavior, List<? extends Fragment> fragments, CharSequence[] titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's existing instance rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is non-null it must be at least as long as the list, or this index fails.
        return titles == null ? null : titles[position];
    }
}
