/*
 * Shows a three-page guide in a ViewPager with a matching row of radio-button indicators and hides
 * the usual header. A page change moves the checked indicator and shows the enter button only on
 * the last page. Tapping that button records in the "config" preferences that the first start is
 * over, opens LoginActivity and closes the guide.
 */
package com.syrozo.coe_coach.sign;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:启动页引导页
 */

public class LaunchActivity extends HryBaseActivity {
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    List<HryBaseFragment> list;
    /**
     * Number of guide pages; it also sets the indicator count and the offscreen limit, and
     * page_count - 1 is the page that shows the enter button.
     */
    int page_count = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        headLayout.setVisibility(View.GONE);

        list = new ArrayList<>();
        RadioButton rb;
        // The indicators are rebuilt from scratch so the group holds exactly page_count buttons.
        radiogroup.removeAllViews();
        for (int i = 0; i < page_count; i++) {
            list.add(LaunchFragment.getInstantce(i));
            rb = (RadioButton) LayoutInflater.from(this).inflate(R
                    .layout.item_radio_button_guide_navi, null);
            // Each button's id equals its page index, which lets onPageSelected call
            // radiogroup.check(position) directly; index 0 starts checked to match the first page.
            rb.setId(i);
            if (i == 0) {
                rb.setChecked(true);
            }
            radiogroup.addView(rb);
        }
        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, null));
        // A limit of 3 with three pages keeps all pages retained instead of recreating them while
        // swiping.
        viewpager.setOffscreenPageLimit(page_count);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the enter button; every other position
                // hides it again.
                if (position == page_count - 1) {
                    tvEnter.setVisibility(View.VISIBLE);
                } else {
                    tvEnter.setVisibility(View.GONE);
                }
                radiogroup.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences settings = getSharedPreferences("config",MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("first_start", false);
                // commit writes synchronously, so first_start is false before the login screen
                // starts.
                editor.commit();
                startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
