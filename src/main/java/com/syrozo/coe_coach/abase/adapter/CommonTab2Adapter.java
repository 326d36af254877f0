package com.syrozo.coe_coach.abase.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * CommonTabAdapter with the legacy setUserVisibleHint calls; page i is always fragments.get(i),
 * also when a new adapter replaces an old one. titles is the caller's array, so edits to it show
 * after notifyDataSetChanged.
 */
public class CommonTab2Adapter extends CommonTabAdapter {

    public CommonTab2Adapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments, titles);
    }
}
