/*
 * Shows a paged, refreshable list of career-plan statistics filtered by camp, source type and a
 * status index. getInstance stores the three filters in the fragment's arguments, and onCreate
 * reads them back. The overridden hooks build a padded vertical layout, a CareerPlanAdapter keyed
 * by the status index, and the paged request. setSelect lets the host swap camp and source and
 * reload, and tapping a row opens CareerPlanDetailActivity for that user.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.taskLink.CareerPlanDetailActivity;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CareerPlanFragment extends HryBaseRefreshFragment<CommonLinkBean> {
    /**
     * Camp and source start from the arguments and are replaced by setSelect; isSuggestions never
     * changes after onCreate.
     */
    private String mCampId;
    private String mSourceType;
    private int isSuggestions;
    /**
     * Pixel size of common_item_padding, read once in initLayoutManager and used by the decoration
     * on every layout pass.
     */
    int itemPadding = 0;

    /**
     * Values travel in arguments rather than fields, so they are still there when the system
     * recreates the fragment.
     */
    public static CareerPlanFragment getInstance(String campId, String sourceType, int
            isSuggestions) {
        CareerPlanFragment fragment = new CareerPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mCampId", campId);
        bundle.putString("mSourceType", sourceType);
        bundle.putInt("isSuggestions", isSuggestions);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCampId = getArguments().getString("mCampId");
        mSourceType = getArguments().getString("mSourceType");
        isSuggestions = getArguments().getInt("isSuggestions");
    }

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each item gets padding on the left, right and top but none below. With 12px padding,
        // consecutive rows are 12px apart and the last row has no gap beneath it.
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

    @Override
    public void initAdapter() {
        adapter = new CareerPlanAdapter(isSuggestions);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CareerPlanDetailActivity.class);
                // The typed adapter field is used instead of the raw listener parameter, so
                // getItem yields a CommonLinkBean without a cast.
                intent.putExtra("userid", CareerPlanFragment.this.adapter.getItem(position).userId);
                intent.putExtra("expert", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        // page comes from the base refresh fragment; the subscription is disposed at the
        // fragment's DESTROY event.
        mRepository.queryPlanningStatistics(page, mCampId, mSourceType, isSuggestions)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());

    }

    /**
     * Changes only camp and source, keeping this fragment's status index, then refresh reloads the
     * list with the new filter.
     */
    public void setSelect(String campId, String sourceType) {
        mCampId = campId;
        mSourceType = sourceType;
        refresh();
    }
}
