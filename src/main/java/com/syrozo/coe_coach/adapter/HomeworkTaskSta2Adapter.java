/*
 * Shows each homework requirement with counts of students who submitted, who did not submit and
 * whose work awaits comments. The layout and the list come from the constructor.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

import java.util.List;

public class HomeworkTaskSta2Adapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList,BaseViewHolder>{
    public HomeworkTaskSta2Adapter(int layoutResId, List<ResponseHomeworkCorrection.HomeworkList> list) {
        super(layoutResId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        // Numbering uses the adapter position plus one, so the row at position 2 reads as homework
        // 3, followed by its content.
        helper.setText(R.id.tv_name,"作业"+(helper.getAdapterPosition()+1)+"要求："+item.homeworkContent)
                .setText(R.id.tv_commit_num,item.commitHomework+"人")
                .setText(R.id.tv_un_commit_num,item.unCommitHomework+"人")
                .setText(R.id.tv_new_commit_num,item.unCommentCount+"人");
    }


}
