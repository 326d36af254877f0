/*
 * Shows a paged list of task messages for one `type` on top of the refreshing base fragment.
 * `getData` asks `selectTaskList` for the current `page`, and the `dealData` override also passes
 * the returned total to the parent `FreedomFragment`. Tapping a row's buttons either grabs the
 * order (type 0) or opens the correction screen, or it dismisses the item, opens the homework
 * file, or opens the student's history. A successful grab or dismiss, a return from the correction
 * screen, and the fragment becoming visible each reset `page` to 1 and reload. `type` is read from
 * the arguments written by `getInstance`, so the fragment has to be created through that factory.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.QiangdanListAdapter;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.main.FreedomFragment;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class FreedomTaskFragment extends HryBaseRefreshFragment<HryMessage> {



    private static final String TAG = "FreedomTaskFragment";

    private int type;

    /**
     * Stores `type` in the arguments bundle, which `onCreate` reads back; arguments are kept when
     * the system recreates the fragment.
     */
    public static FreedomTaskFragment getInstance(int type) {
        FreedomTaskFragment mTaskFragment = new FreedomTaskFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        mTaskFragment.setArguments(args);
        return mTaskFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments set by `getInstance`; a fragment built with the plain constructor
        // has none here.
        type = getArguments().getInt("type");
    }

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        // The spacing is read into the field before the decoration is added, and the decoration
        // reads the field each time items are laid out.
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Every item gets `itemPadding` on its left, right and top. The bottom stays at the zero set by
        // the base decoration, so adjacent items are separated by one `itemPadding`, not two.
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

    @Override
    public void initAdapter() {

        adapter = new QiangdanListAdapter(type);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            // Branches on which child view of the row was tapped; `position` indexes the adapter's
            // current data.
            if (view.getId() == R.id.tv_btn) {
                if (type == 0) {
                    // Only type 0 rows grab the order, by the row's `messageId`; on success the
                    // list reloads from page 1 so the grabbed item's new state shows. The
                    // subscription is dropped when the fragment is destroyed.
                    mRepository.grabOrder(adapter.getItem(position).messageId)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new CommonObserver<HttpResult<HryMessage>>() {
                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull HttpResult<HryMessage> hryMessageHttpResult) {
                                    ToastManager.show("抢单成功，你将作为学员的专属教练");//Toast方法
                                    refreshUi();
                                }
                            });
                } else {
                    // Other types open the correction screen in edit mode. Request code 2 is
                    // matched in `onActivityResult` so the list reloads after that screen closes.
                    Intent intent = new Intent(mContext, CorrectionDetailActivity.class);
                    intent.putExtra("studentName", adapter.getItem(position).campStudentName);
                    intent.putExtra("campHomeworkId", adapter.getItem(position).campHomeworkId);
                    intent.putExtra("isQiangdan", 1);
                    intent.putExtra("isEdit", 1);
                    startActivityForResult(intent, 2);
                }
            } else if (view.getId() == R.id.tv_no_interest) {
                // "Not interested" sends a neglect call for the message, shows the server's
                // message text, and reloads from page 1.
                mRepository.neglect(adapter.getItem(position).messageId)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new CommonObserver<HttpResult<Object>>() {
                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull HttpResult<Object> objectHttpResult) {
                                ToastManager.show(objectHttpResult.message);
                                refreshUi();
                            }
                        });

            } else if (view.getId() == R.id.tv_homework_name) {
                // Rows whose `homeworkUrl` is the empty string open nothing.
                if (!"".equals(adapter.getItem(position).homeworkUrl)) {
                    mContext.startActivity(ActivityUtil.getFileBrowIntent(mContext, adapter.getItem(position).homeworkUrl));
                }

            } else if (view.getId() == R.id.tv_history_homework) {
                // Opens the common container screen with id 6 for this row's camp and user.
                mContext.startActivity(ActivityUtil.getCommonContainerActivityWidthId(mContext, 6, adapter.getItem(position).campId, adapter.getItem(position).userId));
            }
        });
    }

    /**
     * Restarts paging at 1 and fetches again; used after a grab or a dismiss succeeds.
     */
    public void refreshUi() {
        page = 1;
        getData();
    }

    @Override
    public void getData() {

        // Fetches page `page` of tasks for this fragment's `type`; the base's refresh observer
        // handles the result and is dropped when the fragment is destroyed.
        mRepository.selectTaskList(type, page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());

    }

    /**
     * Last visibility seen by `setUserVisibleHint`, so a load happens only when visibility
     * changes.
     */
    boolean isVisibleToUserInFrag;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A load runs only on a change to visible. For example, false then true loads page 1, but
        // a repeated true does nothing. A hint that arrives while `mRepository` is still null
        // records the state but loads nothing.
        if (this.isVisibleToUserInFrag != isVisibleToUser) {
            if (isVisibleToUser && mRepository != null) {
                page = 1;
                getData();
            }
            this.isVisibleToUserInFrag = isVisibleToUser;
        }
    }

    @Override
    protected void dealData(BaseListResult<HryMessage> data) {
        // After the base handles the page, the total is sent to the parent under this fragment's
        // `type`; the cast requires the parent to be a `FreedomFragment`.
        super.dealData(data);

        ((FreedomFragment) getParentFragment()).updateNum(type, data.total);

    }

    /**
     * Item spacing in pixels; it stays 0 until `initLayoutManager` sets it.
     */
    int itemPadding = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 comes only from the correction screen opened by a row tap. The list reloads from
        // page 1 whatever `resultCode` is.
        if (requestCode == 2) {
            page = 1;
            getData();
        }
    }
}
