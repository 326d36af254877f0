/*
 * Runs a paged RecyclerView list of T rows behind a swipe-to-refresh layout. Subclasses supply the
 * layout manager, a single-type adapter and the request. onActivityCreated wires the views and
 * listeners, and only the first onResume starts loading page 1. Later pulls and refresh() restart
 * at page 1 with load-more off. Replies pass through one of the inner observers into dealData,
 * which replaces or appends rows, advances page and sets the footer state. loadComplete is an
 * empty hook run after every request ends.
 */
package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.BaseListWithHeaderResult;
import com.syrozo.coe_coach.abase.api.HttpResult;

public abstract class HryBaseRefreshFragment<T> extends HryBaseFragment {
    @BindView(R.id.swipeLayout)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.listview)
    protected RecyclerView listview;
    protected RecyclerView.LayoutManager manager;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected Unbinder unbinder;
    /**
     * Next page to request; subclasses read it in getData. pull2refresh resets it to 1, and only
     * dealData raises it, after a page that is not the last.
     */
    protected int page = 1;
    protected View emptyView = null;

    //是否开启加载更多功能
    protected boolean loadMoreEnable = true;
    //是否开启空view
    protected boolean emptyEnable = true;
    /**
     * Set false by the first onResume, so the initial load happens once per fragment instance.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_refresh_recyclerview, container, false);
        // ButterKnife fills swipeLayout and listview from this layout, so it must contain views
        // with those ids; the Unbinder is kept for onDestroyView.
        unbinder = butterknife.ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflated with no parent, so no container supplies layout params for its root.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null, false);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pull2refresh();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.green);
        // initLayoutManager must assign manager and initAdapter must assign adapter before the
        // calls that follow use them.
        initLayoutManager();
        listview.setLayoutManager(manager);

        initAdapter();
        // Passing listview ties the adapter's load-more to this list. Load-more calls getData with
        // the page dealData last set.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, listview);
        listview.setAdapter(adapter);
        // The empty view is set at once, so it shows before the first page arrives, unless
        // setEmptyViewEnable(false) turned it off.
        if (emptyEnable)
            adapter.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume triggers a load; returning to the fragment later keeps the shown
        // rows without refetching.
        if (isFirstLoad) {
            isFirstLoad = false;
            pull2refresh();
        }

    }

    public abstract void initLayoutManager();

    public abstract void initAdapter();

    public abstract void getData();

    /**
     * A null list changes nothing but the spinner, which stops. The first page replaces rows,
     * re-enables load-more and stops the spinner. On the last page, true hides the end footer when there was only one page.
     * Otherwise page increases, for example from 1 to 2.
     */
    protected void dealData(BaseListResult<T> listResult) {
        if (listResult.list == null) {
            swipeLayout.setRefreshing(false);
            return;
        }
        if (listResult.isFirstPage) {
            adapter.setNewData(listResult.list);
            adapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
        } else {
            adapter.addData(listResult.list);
        }

        if (listResult.isLastPage) {
            adapter.loadMoreEnd(listResult.isFirstPage);
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    /**
     * Empty hook called from onError and onComplete after every request; subclasses override it
     * for work after a load.
     */
    protected void loadComplete() {

    }


    @Override
    public void refresh() {
        // swipeLayout is null before binding and after onDestroyView unbinds it, so refresh() does
        // nothing then.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
            pull2refresh();
        }
    }

    /**
     * Protected so subclasses can restart from page 1. Load-more stays off until dealData gets the
     * first page or onError reports it failed, so no later-page request overlaps the reload. The
     * null check covers a call before initAdapter has run.
     */
    protected void pull2refresh() {
        this.page = 1;
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        getData();
    }

    /**
     * The cast requires the list's parent in base_refresh_recyclerview to be a ViewGroup.
     */
    protected ViewGroup getParent() {
        return (ViewGroup) listview.getParent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * emptyEnable is read only in onActivityCreated, so this must be called before then to take
     * effect.
     */
    public void setEmptyViewEnable(boolean emptyViewEnable) {
        this.emptyEnable = emptyViewEnable;
    }

    /**
     * Observer for endpoints whose payload is a BaseListResult directly. A reply with null data
     * skips dealData, and onComplete still runs.
     */
    public class CommonRefreshObserver extends CommonObserver<HttpResult<BaseListResult<T>>> {
        @Override
        public void onNext(@NonNull HttpResult<BaseListResult<T>> baseListResultBaseResult) {
            if (baseListResultBaseResult.data == null)
                return;
            dealData(baseListResultBaseResult.data);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
            // page is still 1 when the first page failed, so load-more is re-enabled and the
            // spinner stopped. For a later page the footer shows the failed state and page is not
            // advanced, so a retry asks for the same page.
            if (page == 1) {
                adapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
            } else {
                adapter.loadMoreFail();
            }
            loadComplete();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            loadComplete();
        }
    }

    /**
     * Hook called with every header reply before its list is read, even when data is null; it does
     * nothing by default.
     */
    public void dealHeader(HttpResult<? extends BaseListWithHeaderResult<T>> listHeaderResult){

    }

    /**
     * listresultkey picks which list field of the reply is paged, KEY_DATA by default. Example:
     * constructed with BaseListWithHeaderResult.KEY_LIST, it passes data.list to dealData.
     */
    public class CommonRefreshObserverWithHeader extends CommonObserver<HttpResult<? extends BaseListWithHeaderResult<T>>> {
        int listresultkey = BaseListWithHeaderResult.KEY_DATA;
        public CommonRefreshObserverWithHeader(){
        }

        public CommonRefreshObserverWithHeader(int listresultkey){
            this.listresultkey = listresultkey;
        }

        @Override
        public void onNext(@NonNull HttpResult<? extends BaseListWithHeaderResult<T>> listHeaderResult) {
            dealHeader(listHeaderResult);
            if(listHeaderResult.data ==null)
                return;
            // Only KEY_DATA, KEY_LIST and KEY_TRAINING are handled here; any other key, or a null
            // selected field, leaves the list untouched.
            switch (listresultkey){
                case BaseListWithHeaderResult.KEY_DATA:
                    if(listHeaderResult.data.data == null)
                        return;
                    dealData(listHeaderResult.data.data);
                    break;
                case BaseListWithHeaderResult.KEY_LIST:
                    if(listHeaderResult.data.list == null)
                        return;
                    dealData(listHeaderResult.data.list);
                    break;
                case BaseListWithHeaderResult.KEY_TRAINING:
                    if(listHeaderResult.data.training == null)
                        return;
                    dealData(listHeaderResult.data.training);
                    break;
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
            if (page == 1) {
                adapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
            } else {
                adapter.loadMoreFail();
            }
            loadComplete();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            loadComplete();
        }
    }

}
