package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.MessageListAdapter;
import com.syrozo.coe_coach.bean.HryMessage;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 消息中心: the paged message list. A grab-order message (messageType 13, as the grab-order push)
 * opens GrabOrdersActivity in grab mode; any other opens MessageDetailActivity. Coming back reloads
 * the first page, so the read marks are current.
 */
public class MessageListActivity extends HryBaseActivity {
    ImageView ivHeadBack;
    TextView tvHeadTitle;
    private SwipeRefreshLayout swipeLayout;
    private MessageListAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_refresh_recyclerview);
        ButterKnife.bind(this);
        tvHeadTitle.setText("消息中心");
        swipeLayout = findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeResources(R.color.green);
        swipeLayout.setOnRefreshListener(this::refresh);
        RecyclerView listview = findViewById(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter();
        adapter.setOnLoadMoreListener(this::getData, listview);
        adapter.setOnItemClickListener((a, view, position) -> {
            HryMessage message = adapter.getItem(position);
            Intent intent;
            if (message.messageType == PUSH_TYPE_GRAB_ORDER) {
                intent = new Intent(this, GrabOrdersActivity.class);
                intent.putExtra("messageId", message.messageId);
                intent.putExtra("mFrom", 1);
            } else {
                intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("messageRecordId", message.messageRecordId);
            }
            startActivityForResult(intent, 1);
        });
        listview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.common_empty_view, listview);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }

    private void refresh() {
        page = 1;
        adapter.setEnableLoadMore(false);
        getData();
    }

    /**
     * The first page replaces the rows, later pages are appended; page moves on until the last.
     */
    private void getData() {
        mRepository.selectMessageList(page)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<BaseListResult<HryMessage>>>() {
                    @Override
                    public void onNext(HttpResult<BaseListResult<HryMessage>> result) {
                        if (result.data == null || result.data.list == null) return;
                        if (result.data.isFirstPage) {
                            adapter.setNewData(result.data.list);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.addData(result.data.list);
                        }
                        if (result.data.isLastPage) {
                            adapter.loadMoreEnd(result.data.isFirstPage);
                        } else {
                            adapter.loadMoreComplete();
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeLayout.setRefreshing(false);
                        if (page == 1) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    public void onViewClicked(View view) {
        finish();
    }
}
