/*
 * Shows a student's homework rows with number, submit time, score and a good-work tag. The del
 * flag decides whether a row shows as submitted with its name and a tappable tag, or as not
 * submitted.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;

public class StuHomeworkTaskStaAdapter extends BaseQuickAdapter<ResponseStudentTaskStatistics.HomeworkList, BaseViewHolder> {
    public StuHomeworkTaskStaAdapter() {
        super(R.layout.item_student_homework_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStudentTaskStatistics.HomeworkList item) {
        // The number is the item's sort value, not its position, so sort 2 reads "作业2" wherever
        // the row sits.
        helper.setText(R.id.tv_homework_num, "作业" + item.sort)
                .setText(R.id.tv_commit_time, "提交时间：" + item.homeworkCommitTime)
                .setText(R.id.tv_score, "得分:" + item.campHomeworkScore);
        // The good tag shows only when homeworkIsGreat is 1, and is hidden for any other value.
        helper.setVisible(R.id.tv_good_tag, item.homeworkIsGreat == 1);
        // del 0 is treated as submitted; any other value as not submitted, which hides the name
        // and leaves ll_tag unregistered.
        if (item.del == 0) {
            helper.getView(R.id.tv_homework_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_homework_name, "作业：" + item.homeworkName);
            helper.addOnClickListener(R.id.ll_tag);

            helper.setText(R.id.tv_status, "已提交");
        } else {
            helper.getView(R.id.tv_homework_name).setVisibility(View.GONE);
            helper.setText(R.id.tv_status, "未提交");
        }
    }
}
