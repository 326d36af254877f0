/*
 * Shows one student's paged study list for a camp, with a header that shows the camp name, student
 * name and cumulative study time. The base refresh fragment supplies the list view, the page
 * counter and the repository, and this class fills in its hooks: a layout manager with padded
 * items, an adapter with a header, a page request and header handling. The two ids come in as
 * arguments and are read in onCreate before any request is made. The header TextViews are captured
 * in initAdapter and written in dealHeader, so initAdapter must have run before a response is
 * handled.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.BaseListWithHeaderResult;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.LearnStatisticsAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.response.ResponseLearnStatistics;
import com.syrozo.coe_coach.utils.TimeFormatUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class LearnStatisticsFragment   extends HryBaseRefreshFragment<HryHomeworkStatistics> {

    private TextView tvName;
    private TextView tvStudentName;
    private TextView tvLearnTime;
    private TextView tvLearnUnit;
    private int campId;
    private int userId;

    /**
     * Stores the ids under "campId" and "userId", the keys onCreate reads back, so arguments
     * survive the fragment being recreated.
     */
    public static LearnStatisticsFragment getInstantce(int campId, int userId) {
        LearnStatisticsFragment fragment = new LearnStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("campId", campId);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for instances built by getInstantce; getInt gives 0 for
        // a missing key.
        campId = getArguments().getInt("campId");
        userId = getArguments().getInt("userId");
    }

    @Override
    public void initLayoutManager() {
        manager=new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each item gets itemPadding on its left, right and top, but none at the bottom, so
        // consecutive items are separated by one padding rather than two; the decoration reads the
        // field when laying out, after it was set above.
        listview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left=itemPadding;
                outRect.right=itemPadding;
                outRect.top=itemPadding;
            }
        });
    }

    int itemPadding=0;

    @Override
    public void initAdapter() {
        // Inflated with no parent, so the layout_* attributes on the header's root are not
        // applied; the header is handed to the adapter rather than attached here.
        View header = LayoutInflater.from(mContext).inflate(R.layout.item_header_learn_statistics, null, false);
        tvName = header.findViewById(R.id.tv_name);
        tvStudentName = header.findViewById(R.id.tv_student_name);
        tvLearnTime = header.findViewById(R.id.tv_learn_time);
        tvLearnUnit = header.findViewById(R.id.tv_learn_unit);
        adapter = new LearnStatisticsAdapter();
        adapter.addHeaderView(header);

    }

    @Override
    public void getData() {
        // page is the base class's counter; the subscription is disposed when the fragment reaches
        // DESTROY, and the observer is told which key of the result holds the list.
        mRepository.selectStudentStudyList(page,campId,userId).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserverWithHeader(BaseListWithHeaderResult.KEY_LIST));
    }


    @Override
    public void dealHeader(HttpResult<? extends BaseListWithHeaderResult<HryHomeworkStatistics>> result) {
        super.dealHeader(result);
        // The cast requires the response data to be a ResponseLearnStatistics; other data throws
        // ClassCastException, and null data fails on the next line.
        ResponseLearnStatistics resp = (ResponseLearnStatistics) result.data;
        tvName.setText(resp.campName);
        tvStudentName.setText(resp.studentName);
        // The helper writes into both views, so the time value and its unit are split across
        // tvLearnTime and tvLearnUnit.
        TimeFormatUtil.converSeconds2TimeView(resp.cumulativeTime,tvLearnTime,tvLearnUnit);
    }
}
