/*
 * Shows the review of one student's homework for a camp task. onCreate reads the task id and the
 * user id from the launching Intent, builds two HomeworkItemView sections on the shared
 * llContainer, then calls getData, which fetches the correction record and passes it to initUi.
 * The main-task section is backed by taskSeeAdapter and data.list, and the sub-task section by
 * subTaskSeeAdapter and data.childList. A section stays in the container only while its list is
 * non-empty. actionStart packs the two ids under the same extra keys that onCreate reads.
 */
package com.syrozo.coe_coach.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.HomeworkSubTaskSeeAdapter;
import com.syrozo.coe_coach.adapter.HomeworkTaskSeeAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class HomeworkReviewsActivity extends HryBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_taskName)
    TextView tvTaskName;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private int userId,campTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_reviews);
        ButterKnife.bind(this);
        setHeadTitle("作业点评查看");

        // Both ids fall back to 0 when the extra is missing, and the keys must match the ones
        // written in actionStart.
        campTaskId = getIntent().getIntExtra("param1",0);
        userId = getIntent().getIntExtra("param2",0);

        // The adapters and item views are created before getData so that initUi can use them when
        // the response arrives.
        taskSeeAdapter = new HomeworkTaskSeeAdapter();
        taskSeeView = new HomeworkItemView(taskSeeAdapter, llContainer, this);

        subTaskSeeAdapter = new HomeworkSubTaskSeeAdapter();
        subTaskSeeView = new HomeworkItemView(subTaskSeeAdapter, llContainer, this);

        getData();
    }

    private void getData(){
        // The request is bound to DESTROY so its callbacks stop once the activity is destroyed,
        // and a response without data leaves the screen as laid out.
        mRepository.checkTaskHomeworkCommentsInfo(campTaskId, userId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<ResponseHomeworkCorrection>>() {
                    @Override
                    public void onNext(HttpResult<ResponseHomeworkCorrection> result) {
                        if(result.data==null)
                            return;

                        initUi(result.data);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initUi(ResponseHomeworkCorrection data){
        tvName.setVisibility(View.GONE);
        tvUsername.setText("学员姓名："+data.campStudentName);
        tvTaskName.setText("任务"+data.sort);

        // index tracks where the next section goes, so the sub-task section sits below the main
        // one when both show. With 3 main items and 2 sub items, the main view goes to slot 0 and
        // the sub view to slot 1; with no main items, the sub view goes to slot 0. Both lists are
        // read with size(), so the response must carry them.
        int index=0;
        if(data.list.size()>0) {
            // addView fails for a view that already has a parent, so each view is added only when
            // it is not yet a child; this lets initUi run again without error.
            if (!containsView(taskSeeView.getItemView())) {
                llContainer.addView(taskSeeView.getItemView(), index);
            }
            taskSeeAdapter.setNewData(data.list);
            index ++;
        }else {
            if(containsView(taskSeeView.getItemView())) {
                llContainer.removeView(taskSeeView.getItemView());
            }
        }
        if(data.childList.size()>0) {
            if (!containsView(subTaskSeeView.getItemView())) {
                llContainer.addView(subTaskSeeView.getItemView(), index);
            }
            subTaskSeeAdapter.setNewData(data.childList);
        }else {
            if(containsView(subTaskSeeView.getItemView())) {
                llContainer.removeView(subTaskSeeView.getItemView());
            }
        }
    }

    HomeworkItemView taskSeeView;
    HomeworkItemView subTaskSeeView;

    HomeworkTaskSeeAdapter taskSeeAdapter;
    HomeworkSubTaskSeeAdapter subTaskSeeAdapter;
    /**
     * Compares by reference, so it tells whether this exact view object is a direct child of
     * llContainer.
     */
    private boolean containsView(View view){
        for(int i = 0;i<llContainer.getChildCount();i++){
            if(llContainer.getChildAt(i)==view){
                return true;
            }
        }
        return false;
    }

    public static void actionStart(Context context,int campTaskId,int userId){
        Intent intent  = new Intent(context,HomeworkReviewsActivity.class);
        intent.putExtra("param1",campTaskId);
        intent.putExtra("param2",userId);
        context.startActivity(intent);
    }
}
