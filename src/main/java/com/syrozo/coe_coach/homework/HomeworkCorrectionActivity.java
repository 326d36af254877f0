/*
 * Shows one student's homework for one camp task and lets the coach open each submission for
 * correction. onCreate reads the task and user ids from the intent, builds two HomeworkItemView
 * lists (main homework and sub-task homework) that share llContainer, and calls getData. Each load
 * that returns data stores the response in data and calls initUi, which adds or removes the two
 * list views to match the response. Corrections are opened through openCorrectionDetail with
 * request code 100, and returning from that screen calls getData again, so the lists show updated
 * scores.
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

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.HomeworkSubTaskAdapter;
import com.syrozo.coe_coach.adapter.HomeworkTaskAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;
import com.syrozo.coe_coach.dialog.CorrectionDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class HomeworkCorrectionActivity extends HryBaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_taskName)
    TextView tvTaskName;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    HomeworkTaskAdapter taskAdapter;
    private int campTaskId;
    private int userId;
    /**
     * Holds the last response delivered by getData. Both click handlers read campStudentName from
     * it, so they rely on a load having finished first.
     */
    private ResponseHomeworkCorrection data;
    private CorrectionDialog correctionDialog;
    /**
     * taskView and subTaskView each wrap one adapter in its own inflated RecyclerView. initUi
     * decides whether each one is attached to llContainer.
     */
    HomeworkItemView taskView;
    HomeworkSubTaskAdapter subTaskAdapter;
    HomeworkItemView subTaskView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_correction);
        ButterKnife.bind(this);
        setHeadTitle("批改作业");
        setHeadRightText("批改历史");
        setHeadRightTextColor(getResources().getColor(R.color.green));
        // Missing extras fall back to 0. actionStart writes these same two keys.
        campTaskId = getIntent().getIntExtra("param1", 0);
        userId = getIntent().getIntExtra("param2", 0);
        taskAdapter = new HomeworkTaskAdapter();
        // The view is inflated but not attached yet. initUi adds it only when the response has
        // main homework items.
        taskView = new HomeworkItemView(taskAdapter, llContainer, this);


        // Sub-task rows report a click through this listener. It passes the row's fields, plus the
        // student name from the latest response, to openCorrectionDetail.
        subTaskAdapter = new HomeworkSubTaskAdapter(new HomeworkSubTaskAdapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int campHomeworkId, String homeworkName, String commitTime, String score, int homeworkIsGreat) {
                openCorrectionDetail(campHomeworkId, commitTime,homeworkName, data.campStudentName, score,homeworkIsGreat);
            }
        });
        subTaskView = new HomeworkItemView(subTaskAdapter, llContainer, this);

        getData();
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_correction_homework://批改作业
                    // Every argument except the student name comes from the clicked item. The name
                    // comes from the shared response.
                    openCorrectionDetail(taskAdapter.getItem(position).campHomeworkId,
                            taskAdapter.getItem(position).homeworkCommitTime,
                            taskAdapter.getItem(position).homeworkName,
                            data.campStudentName,
                            taskAdapter.getItem(position).campHomeworkScore,
                            taskAdapter.getItem(position).homeworkIsGreat);
                    break;
                case R.id.ll_tag:
                    // Passes the constant 2, the item's homework and user ids, and its sort value,
                    // which concatenation turns into a string.
                    startActivity(ActivityUtil.getCommonContainerActivityWidthId(
                            HomeworkCorrectionActivity.this,
                            2,
                            taskAdapter.getItem(position).homeworkId,
                            taskAdapter.getItem(position).userId,
                            taskAdapter.getItem(position).sort + ""));
                    break;
                case R.id.tv_homework_name:
                    startActivity(ActivityUtil.getFileBrowIntent(HomeworkCorrectionActivity.this, taskAdapter.getItem(position).homeworkUrl));
                    break;
            }

        });
    }

    /**
     * Request code 100 makes onActivityResult reload the list once CorrectionDetailActivity
     * closes.
     */
    private void openCorrectionDetail(final int campHomeworkId, String homeworkCommitTime, final String homeworkName, final String campStudentName, String score,int homeworkIsGreat) {
        Intent intent = new Intent(this, CorrectionDetailActivity.class);
        intent.putExtra("commitTime", homeworkCommitTime);
        intent.putExtra("homeworkName", homeworkName);
        intent.putExtra("studentName", campStudentName);
        intent.putExtra("campHomeworkId", campHomeworkId);
        intent.putExtra("campHomeworkScore", score);
        intent.putExtra("homeworkIsGreat", homeworkIsGreat);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 reloads. resultCode is not checked, so leaving the correction
        // screen without saving also refreshes the lists.
        if (requestCode == 100) {
            getData();
        }
    }

    private void getData() {
        mRepository.selectTaskHomeworkComments(campTaskId, userId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseHomeworkCorrection>>() {
                    @Override
                    public void onNext(HttpResult<ResponseHomeworkCorrection> value) {
                        // A response without data leaves both the data field and the lists on
                        // screen as they were.
                        if (value.data == null)
                            return;
                        data = value.data;
                        initUi(value.data);
                    }

                });
    }

    /**
     * The main list always sits at index 0 and the sub-task list right after it. currentPosition
     * is 1 when the main view is present and 0 otherwise. For example, an empty list with two
     * childList items removes the main view and inserts the sub-task view at index 0. A sub-task
     * view that is already attached is not moved.
     */
    private void initUi(ResponseHomeworkCorrection value) {
        tvName.setText(value.campName);
        tvUsername.setText(value.campStudentName);
        tvTaskName.setText(value.taskSortName);
        int currentPosition=0;
        // The containsView checks stop repeated loads from adding the same view twice, which would
        // fail because a view can have only one parent.
        if (value.list.size() > 0) {
            if (!containsView(taskView.getItemView())) {
                llContainer.addView(taskView.getItemView(), 0);
            }
            currentPosition=1;
            taskAdapter.setNewData(value.list);
        } else {
            if (containsView(taskView.getItemView())) {
                llContainer.removeView(taskView.getItemView());
            }
        }
        if (value.childList.size() > 0) {
            if (!containsView(subTaskView.getItemView())) {
                llContainer.addView(subTaskView.getItemView(), currentPosition);
            }
            subTaskAdapter.setNewData(value.childList);
        } else {
            if (containsView(subTaskView.getItemView())) {
                llContainer.removeView(subTaskView.getItemView());
            }
        }

    }

    /**
     * Scans llContainer's direct children, comparing by identity. It returns false when the
     * container is empty.
     */
    private boolean containsView(View view) {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            if (llContainer.getChildAt(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the two ids under param1 and param2, the keys onCreate reads back.
     */
    public static void actionStart(Context context, int campTaskId, int userId) {
        Intent intent = new Intent(context, HomeworkCorrectionActivity.class);
        intent.putExtra("param1", campTaskId);
        intent.putExtra("param2", userId);
        context.startActivity(intent);
    }

    /**
     * The header's right text opens the review history for the same task and user ids.
     */
    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        //批改历史
        HomeworkReviewsActivity.actionStart(this,campTaskId,userId);
    }
}
