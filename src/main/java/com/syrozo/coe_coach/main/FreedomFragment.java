/*
 * Hosts four tabs in a ViewPager: three FreedomTaskFragment pages built with indexes 0 to 2,
 * followed by a CommentFragment. onActivityCreated builds the pages with plain titles and then
 * requests the task counts. When the counts arrive, setViewPager rebuilds the pages and the
 * adapter with titles that include each count. Child pages can later change one title through
 * updateNum, which rewrites the shared titles array and notifies the adapter. refresh forwards to
 * the first child fragment.
 */
package com.syrozo.coe_coach.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.adapter.CommonTab2Adapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.TaskCount;
import com.syrozo.coe_coach.user.FreedomTaskFragment;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 自主辅导任务
 */
public class FreedomFragment extends HryBaseFragment {
    private static final String TAG = "FreedomFragment";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonTab2Adapter commonTabAdapter;
    CommentFragment mCommentFragment;
    Unbinder unbinder;
    /**
     * This array is handed to the adapter, replaced in setViewPager and edited in place by
     * updateNum.
     */
    String[] titles = {"新任务", "正在辅导", "辅导记录", "学员评价"};
    List<Fragment> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_homework, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indexes 0 to 2 line up with the first three titles, and the comment page takes the
        // fourth.
        for (int i = 0; i < 3; i++) {
            list.add(FreedomTaskFragment.getInstance(i));
        }
        list.add(mCommentFragment = new CommentFragment());
        commonTabAdapter = new CommonTab2Adapter(getChildFragmentManager(), list, titles);
        viewpager.setAdapter(commonTabAdapter);
        // A limit of 4 is more than the three other pages, so every page stays alive while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: " + tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The count request is made only after the pager exists, because its reply replaces the
        // pager's adapter.
        getNumData();
    }

    private void getNumData() {
        mRepository.selectTaskCount().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<TaskCount>>() {
                    @Override
                    public void onNext(HttpResult<TaskCount> bean) {
                        // If data is null, the plain titles and the existing pages are kept.
                        if (bean.data == null) return;
                        mTaskCount = bean.data;
                        setViewPager();

                    }
                });
    }

    private TaskCount mTaskCount;

    private void setViewPager() {

        // Each title takes its count, so for example a newTaskCount of 5 gives "新任务(5)".
        titles = new String[]{"新任务(" + mTaskCount.newTaskCount + ")",
                "正在辅导(" + mTaskCount.taskCount + ")",
                "辅导记录(" + mTaskCount.taskRecordCount + ")",
                "学员评价(" + mTaskCount.commentsCount + ")"};


        // Fresh page instances and a new adapter are built, and mCommentFragment is pointed at the
        // new comment page.
        list.clear();
        for (int i = 0; i < 3; i++) {
            list.add(FreedomTaskFragment.getInstance(i));
        }
        list.add(mCommentFragment = new CommentFragment());
        commonTabAdapter = new CommonTab2Adapter(getChildFragmentManager(), list, titles);
        viewpager.setAdapter(commonTabAdapter);
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void refresh() {
        if (!isAdded()) {
            return;
        }
        // This takes the first fragment the child manager lists and casts it to
        // FreedomTaskFragment.
        FreedomTaskFragment currentFragment = (FreedomTaskFragment) getChildFragmentManager().getFragments().get(0);
        if (currentFragment != null) {
            currentFragment.refreshUi();
        }
    }

    /**
     * Positions 0 to 3 select one of the four titles, so updateNum(3, 12) gives "学员评价(12)"; any
     * other position changes no title but still notifies the adapter.
     */
    public void updateNum(int position, int total) {
        if (position == 0) {
            titles[position] = "新任务(" + total + ")";
        }
        if (position == 1) {
            titles[position] = "正在辅导(" + total + ")";
        }
        if (position == 2) {
            titles[position] = "辅导记录(" + total + ")";
        }
        if (position == 3) {
            titles[position] = "学员评价(" + total + ")";
        }
        commonTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
