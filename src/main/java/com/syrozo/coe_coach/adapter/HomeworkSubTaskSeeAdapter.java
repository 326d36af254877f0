/*
 * Read-only variant of the subtask list. Each row shows the subtask name and a nested list of
 * submissions through SubDetailSeeAdapter, and no click handling is wired here.
 */
package com.syrozo.coe_coach.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkSubTaskSeeAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.ChildList,BaseViewHolder>{



    public HomeworkSubTaskSeeAdapter() {
        super(R.layout.item_sub_homework_correction);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.ChildList item) {
        //rv列表

        helper.setText(R.id.tv_taskName,item.taskSortName);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is made on each bind, so after recycling the inner list reflects
        // this row's homeworkList.
        SubDetailSeeAdapter subDetailAdapter = new SubDetailSeeAdapter(R.layout.item_homework_correction_see, item.homeworkList);
        recyclerView.setAdapter(subDetailAdapter);
    }

}
