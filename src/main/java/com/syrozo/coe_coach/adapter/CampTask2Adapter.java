package com.syrozo.coe_coach.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;
import com.syrozo.coe_coach.homework.HomeworkCorrectionActivity3;
import com.syrozo.coe_coach.homework.HomeworkItemView;

import java.util.List;

/**
 * Each task group can hold up to two nested lists in ll_container: direct homework first, then
 * child tasks.
 */
public class CampTask2Adapter extends BaseQuickAdapter<ResponseTaskHomework.TaskList, BaseViewHolder> {
    private LinearLayout llContainer;
    private HomeworkTaskSta2Adapter taskStaAdapter;
    private HomeworkSubTaskSta2Adapter taskSubStaAdapter;

    private HomeworkItemView taskStaView;
    private HomeworkItemView taskSubStaView;
    private String campName;

    private List<ResponseTaskHomework.TaskList> data;

    public CampTask2Adapter(int layoutResId, List<ResponseTaskHomework.TaskList> data, String campName) {
        super(layoutResId, data);
        this.campName = campName;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseTaskHomework.TaskList item) {
        helper.setText(R.id.tv_taskName, item.taskSortName);
        // Rows are recycled and every bind makes new nested lists, so the container is emptied
        // first. A view is added only when its list has entries.
        llContainer = helper.getView(R.id.ll_container);
        llContainer.removeAllViews();

        taskStaAdapter = new HomeworkTaskSta2Adapter(R.layout.item_homework_task_2, item.homeworkList);
        taskStaView = new HomeworkItemView(taskStaAdapter, llContainer, mContext);

        // Child-task clicks send a two-level position. For example, row 1 with child 2 (both
        // zero-based) gives "2.3".
        taskSubStaAdapter = new HomeworkSubTaskSta2Adapter(R.layout.item_sub_homework_task, item.childList, new HomeworkSubTaskSta2Adapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int homeworkId, int campId, int homeworkPosition, String taskName, int taskPosition) {
                Intent intent = new Intent(mContext, HomeworkCorrectionActivity3.class);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("campId", campId);
                intent.putExtra("taskName", taskName);
                intent.putExtra("campName", campName);
                intent.putExtra("taskPosition", (helper.getAdapterPosition() + 1) + "." + (taskPosition + 1));
                intent.putExtra("homeworkPosition", homeworkPosition + 1);
                mContext.startActivity(intent);
            }
        });

        taskSubStaView = new HomeworkItemView(taskSubStaAdapter, llContainer, mContext);

        // Plain homework clicks send a single-level position; row 0 gives "1". homeworkPosition is
        // one-based here too.
        taskStaAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, HomeworkCorrectionActivity3.class);
            // data is the same list given to super, so indexing it by adapter position reads this
            // row's entry.
            intent.putExtra("homeworkId", data.get(helper.getAdapterPosition()).homeworkList.get(position).homeworkId);
            intent.putExtra("campId", data.get(helper.getAdapterPosition()).homeworkList.get(position).campId);
            intent.putExtra("taskName", item.taskSortName);
            intent.putExtra("campName", campName);
            intent.putExtra("taskPosition", "" + (helper.getAdapterPosition() + 1));
            intent.putExtra("homeworkPosition", position + 1);
            mContext.startActivity(intent);
        });

        // index is where the child list is inserted. It is 0 when no homework list is shown and 1
        // when the child list follows it.
        int index = 0;
        // Both homeworkList and childList must be non-null, because size() is called on each.
        if (item.homeworkList.size() > 0) {
            if (!containsView(taskStaView.getItemView()))
                llContainer.addView(taskStaView.getItemView(), 0);
            taskStaAdapter.setNewData(item.homeworkList);
            index++;
        } else {
            if (containsView(taskStaView.getItemView()))
                llContainer.removeView(taskStaView.getItemView());
        }

        if (item.childList.size() > 0) {
            if (!containsView(taskSubStaView.getItemView()))
                llContainer.addView(taskSubStaView.getItemView(), index);
            taskSubStaAdapter.setNewData(item.childList);
        } else {
            if (containsView(taskSubStaView.getItemView()))
                llContainer.removeView(taskSubStaView.getItemView());
        }


    }


    /**
     * Compares by identity and checks direct children only.
     */
    private boolean containsView(View view) {
        boolean result = false;
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            if (llContainer.getChildAt(i) == view) {
                result = true;
                break;
            }
        }
        return result;
    }


}
