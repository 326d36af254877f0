/*
 * Binds the same homework row as StuHomeworkTaskStaAdapter, but takes its layout and list from the
 * caller. StuHomeworkSubTaskStaAdapter creates one of these for each sub-task group's nested list.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;

import java.util.List;

public class StuSubDetailStaAdapter extends BaseQuickAdapter<ResponseStudentTaskStatistics.HomeworkList, BaseViewHolder> {
    public StuSubDetailStaAdapter(int layoutResId, @Nullable List<ResponseStudentTaskStatistics.HomeworkList> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStudentTaskStatistics.HomeworkList item) {
        // The label uses the item's sort value, so sort 4 reads "作业4", and the score is shown just
        // as received.
        helper.setText(R.id.tv_homework_num,"作业"+item.sort)
                .setText(R.id.tv_commit_time, "提交时间："+item.homeworkCommitTime)
                .setText(R.id.tv_score, "得分:"+item.campHomeworkScore);

        if ( item.del==0){
            helper.getView(R.id.tv_homework_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_homework_name, "作业："+item.homeworkName);
            // Only submitted rows register ll_tag, so only they send taps to the nested-list click
            // handler and on to the parent's PriorityListener.
            helper.addOnClickListener(R.id.ll_tag);
            helper.setText(R.id.tv_status,"已提交");
        }else{
            helper.getView(R.id.tv_homework_name).setVisibility(View.GONE);
            helper.setText(R.id.tv_status,"未提交");
        }
        // The good tag is set after the status branch, so it is shown when homeworkIsGreat is 1
        // for submitted and unsubmitted rows alike.
        helper.setVisible(R.id.tv_good_tag, item.homeworkIsGreat == 1);
    }
}
