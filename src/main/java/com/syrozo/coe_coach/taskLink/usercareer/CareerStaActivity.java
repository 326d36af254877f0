/*
 * Builds the career-planning statistics screen: a horizontal row of titles fetched from the server
 * sits above three tabs. Each tab's page is a CareerPlanFragment for status index 0, 1 or 2.
 * onCreate sets up the title row and requests the titles. Only when a non-empty list arrives does
 * initHead build the title adapter, create the three fragments filtered by the first title, and
 * attach them to the ViewPager and TabLayout. Tapping a title makes it the only selected one and
 * pushes its campId and sourceType to every fragment, each of which reloads.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.TitleBean;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CareerStaActivity extends HryBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonTabAdapter mPagerAdapter;
    /**
     * Filled in initHead; index i holds the page for title[i], which the click handler relies on.
     */
    List<CareerPlanFragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their positions 0, 1 and 2 are also passed to each fragment as its status index.
     */
    private String[] title = {"未规划", "已规划", "未完成"};
    private List<TitleBean> titleBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_sta);
        ButterKnife.bind(this);
        setHeadTitle("职业规划填写");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        getHeadData();

    }

    private void getHeadData() {
        mRepository.selectTitleList()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<List<TitleBean>>>() {
                    @Override
                    public void onNext(HttpResult<List<TitleBean>> result) {
                        // Null data leaves the screen without titles or tabs; initHead likewise
                        // returns early for an empty list.
                        if (result.data == null) {
                            return;
                        }
                        titleBeans = result.data;
                        initHead();
                    }

                });
    }

    private void initHead() {
        if (titleBeans == null || titleBeans.size() == 0) {
            return;
        }
        CareerTitleAdapter adapter = new CareerTitleAdapter(R.layout.item_career_title, titleBeans);
        // The first title starts selected to match the fragments created below with the first
        // title's camp and source.
        adapter.getItem(0).isSelected = true;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Clears every flag and sets only the tapped one, so exactly one title is highlighted;
            // tapping position 2 of 4 leaves only item 2 selected.
            for (int i = 0; i < titleBeans.size(); i++) {
                adapter.getItem(i).isSelected = false;
                if (i == position) {
                    adapter.getItem(position).isSelected = true;
                }
            }
            adapter.notifyDataSetChanged();
            // Loops over the three tabs, not the titles. Taps are handled on the main thread only
            // after initHead returns, so the fragments list is already filled by then.
            for (int i = 0; i < title.length; i++) {
                fragments.get(i).setSelect(adapter.getItem(position).campId, adapter.getItem(position).sourceType);
            }

        });
        for (int i = 0; i < title.length; i++) {
            fragments.add(CareerPlanFragment.getInstance(titleBeans.get(0).campId, titleBeans.get(0).sourceType, i));
        }
        // Only the visible page is resumed, but an offscreen limit equal to the fragment count (3)
        // keeps every page alive, so setSelect reaches all of them.
        mPagerAdapter = new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, title);
        viewpager.setAdapter(mPagerAdapter);
        viewpager.setOffscreenPageLimit(fragments.size());
        // Tab texts come from the titles given to the pager adapter.
        tabLayout.setupWithViewPager(viewpager);
    }
}
