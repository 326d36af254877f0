/*
 * Shows sub-task groups for a student's homework, each with a title and its own nested list of
 * homework rows. The nested list is built by StuSubDetailStaAdapter from the group's homework
 * list. Taps on a nested row's tag are passed to the PriorityListener given at construction, so
 * the screen can update priority.
 */
package com.syrozo.coe_coach.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;

public class StuHomeworkSubTaskStaAdapter extends BaseQuickAdapter<ResponseStudentTaskStatistics.ChildList, BaseViewHolder> {
    /**
     * Given once at construction and called for every tag tap in any group's nested list; it must
     * not be null when a tap happens.
     */
    private PriorityListener listener;

    public StuHomeworkSubTaskStaAdapter(PriorityListener listener) {
        super(R.layout.item_sub_homework_task);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStudentTaskStatistics.ChildList item) {
        helper.setText(R.id.tv_taskName, item.taskSortName);
        // Each bind gives the nested RecyclerView a new layout manager and a new adapter. A
        // recycled row therefore shows only the current group's homework list.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        StuSubDetailStaAdapter adapter = new StuSubDetailStaAdapter(R.layout.item_student_homework_statistics, item.homeworkList);
        recyclerView.setAdapter(adapter);
        // The nested adapter registers ll_tag only for submitted rows (del 0), so only those reach
        // this handler. The sort number is passed as text, so sort 3 is sent as "3".
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_tag:
                    listener.refreshPriorityUI(adapter.getItem(position).homeworkId, adapter.getItem(position).userId, adapter.getItem(position).sort + "");
                    break;
            }
        });
    }

    /**
     * Callback that receives the homework id, user id and sort text of a tapped tag.
     */
    public interface PriorityListener {
        void refreshPriorityUI(int homeworkId, String userId, String sort);
    }
}
