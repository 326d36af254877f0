/*
 * Shows one task item's entries in two tabs, done on tab 0 and pending on tab 1, with the "mSign"
 * extra picking the tab wording. Each fragment reports its count through OnDataChangedListener,
 * and the activity turns that count into tab text. The title array must exist before the adapter
 * is built, because the adapter receives that same array.
 */
package com.syrozo.coe_coach.taskLink;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTab2Adapter;
import com.syrozo.coe_coach.taskLink.fragment.CommonDoneFragment;
import com.syrozo.coe_coach.taskLink.fragment.CommonUnFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonLinkListActivity extends HryBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] title;
    private String[] titleKey;
    private CommonTab2Adapter mPagerAdapter;
    private String mTitle;

    private String mSign;
    private int mConnectId;
    /**
     * Index order matters: entry 0 is the done fragment and entry 1 the pending one, matching
     * title[0] and title[1].
     */
    List<HryBaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_pro_sta);
        ButterKnife.bind(this);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mSign = getIntent().getStringExtra("mSign");
        mTitle = getIntent().getStringExtra("title");
        // -1 when the extra is absent; passed unchanged to both fragments.
        mConnectId = getIntent().getIntExtra("mConnectId", -1);
        // mSign must be non-null and one of the listed cases: a null string makes the switch
        // throw, and any other value leaves titleKey null, so building title below fails.
        switch (mSign) {
            case "super_resume":
            case "document_upload":
            case "resume":
                titleKey = new String[]{"已上传", "未上传"};
                break;
            case "target":
            case "research":
            case "content_input":
                titleKey = new String[]{"已填写", "未填写"};
                break;
            case "personality_evaluation":
            case "eq_evaluation":
            case "target_evaluation":
            case "major_evaluation":
                titleKey = new String[]{"已测评", "未测评"};
                break;
        }
        setHeadTitle(mTitle);

        //title赋值
        title = new String[]{titleKey[0], titleKey[1]};

        // The done fragment drives the count on tab 0 through updateDoneTitle. The pending fragment
        // below drives tab 1 through updatePendingTitle.
        fragments.add(CommonDoneFragment.getInstance(mSign, mConnectId, mTitle).setOnDataChangedListener(new OnDataChangedListener() {
            @Override
            public void onChanged(int count) {
                updateDoneTitle(count);
            }
        }));

        fragments.add(CommonUnFragment.getInstance(mSign, mConnectId).setOnDataChangedListener(new OnDataChangedListener() {
            @Override
            public void onChanged(int count) {
                updatePendingTitle(count);
            }
        }));

        // updateDoneTitle and updatePendingTitle overwrite entries of this title array and then
        // notify this adapter.
        mPagerAdapter = new CommonTab2Adapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(mPagerAdapter);
        // With two pages this keeps both fragments attached, so neither is destroyed while the
        // other page is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
    }

    public void updateDoneTitle(int count) {
        // Rebuilt from titleKey each time, so counts replace rather than pile up: count 3 gives
        // "已上传(3)", and a later 5 gives "已上传(5)".
        title[0] = titleKey[0] + "(" + count + ")";
        mPagerAdapter.notifyDataSetChanged();
    }

    public void updatePendingTitle(int count) {
        title[1] = titleKey[1] + "(" + count + ")";
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Callback each fragment uses to hand its current count to the activity.
     */
    public interface OnDataChangedListener {
        void onChanged(int count);
    }
}
