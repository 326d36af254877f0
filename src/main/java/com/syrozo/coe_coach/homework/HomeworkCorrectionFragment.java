/*
 * Shows the first level of the correction flow, a paged and refreshable list of per-camp homework
 * statistics built on HryBaseRefreshFragment. Tapping a camp opens HomeworkCorrectionActivity2 for
 * a result, and returning reloads the list from the first page.
 */
package com.syrozo.coe_coach.homework;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.adapter.HomeworkCorrectionAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class HomeworkCorrectionFragment extends HryBaseRefreshFragment<HryHomeworkStatistics> {

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        // itemPadding is a field declared below. It is set here before the decoration reads it at layout
        // time.
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);

        // Uses the same spacing as HomeworkCorrectionActivity2: common_item_padding on the left,
        // right and top, and no bottom offset.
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
    int itemPadding=0;

    @Override
    public void initAdapter() {
        adapter = new HomeworkCorrectionAdapter();
        // this.adapter refers to the field, since the lambda parameter of the same name would
        // otherwise shadow it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到第2级界面，查看某个营的作业列表
            Intent intent = new Intent(mContext, HomeworkCorrectionActivity2.class);
            intent.putExtra("campId", this.adapter.getItem(position).campId);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public void getData() {
        // Requests whatever page currently holds. A CommonRefreshObserver receives the result.
        mRepository.selectCampHomeworkCommentList(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the item click, reloads, whatever the result code. Setting
        // page back to 1 makes the list restart from its first page.
        if (requestCode == 1) {
            page=1;
            getData();
        }
    }
}
