/*
 * Lists homework that has already been corrected. Each row adds the comment time and comment text
 * to the name, commit time, sequence and graded score. Only the correct button and the tag area
 * report child clicks; unlike the pending list, the homework name is not clickable.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

import java.util.List;

/**
 * 已批改作业
 */
public class SubDetailSeeAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList, BaseViewHolder> {


    public SubDetailSeeAdapter(int layoutResId, @Nullable List<ResponseHomeworkCorrection.HomeworkList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        helper.setText(R.id.tv_homework_name, item.homeworkName)
              .setText(R.id.tv_commit_time, "提交时间：" + item.homeworkCommitTime)
              .setText(R.id.tv_comment_time, item.commentsTime)
              .setText(R.id.tv_comment, item.comments)
              .setText(R.id.tv_homework_num, "作业：" + item.sort);
        // Grade suffix mapping: 1 adds (优秀), 3 adds (收藏级), and any other value shows the score
        // alone.
        if (item.homeworkIsGreat == 1) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(优秀)");
        } else if (item.homeworkIsGreat == 3) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(收藏级)");
        } else {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore);
        }

        helper.addOnClickListener(R.id.tv_correction_homework);
        helper.addOnClickListener(R.id.ll_tag);
    }
}
