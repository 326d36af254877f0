/*
 * Renders one homework submission per row with its title, submit time, sequence label and a score
 * whose suffix depends on the excellence flag. Correction, tag and title views are registered as
 * child clicks. HomeworkSubTaskAdapter gives SubDetailAdapter this same row layout, and its
 * handler acts on these three ids.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkTaskAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.MList, BaseViewHolder> {
    public HomeworkTaskAdapter() {
        super(R.layout.item_homework_correction);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.MList item) {
        helper.setText(R.id.tv_homework_name, item.homeworkName)
                .setText(R.id.tv_commit_time, "提交时间：" + item.homeworkCommitTime)
                .setText(R.id.tv_homework_num, "作业" + item.sort + ":");

        // Flags 1 and 3 add distinct tags, and every other value shows the score alone.
        if (item.homeworkIsGreat == 1) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(优秀)");
        } else if (item.homeworkIsGreat == 3) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(收藏级)");
        } else {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore);
        }


        helper.addOnClickListener(R.id.tv_correction_homework);
        helper.addOnClickListener(R.id.ll_tag);
        helper.addOnClickListener(R.id.tv_homework_name);

    }


}
