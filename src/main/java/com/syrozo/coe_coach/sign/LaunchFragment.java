/*
 * Builds a guide page in code, with no layout file. The page is a centred white headline on a
 * green background, chosen from a fixed list by the page number stored in the arguments.
 */
package com.syrozo.coe_coach.sign;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;

/**
 * One guide page: a headline on the green page.
 */
public class LaunchFragment extends HryBaseFragment {
    private static final String[] TITLES = {"训练营带教\n课程任务一目了然", "作业批改\n语音点评高效便捷", "自由学抢单\n专属辅导随时开始"};

    /**
     * Create pages through this method. onCreateView reads the page from the arguments, and those
     * arguments are null for an instance made with the plain constructor.
     */
    public static LaunchFragment getInstantce(int page) {
        LaunchFragment fragment = new LaunchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(getResources().getColor(R.color.green));
        // page must be 0, 1 or 2; for example, page 3 throws ArrayIndexOutOfBoundsException here.
        view.setText(TITLES[getArguments().getInt("page")]);
        return view;
    }
}
