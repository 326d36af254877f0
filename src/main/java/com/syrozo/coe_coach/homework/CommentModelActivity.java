/*
 * Shows the coach's comment templates in an editable, draggable list and keeps them in step with
 * the server. The list is fetched once when the screen opens. Only then are the adapter and drag
 * helper built, so both buttons do nothing before that. Rows save or delete themselves one at a
 * time, and new empty rows are appended locally. The submit button sends the kept list in its
 * current order and closes the screen once the server replies. dataList is the one list that the
 * adapter, the drag helper and every handler here read and change.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CommentModelAdapter;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.MyItemTouchHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CommentModelActivity extends HryBaseActivity implements View.OnClickListener {

    private static final String TAG = "CommentModelActivity";
    /**
     * Templates in display order; null until the first load returns data. Handlers change it in
     * place and then call notifyDataSetChanged.
     */
    List<CommentModel> dataList;
    private RecyclerView recyclerView;
    private CommentModelAdapter adapter;

    /**
     * Pixel gap read from a dimension resource in onCreate and used by the row decoration.
     */
    int itemPadding = 0;

    private TextView tvAddModel;
    private TextView tvSubmit;
    private ItemTouchHelper mItemTouchHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_model);
        ButterKnife.bind(this);
        setHeadTitle("点评模板");

        recyclerView = findViewById(R.id.recyclerView);
        tvAddModel = findViewById(R.id.tv_add_model);
        tvSubmit = findViewById(R.id.tv_submit);
        tvAddModel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each row gets itemPadding on its left, right and top and nothing below, so rows stand
        // one padding apart and the last row has no gap beneath it.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        getData();
    }

    /**
     * bindUntilEvent(DESTROY) drops a reply that arrives after the activity is destroyed.
     */
    private void getData() {
        mRepository.coachCommentTemplateList()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<List<CommentModel>>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<List<CommentModel>> httpResult) {
                        // With no data the adapter is never built, and onClick keeps ignoring both
                        // buttons.
                        if (httpResult.data == null) return;
                        dataList = httpResult.data;
                        initUi();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initUi() {
        adapter = new CommentModelAdapter();
        adapter.setNewData(dataList);
        recyclerView.setAdapter(adapter);
        // The drag helper is given the same dataList and adapter, so it works on the list the
        // handlers below change.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper(this, dataList, adapter));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // Child clicks are routed by view id; any other child id is ignored.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                deleteItem(adapter.getItem(position), position);
            } else if (view.getId() == R.id.tv_save) {
                saveItem(adapter.getItem(position), position);

            }
        });
    }

    private void saveItem(CommentModel item, int position) {
        // An empty template is refused with a toast, and no request is sent.
        if ("".equals(item.content)) {
            ToastManager.show("请输入模板内容");
            return;
        }
        mRepository.coachCommentUpdateTemplate(item.id, item.content)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<CommentModel>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<CommentModel> httpResult) {
                        ToastManager.show(httpResult.message);
                        // The reply is written back to the saved entry itself, wherever rows have
                        // moved since the click. An entry without a server id takes the returned id
                        // here, so later deletes of it go through the server.
                        item.id = httpResult.data.id;
                        item.content = httpResult.data.content;
                        // Redraws the whole list, since the saved row's position may have changed
                        // while the request ran.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void deleteItem(CommentModel item, int position) {
        // An id above zero marks a template the server already holds; any other entry exists only
        // on this screen.
        if (item.id > 0) {
            // 发送网络请求删除
            itemNetDelete(item.id, position);
        } else {
            // 删除之前没有保存的item
            dataList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络删除
     */
    private void itemNetDelete(int id, int position) {
        mRepository.coachCommentDelTemplate(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<CommentModel>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResult<CommentModel> httpResult) {
                        ToastManager.show(httpResult.message);
                        // The row is removed only after the server replies. It is found by its id,
                        // as rows may have moved or gone since the click.
                        for (CommentModel item : dataList) {
                            if (item.id == id) {
                                dataList.remove(item);
                                break;
                            }
                        }
                        // Redraws even when no row matched, for example when it had already been
                        // removed.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Nothing can be added or sent before the templates have loaded.
        if (adapter == null) return;
        switch (v.getId()) {
            case R.id.tv_add_model:
                // New rows start empty and unsaved; they reach the server through their own save
                // or through submit.
                dataList.add(new CommentModel(""));
                adapter.notifyDataSetChanged();
                break;
                case R.id.tv_submit:
                    Log.i(TAG, "onClick: " + dataList);

                // 保存所有数据
                // 判断是否都有数据，都有数据则发送到服务器请求更新


                Log.i(TAG, "onClick: ---------------------" + dataList);



                // Keeps rows in their current order, dragged positions included, and drops only
                // unsaved rows with empty content. Example: [id 5 "a", new "", new "b"] gives [id
                // 5 "a", new "b"].
                List<CommentModel> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    CommentModel item = dataList.get(i);
                    if (item.id > 0) {
                        // 添加到新的集合中

                        list.add(item);
                    } else if (!"".equals(item.content)) {
                        // 内容不为空，提交到服务器
                        list.add(item);
                    }
                }
                    // The screen closes only in onNext; without a reply it stays open with the
                    // edits in place.
                    mRepository.coachCommentUpdateSort(list)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new HryBaseObserver<HttpResult<CommentModel>>() {
                                @Override
                                public void onNext(@NonNull HttpResult<CommentModel> httpResult) {

                                    ToastManager.show(httpResult.message);
                                    finish();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });


                break;

        }
    }
}
