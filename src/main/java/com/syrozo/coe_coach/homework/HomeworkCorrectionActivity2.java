/*
 * Lists the homework tasks of one camp. onCreate reads the campId extra, sets up a vertical
 * RecyclerView with item spacing and calls getData. The response's camp name fills the header
 * text, and its task list goes into a CampTask2Adapter.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CampTask2Adapter;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;
import com.trello.rxlifecycle3.android.ActivityEvent;

//某个营的任务作业列表
public class HomeworkCorrectionActivity2 extends HryBaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int campId;
    /**
     * The decoration below reads this field at layout time, so onCreate sets it before attaching
     * the decoration.
     */
    int itemPadding=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_correction_2);
        ButterKnife.bind(this);
        setHeadTitle("作业批改");
        // This is the common_item_padding dimension in pixels. It is
        // applied to the left, right and top of every item, with no bottom offset.
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Defaults to -1 when the extra is missing. HomeworkCorrectionFragment supplies it from
        // the clicked item.
        campId = getIntent().getIntExtra("campId", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The super call zeroes outRect before the three sides are overwritten.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });

        getData();
    }

    private void getData() {
        mRepository.selectTaskHomework(campId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<ResponseTaskHomework>>() {
                    @Override
                    public void onNext(HttpResult<ResponseTaskHomework> value) {
                        // A response with no data leaves the page untouched.
                        if (value.data == null)
                            return;
                        initPage(value.data);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void initPage(ResponseTaskHomework value) {
        tvName.setText(value.campName);
        // A new adapter is built on each load from the task list. The camp name is handed to it as
        // well.
        recyclerView.setAdapter(new CampTask2Adapter(R.layout.item_camp_task_2, value.taskList, value.campName));

    }
}
