/*
 * Binds each child task group to a row with a nested list of homework summaries built by
 * SubDetailStaAdapter. Only taps on the tv_see view inside a nested row reach the host, carrying
 * the homework id, camp id, inner position and group name.
 */
package com.syrozo.coe_coach.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkSubTaskStaAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.ChildList,BaseViewHolder>{

    /**
     * Host callback given at construction; it is invoked from each nested adapter's click handler.
     */
    private PriorityListener listener;

    public HomeworkSubTaskStaAdapter(PriorityListener listener) {
        super(R.layout.item_sub_homework_task);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.ChildList item) {
        //rv列表
        helper.setText(R.id.tv_taskName,item.childTaskSortName);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SubDetailStaAdapter subDetailAdapter = new SubDetailStaAdapter(R.layout.item_homework_task, item.homeworkList);
        recyclerView.setAdapter(subDetailAdapter);
        // The switch matches only tv_see, so a click on any other view id passing through this
        // handler does nothing.
        subDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_see:
                    listener.refreshPriorityUI(subDetailAdapter.getItem(position).homeworkId
                            ,subDetailAdapter.getItem(position).campId
                            ,position
                            ,item.childTaskSortName);
                    break;

            }
        });
    }

    /**
     * pos counts within the nested list, so equal values can come from different groups.
     * subTaskName is the only group detail sent.
     */
    public interface PriorityListener{
        void refreshPriorityUI(int homeworkId,int campId,int pos,String subTaskName);
    }
}
