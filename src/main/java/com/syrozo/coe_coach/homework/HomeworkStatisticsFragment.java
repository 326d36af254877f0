/*
 * Lists camps' homework submission summaries in a paged, refreshable list and opens
 * HomeworkStatisticsActivity for the tapped entry. initLayoutManager sets the manager and item
 * spacing, initAdapter sets the adapter and its click handler, and getData requests the current
 * page and hands the response to CommonRefreshObserver.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.adapter.HomeworkStatisticsAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class HomeworkStatisticsFragment extends HryBaseRefreshFragment<HryHomeworkStatistics> {

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Every item gets left, right and top padding but none at the bottom, so neighbouring
        // items are separated by a single padding gap.
        listview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
    }

    int itemPadding = 0;
    @Override
    public void initAdapter() {
        adapter = new HomeworkStatisticsAdapter();
        // The lambda's own parameter is named adapter, so this.adapter names the fragment's field.
        // The tapped item's camp id and camp task id become the two ids that
        // HomeworkStatisticsActivity reads.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HomeworkStatisticsActivity.actionStart(mContext,
                    this.adapter.getItem(position).campId,
                    this.adapter.getItem(position).campTaskId);
        });
    }


    @Override
    public void getData() {
        // The request is tied to DESTROY so no result is delivered after the fragment is
        // destroyed.
        mRepository.selectCampHomeworkCommitInfoList(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }
}
