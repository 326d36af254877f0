/*
 * Full-screen image pager: it reads a HryImageViewer from the images extra, builds one
 * HryBaseImageReaderFragment per URL, and opens the pager at the given position with the header
 * and tab strip hidden.
 */
package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.bean.HryImageViewer;

import java.util.ArrayList;
import java.util.List;

public class HryBaseImageReaderActivity extends HryBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * 适配器
     */
    private CommonTabAdapter mAdapter;
    /**
     * Viewpager 每项
     */
    private List<HryBaseImageReaderFragment> list=new ArrayList<>();
    /**
     * 图片列表
     */
    HryImageViewer mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mImages = (HryImageViewer) getIntent().getSerializableExtra("images");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab_viewpager);
        ButterKnife.bind(this);
        setHeadVisibility(false);

        //不显示tab
        tab.setVisibility(View.GONE);

        // A missing extra, a null list or an empty list leaves the pager without an adapter, so
        // the screen shows nothing.
        if (mImages!=null&&mImages.urls!=null&&mImages.urls.size()>0) {
            for (int i = 0; i < mImages.urls.size() ; i++) {
                list.add(HryBaseImageReaderFragment.getInstantce(mImages.urls.get(i)));
            }
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state.
            mAdapter =new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, null);
            viewpager.setAdapter(mAdapter);
            // Keeping list.size() pages off screen holds every image fragment alive, so swiping
            // back never rebuilds one.
            viewpager.setOffscreenPageLimit(list.size());
            // ViewPager clamps the index; with 3 URLs and position 5, for example, the third image
            // opens.
            viewpager.setCurrentItem(mImages.position);
        }
    }
}
