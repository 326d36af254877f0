/*
 * Binds each task of a camp to a row that nests up to two lists: the task's own homework and its
 * child tasks. A click in either nested list opens HomeworkCorrectionActivity3 for that homework.
 * The extras are the ids, the task name, the camp name given at construction and one-based
 * position labels. The adapter keeps its own reference to the data list so that click handlers can
 * look items up by adapter position.
 */
package com.syrozo.coe_coach.adapter;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;
import com.syrozo.coe_coach.homework.HomeworkCorrectionActivity3;
import com.syrozo.coe_coach.homework.HomeworkItemView;

import java.util.List;

public class CampTask2Adapter extends BaseQuickAdapter<ResponseTaskHomework.TaskList, BaseViewHolder> {
    /**
     * These fields are overwritten on every bind, so they hold only the most recently bound row's
     * views and adapters. The click handlers do not read them; they use the captured helper and
     * item instead.
     */
    private LinearLayout llContainer;
    private HomeworkTaskSta2Adapter taskStaAdapter;
    private HomeworkSubTaskSta2Adapter taskSubStaAdapter;

    private HomeworkItemView taskStaView;
    private HomeworkItemView taskSubStaView;
    private String campName;

    /**
     * This is the same list that is handed to super; click handlers index it with the row's
     * adapter position at click time.
     */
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

        taskSubStaAdapter = new HomeworkSubTaskSta2Adapter(R.layout.item_sub_homework_task, item.childList, new HomeworkSubTaskSta2Adapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int homeworkId, int campId, int homeworkPosition, String taskName, int taskPosition) {
                Intent intent = new Intent(mContext, HomeworkCorrectionActivity3.class);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("campId", campId);
                intent.putExtra("taskName", taskName);
                intent.putExtra("campName", campName);
                // The label is one-based and built at click time. A row at adapter position 0 with
                // a child at taskPosition 2 gives "1.3".
                intent.putExtra("taskPosition", (helper.getAdapterPosition() + 1) + "." + (taskPosition + 1));
                intent.putExtra("homeworkPosition", homeworkPosition + 1);
                mContext.startActivity(intent);
            }
        });

        taskSubStaView = new HomeworkItemView(taskSubStaAdapter, llContainer, mContext);

        taskStaAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, HomeworkCorrectionActivity3.class);
            // The homework is fetched through data and the current adapter position rather than
            // from the bound item. The taskPosition label here is the row number alone, for
            // example "2" for position 1.
            intent.putExtra("homeworkId", data.get(helper.getAdapterPosition()).homeworkList.get(position).homeworkId);
            intent.putExtra("campId", data.get(helper.getAdapterPosition()).homeworkList.get(position).campId);
            intent.putExtra("taskName", item.taskSortName);
            intent.putExtra("campName", campName);
            intent.putExtra("taskPosition", "" + (helper.getAdapterPosition() + 1));
            intent.putExtra("homeworkPosition", position + 1);
            mContext.startActivity(intent);
        });

        // The homework list comes first, then the child list.
        // Both homeworkList and childList must be non-null, because size() is called on each.
        if (item.homeworkList.size() > 0) {
            llContainer.addView(taskStaView.getItemView());
            taskStaAdapter.setNewData(item.homeworkList);
        }

        if (item.childList.size() > 0) {
            llContainer.addView(taskSubStaView.getItemView());
            taskSubStaAdapter.setNewData(item.childList);
        }
    }


}
