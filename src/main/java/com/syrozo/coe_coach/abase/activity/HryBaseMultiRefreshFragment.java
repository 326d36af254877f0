/*
 * Runs a paged RecyclerView list behind a swipe-to-refresh layout. Subclasses supply the layout
 * manager, a multi-item adapter, the request and a conversion from server rows of type T into
 * HryMultiItem<K> entries. Pull-to-refresh and refresh() reset page to 1, turn load-more off and
 * call getData, while the adapter's load-more callback calls getData with the current page.
 * Replies reach dealData through one of the two inner observers, which replace or append rows,
 * advance page and set the footer state. Errors and completion end in loadComplete, which shows
 * the empty view when no rows remain.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.BaseListWithHeaderResult;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryMultiItem;

import java.util.List;

/**
 * T is the row type in server list pages and K the payload type held by each HryMultiItem the
 * adapter shows.
 */
public abstract class HryBaseMultiRefreshFragment<T, K> extends HryBaseFragment {
    @BindView(R.id.swipeLayout)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.listview)
    protected RecyclerView listview;
    protected RecyclerView.LayoutManager manager;
    protected BaseMultiItemQuickAdapter<HryMultiItem<K>, BaseViewHolder> adapter;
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_refresh_recyclerview, container, false);
        // ButterKnife fills swipeLayout and listview from this layout, so it must contain views
        // with those ids; the Unbinder is kept so onDestroyView can release them.
        unbinder = butterknife.ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflated against the list's parent so its layout params resolve, but not attached;
        // loadComplete hands it to the adapter when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) listview.getParent(), false);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pull2refresh();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.green);

        // initLayoutManager must assign manager before it is set on the list, and initAdapter must
        // assign adapter before the listener below uses it.
        initLayoutManager();
        listview.setLayoutManager(manager);

        initAdapter();
        // Load-more calls getData without touching page, so it fetches whichever page dealData
        // last advanced to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });

        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // The adapter is attached to the list only here, after its load-more listener and
        // animation are set.
        adapter.bindToRecyclerView(listview);

        // The first load starts as soon as the views are wired, with page 1.
        pull2refresh();

    }

    public abstract void initLayoutManager();

    public abstract void initAdapter();

    public abstract void getData();

    /**
     * Called by dealData for each non-null page; its result replaces the adapter data on the first
     * page and is appended on later ones.
     */
    public abstract List<HryMultiItem<K>> convertData(List<T> t);

    /**
     * A null list only stops the spinner; the load-more state stays as it was. The first page
     * replaces the data and re-enables load-more, which pull2refresh had turned off.
     * loadMoreEnd(true) hides the end footer when everything fits on one page. Example: page 1
     * arrives and is not the last, so page becomes 2 for the next getData.
     */
    protected void dealData(BaseListResult<T> listResult) {
        if (listResult.list == null) {
            swipeLayout.setRefreshing(false);
            return;
        }
        if (listResult.isFirstPage) {
            adapter.setNewData(convertData(listResult.list));
            adapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
        } else {
            adapter.addData(convertData(listResult.list));
        }

        if (listResult.isLastPage) {
            adapter.loadMoreEnd(listResult.isFirstPage);
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    /**
     * Runs after every request ends, on success or error. With no rows it installs the empty view
     * unless emptyEnable is false; with rows it changes nothing.
     */
    protected void loadComplete() {
        if (emptyEnable && adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void refresh() {
        // swipeLayout is null before ButterKnife binds the view and after onDestroyView unbinds
        // it, so refresh() does nothing then.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
            pull2refresh();
        }
    }

    /**
     * Load-more is switched off while page 1 loads so a scroll to the bottom cannot request the
     * next page meanwhile; dealData or onError turns it back on. The null check covers a call
     * before initAdapter has run.
     */
    private void pull2refresh() {
        this.page = 1;
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; they are bound again when the view is
        // recreated.
        unbinder.unbind();
    }

    /**
     * Observer for endpoints whose payload is a BaseListResult directly. A reply with null data
     * skips dealData, and onComplete still runs loadComplete.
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
            // spinner stopped to let the user retry. For a later page the footer shows the failed
            // state instead and page stays put, so a retry asks for the same page.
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
     * Hook called with every header reply before its list is read, even when data is null;
     * subclasses override it to use the header fields. It does nothing by default.
     */
    public void dealHeader(HttpResult<? extends BaseListWithHeaderResult<T>> listHeaderResult){

    }

    /**
     * listresultkey picks which list field of the reply is paged, KEY_DATA by default. Example:
     * constructed with BaseListWithHeaderResult.KEY_TRAINING, it passes data.training to dealData.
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
            // A key matching no case, or a null selected field, leaves the list untouched;
            // onComplete still follows with loadComplete.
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
                case BaseListWithHeaderResult.KEY_HOME_MINE:
                    if(listHeaderResult.data.homeworkCommitList == null)
                        return;
                    dealData(listHeaderResult.data.homeworkCommitList);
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
