/*
 * Shows each child task group as a row with a nested list of homework items. Tapping an inner row
 * tells the host which homework, camp, inner position, group name and outer position were hit. The
 * outer list's layout and data come from the constructor.
 */
package com.syrozo.coe_coach.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

import java.util.List;

public class HomeworkSubTaskSta2Adapter extends BaseQuickAdapter<ResponseHomeworkCorrection.ChildList,BaseViewHolder>{

    private PriorityListener listener;

    public HomeworkSubTaskSta2Adapter(int layoutResId, List<ResponseHomeworkCorrection.ChildList> data,PriorityListener listener) {
        super(layoutResId,data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.ChildList item) {
        //rv列表
        helper.setText(R.id.tv_taskName,item.childTaskSortName);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SubDetailSta2Adapter subDetailAdapter = new SubDetailSta2Adapter(R.layout.item_homework_task_2, item.homeworkList);
        recyclerView.setAdapter(subDetailAdapter);

        // Whole-row clicks are used here rather than child-view clicks, so any tap on an inner row
        // fires. helper.getAdapterPosition() is read when the click happens, which gives the outer
        // row's position at that moment.
        subDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            listener.refreshPriorityUI(subDetailAdapter.getItem(position).homeworkId
                    ,subDetailAdapter.getItem(position).campId
                    ,position
                    ,item.childTaskSortName
                    ,helper.getAdapterPosition());
        });

    }

    /**
     * pos is the position inside the nested list and adapterPos is the outer row's position, so
     * the host gets both levels.
     */
    public interface PriorityListener{
        void refreshPriorityUI(int homeworkId,int campId,int pos,String subTaskName,int adapterPos);
    }
}
