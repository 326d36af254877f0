/*
 * Shows one sign's pending entries as a paged, refreshable list and lets the user remind people
 * who have not finished. It follows the same argument, listener and paging flow as
 * CommonDoneFragment. It differs in three ways: it requests pages with a final argument 0, reports
 * totals to the host's updatePendingTitle, and inflates its own layout so ButterKnife can bind
 * remindall. The remindall button calls remind with -1, and a child click in any row calls remind
 * with that row's userId.
 */
package com.syrozo.coe_coach.taskLink.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.taskLink.CommonLinkListActivity;
import com.syrozo.coe_coach.taskLink.adapter.CommonUnAdapter;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CommonUnFragment extends HryBaseRefreshFragment<CommonLinkBean> {
    /**
     * Filled by CommonUnFragment_ViewBinding during ButterKnife.bind in onCreateView, and set to
     * null again on unbind.
     */
    @BindView(R.id.remindall)
    TextView remindall;
    private String mSign;
    private int mConnectId;
    private CommonLinkListActivity.OnDataChangedListener listener;
    private Activity activity;

    /**
     * Takes no title, unlike CommonDoneFragment; the keys must match the ones onCreate reads.
     */
    public static CommonUnFragment getInstance(String sign,int connectId) {
        CommonUnFragment instance = new CommonUnFragment();
        Bundle arg = new Bundle();
        arg.putString("mSign", sign);
        arg.putInt("mConnectId", connectId);
        instance.setArguments(arg);
        return instance;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSign = getArguments().getString("mSign");
        mConnectId = getArguments().getInt("mConnectId");
        // A fragment the system recreated has lost its listener; it reports to its host's tab 1.
        if (listener == null) listener = ((CommonLinkListActivity) getActivity())::updatePendingTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common_undone, container, false);
        // Binding here, before onActivityCreated runs, is what makes remindall non-null when its
        // listener is attached; the returned unbinder goes into the base class's field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        remindall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remind(-1);
            }
        });

    }

    public CommonUnFragment setOnDataChangedListener(CommonLinkListActivity.OnDataChangedListener onDataChangedListener) {
        this.listener = onDataChangedListener;
        return this;
    }
    int itemPadding=0;
    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        // Reads the padding in pixels from a dimen resource, so unlike CommonDoneFragment's fixed
        // 15 it follows the screen density. It is set before the decoration that reads it is
        // added.
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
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

    @Override
    public void initAdapter() {
        // The flag is true only for target_evaluation; every other sign gets the same adapter with
        // the flag false.
        adapter = new CommonUnAdapter(mSign.equals("target_evaluation"));
        // Every child click in a row, whatever its view id, reminds that row's userId.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                remind(CommonUnFragment.this.adapter.getItem(position).userId);
            }
        });
    }

    @Override
    public void getData() {
        // Same request as CommonDoneFragment except for the final argument 0.
        mRepository.selectConnectPageList(page, mSign, mConnectId,0).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new HryBaseRefreshFragment.CommonRefreshObserver());
    }

    @Override
    protected void dealData(BaseListResult<CommonLinkBean> value) {
        super.dealData(value);
        listener.onChanged(value.total);
    }

    // 提醒；userId 为 -1 时提醒全部
    @SuppressLint("CheckResult")
    public void remind(int userId) {
        // Only success is handled here, with a toast; each tap sends a new push request.
        mRepository.connectPush(userId,mConnectId)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> value) {
                        ToastManager.show("提醒成功！");
                    }
                });
    }
}
