/*
 * Summarises each homework with submitted and unsubmitted counts, numbering rows from the adapter
 * position plus one.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkTaskStaAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList,BaseViewHolder>{
    public HomeworkTaskStaAdapter() {
        super(R.layout.item_homework_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        helper.setText(R.id.tv_name,"作业"+(helper.getAdapterPosition()+1))
                .setText(R.id.tv_commit_num,item.commitHomework+"人")
                .setText(R.id.tv_un_commit_num,item.unCommitHomework+"人");
        // HomeworkSubTaskStaAdapter's nested lists use this same row layout, and their click
        // handler reacts only to tv_see.
        helper.addOnClickListener(R.id.tv_see);
    }


}
