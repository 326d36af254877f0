/*
 * Shows a paged list of homework statistics from a single page-based request, with no camp or user
 * filter. The base refresh fragment supplies the list view, page counter and repository, and this
 * class fills in the layout manager, adapter and request. Tapping a row opens the common container
 * screen with mode 1 and that row's campId.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.adapter.StudentStatisticsAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class StudentStatisticsFragment extends HryBaseRefreshFragment<HryHomeworkStatistics> {

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Pads each item on left, right and top only, so adjacent rows are one padding apart; the
        // field is read at layout time, after it is set above.
        listview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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
        adapter = new StudentStatisticsAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so this.adapter names the fragment's
            // adapter; its item is a HryHomeworkStatistics.
            mContext.startActivity(ActivityUtil.getCommonContainerActivityWidthId(mContext, 1, this.adapter.getItem(position).campId));
        });
    }

    @Override
    public void getData() {
        // Loads the base class's current page and hands the list to the common refresh observer;
        // disposed at DESTROY.
        mRepository.selectCampHomeworkInfo(page).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }
}
