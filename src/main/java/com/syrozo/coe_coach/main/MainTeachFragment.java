/*
 * Shows a coach's paged list of camps under a header holding summary counts and a seven-point
 * chart. initLayoutManager and initAdapter build the list, its spacing, its header and the click
 * that opens CampDateSetActivity. getData fires two requests: the paged camp log goes to the
 * shared CommonRefreshObserver, and the achievement response is turned into chart points and
 * handed to MainTeachHeaderHelper. mHelper is created in initAdapter, so the header must be set up
 * before an achievement response arrives. Showing the fragment again reloads both requests from
 * page 1.
 */
package com.syrozo.coe_coach.main;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CoachMainStoreCampAdapter;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.bean.response.ResponseCoachContribute;
import com.syrozo.coe_coach.bean.response.ResponseMyStudy;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainTeachFragment extends HryBaseRefreshFragment<HryCamp> {

    MainTeachHeaderHelper mHelper;

    /**
     * Pixel padding between items; it stays 0 until initLayoutManager reads the dimension
     * resource.
     */
    int itemPadding = 0;

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Every child, the header included, gets left, right and top space but no bottom, so
        // neighbouring items are separated by a single gap.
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
        adapter = new CoachMainStoreCampAdapter();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coach_teach_header, null, false);
        // The helper looks up the header's views and seeds its chart with zero values.
        mHelper = new MainTeachHeaderHelper(mContext, view);
        adapter.setHeaderView(view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HryCamp item = (HryCamp) adapter.getItem(position);
                Intent intent = new Intent(mContext, CampDateSetActivity.class);
                // Both ids are passed so the next screen can tell which camp and which camp log
                // entry was tapped.
                intent.putExtra("campLogId", item.campLogId);
                intent.putExtra("campId", item.campId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        // The list request lives until the fragment is destroyed, whereas the stats request ends
        // at the lifecycle event matching when it was subscribed.
        mRepository.selectMyTrainingCampLog(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
        mRepository.selectCoachAchievement()
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<ResponseCoachContribute>>() {
                    @Override
                    public void onNext(HttpResult<ResponseCoachContribute> responseCoachContributeHttpResult) {
                        // Each map is read as one date key mapped to a count; only its first key
                        // is used, and an empty map would make next() throw.
                        List<Map<String, Integer>> commentsCountList = responseCoachContributeHttpResult.data.commentsCountList;
                        List<ResponseMyStudy.ChartData> listData = new ArrayList<>();
                        // A null or empty list leaves listData empty, so the header clears its
                        // points and skips the date labels.
                        if (commentsCountList != null && commentsCountList.size() > 0) {
                            for (int i = 0; i < commentsCountList.size(); i++) {
                                Map<String, Integer> stringIntegerMap = commentsCountList.get(i);
                                ResponseMyStudy.ChartData chartData = new ResponseMyStudy.ChartData();
                                // The count is stored in studyDuration, reusing the study chart
                                // type; for example a map with key k and value 4 gives a point
                                // labelled k with height 4.
                                chartData.time = stringIntegerMap.keySet().iterator().next();
                                chartData.studyDuration = stringIntegerMap.get(chartData.time);
                                listData.add(chartData);
                            }
                        }
                        // Camp count, pass rate and today's comment count fill the three counters;
                        // listData is never null here, so the chart is always redrawn.
                        mHelper.refreshData(responseCoachContributeHttpResult.data.campCount,
                                responseCoachContributeHttpResult.data.passRate, responseCoachContributeHttpResult.data.todayCommentsCount,
                                listData);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: the page resets to 1 so the list restarts from the top, and
        // the header stats are fetched again.
        if (!hidden) {
            page = 1;
            getData();
        }

    }

    /**
     * Reached through MainFragment.refresh and simply defers to the base refresh behaviour.
     */
    @Override
    public void refresh() {
        super.refresh();
    }
}
