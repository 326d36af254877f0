/*
 * Shows one camp's students as a paged list, with a header holding the camp name, the student
 * count and a selector that picks the statistic type. The camp id travels through the fragment
 * arguments from getInstantce into onCreate. mType starts at 1 and is copied into CacheManager
 * under "mType" on creation and on every menu choice. A menu choice resets page to 1 and calls
 * getData, which either replaces or appends rows depending on the server's page flags. Tapping a
 * row opens StudentStatisticsActivity for that row's camp and user.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.StudentStatisticsSecondAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.response.ResponseStudentStatistics;
import com.syrozo.coe_coach.utils.CacheManager;
import com.syrozo.coe_coach.utils.widgets.widget.CustomPopWindow;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * 描述：作业统计-学生列表
 */

public class StudentStatisticsSecondFragment extends HryBaseRefreshFragment<HryHomeworkStatistics> {


    /**
     * Popup built on each tap of tvSelected; the menu listener dismisses it before acting on a
     * choice.
     */
    private CustomPopWindow mCustomPopWindow;
    private TextView tvName, tvStudentNum, tvSelected;
    private ImageView ivArrow;
    private RelativeLayout rl_container;
    TextView mMenu1, mMenu2, mMenu4, mMenu5;
    private int campId;
    /**
     * Filled in initLayoutManager from R.dimen.common_item_padding and read by the item decoration
     * each time offsets are measured.
     */
    int itemPadding = 0;
    /**
     * Menu ids do not line up with these numbers: menu4 sets 3 and menu5 sets 4.
     */
    private int mType = 1;// 学习时长1优秀作业2提交数3平均分4

    /**
     * Puts campId into the arguments Bundle so onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static StudentStatisticsSecondFragment getInstantce(int campId) {
        StudentStatisticsSecondFragment fragment = new StudentStatisticsSecondFragment();
        Bundle dataBundle = new Bundle();
        dataBundle.putInt("campId", campId);
        fragment.setArguments(dataBundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built through getInstantce; without arguments there
        // is no Bundle to read from.
        campId = getArguments().getInt("campId");
        // Resets the cached "mType" to this fragment's starting type each time it is created, so
        // it matches the selector's default of 1.
        CacheManager.getInstance().setKeyValue(mContext, "mType", String.valueOf(mType));
    }

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Every row gets left, right and top padding but no bottom, so the gap between two rows
        // comes from the lower row's top offset.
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
        // Header holds the camp name and count, which getData fills, plus the type selector.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_header_my_student, null, false);
        tvName = headerView.findViewById(R.id.tv_name);
        tvStudentNum = headerView.findViewById(R.id.tv_student_num);
        rl_container = headerView.findViewById(R.id.rl_container);
        tvSelected = headerView.findViewById(R.id.tv_selected);
        ivArrow = headerView.findViewById(R.id.iv_arrow);
        rl_container.setVisibility(View.VISIBLE);
        adapter = new StudentStatisticsSecondAdapter();
        adapter.addHeaderView(headerView);
        // Takes campId and userId from the tapped row and opens the per-student statistics screen.
        adapter.setOnItemClickListener((adapter, view, position) -> StudentStatisticsActivity.actionStart(mContext, StudentStatisticsSecondFragment.this.adapter.getItem(position).campId, StudentStatisticsSecondFragment.this.adapter.getItem(position).userId));
        tvSelected.setOnClickListener(v -> {
            // A fresh menu view is inflated on every tap, so handleLogic has to bind listeners and
            // set the highlight again each time.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu, null);//处理popWindow 显示内容
            handleLogic(contentView, mType);
            //创建并显示popWindow
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Log.e("TAG", "onDismiss");
                        }
                    })
                    .create()
                    .showAsDropDown(tvSelected, -90, 20);

        });
    }

    /**
     * The mType parameter shadows the field. The highlight code reads the parameter, while the
     * click handler writes the field through the qualified name.
     */
    private void handleLogic(View contentView, int mType) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before the list reloads, whichever item was tapped.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                int id = v.getId();
                if (id == R.id.menu1) {
                    StudentStatisticsSecondFragment.this.mType = 1;
                    // Resetting page makes getData ask for the first page; the response's
                    // isFirstPage flag then causes setNewData to replace the old rows instead of
                    // appending.
                    StudentStatisticsSecondFragment.this.page = 1;
                    CacheManager.getInstance().setKeyValue(mContext, "mType", String.valueOf(StudentStatisticsSecondFragment.this.mType));
                    tvSelected.setText("学习时长");
                    getData();
                } else if (id == R.id.menu2) {
                    StudentStatisticsSecondFragment.this.mType = 2;
                    StudentStatisticsSecondFragment.this.page = 1;
                    CacheManager.getInstance().setKeyValue(mContext, "mType", String.valueOf(StudentStatisticsSecondFragment.this.mType));
                    tvSelected.setText("优秀作业");
                    getData();
                } else if (id == R.id.menu4) {
                    // menu4 maps to type 3 (submissions) and menu5 to type 4 (average score).
                    StudentStatisticsSecondFragment.this.mType = 3;
                    StudentStatisticsSecondFragment.this.page = 1;
                    CacheManager.getInstance().setKeyValue(mContext, "mType", String.valueOf(StudentStatisticsSecondFragment.this.mType));
                    tvSelected.setText("作业提交数");
                    // Only the last two choices redraw the current rows at once, before the new
                    // page arrives.
                    adapter.notifyDataSetChanged();
                    getData();
                } else if (id == R.id.menu5) {
                    StudentStatisticsSecondFragment.this.mType = 4;
                    StudentStatisticsSecondFragment.this.page = 1;
                    CacheManager.getInstance().setKeyValue(mContext, "mType", String.valueOf(StudentStatisticsSecondFragment.this.mType));
                    tvSelected.setText("作业平均分");
                    adapter.notifyDataSetChanged();
                    getData();
                }
            }
        };
        mMenu1 = contentView.findViewById(R.id.menu1);
        mMenu2 = contentView.findViewById(R.id.menu2);
        mMenu4 = contentView.findViewById(R.id.menu4);
        mMenu5 = contentView.findViewById(R.id.menu5);
        mMenu1.setOnClickListener(listener);
        mMenu2.setOnClickListener(listener);
        mMenu4.setOnClickListener(listener);
        mMenu5.setOnClickListener(listener);
        // Marks the current type: its check icon is shown and its text turned green, while the
        // other three are hidden and black. A value outside 1–4 leaves the inflated layout's
        // defaults.
        if (mType == 1) {
            contentView.findViewById(R.id.iv_menu_1).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_menu_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_4).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_5).setVisibility(View.GONE);
            mMenu1.setTextColor(mContext.getResources().getColor(R.color.green));
            mMenu2.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu4.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu5.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (mType == 2) {
            contentView.findViewById(R.id.iv_menu_1).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_2).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_menu_4).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_5).setVisibility(View.GONE);
            mMenu1.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu2.setTextColor(mContext.getResources().getColor(R.color.green));
            mMenu4.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu5.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (mType == 3) {
            contentView.findViewById(R.id.iv_menu_1).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_4).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_menu_5).setVisibility(View.GONE);

            mMenu1.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu2.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu4.setTextColor(mContext.getResources().getColor(R.color.green));
            mMenu5.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (mType == 4) {
            contentView.findViewById(R.id.iv_menu_1).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_4).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_menu_5).setVisibility(View.VISIBLE);
            mMenu1.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu2.setTextColor(mContext.getResources().getColor(R.color.black));

            mMenu4.setTextColor(mContext.getResources().getColor(R.color.black));
            mMenu5.setTextColor(mContext.getResources().getColor(R.color.green));
        }
    }

    @Override
    public void getData() {
        // The request carries the current page, camp and type. bindUntilEvent disposes the
        // subscription when the fragment reaches DESTROY, so no response touches views after that.
        mRepository.selectCampStudentList(page, campId, mType)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HryBaseFragment.CommonObserver<HttpResult<ResponseStudentStatistics>>() {
                    @Override
                    public void onNext(HttpResult<ResponseStudentStatistics> result) {
                        // With no data, the header and list stay as they were.
                        if (result.data == null) {
                            return;
                        }
                        tvName.setText(result.data.campName);
                        tvStudentNum.setText("学员人数 " + result.data.studentCount);

                        // The first page replaces all rows, turns load-more back on and stops the
                        // pull-to-refresh spinner. Any later page is appended to the rows already
                        // shown.
                        if (result.data.list.isFirstPage) {
                            adapter.setNewData(result.data.list.list);
                            adapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            adapter.addData(result.data.list.list);
                        }

                        // On the last page load-more is ended and page is not advanced;
                        // isFirstPage is passed so a single-page result is handled as such.
                        if (result.data.list.isLastPage) {
                            adapter.loadMoreEnd(result.data.list.isFirstPage);
                        } else {
                            adapter.loadMoreComplete();
                            // Advances only after a non-last page. For example, when page 1 is not
                            // the last, page becomes 2, so the next load-more requests page 2.
                            page++;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs the shared completion handling once the request finishes.
                        loadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
