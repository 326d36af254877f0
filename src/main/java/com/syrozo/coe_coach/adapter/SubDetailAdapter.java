/*
 * Lists homework submissions awaiting correction, with each row's name, commit time, sequence
 * taken from item.sort, and score with a grade suffix. Taps on the correct button, tag area and
 * homework name are registered as child clicks. They reach whichever OnItemChildClickListener the
 * host sets on this adapter.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

import java.util.List;

/**
 * 作业批改
 */
public class SubDetailAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList, BaseViewHolder> {

    public SubDetailAdapter(int layoutResId, @Nullable List<ResponseHomeworkCorrection.HomeworkList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        helper.setText(R.id.tv_homework_name, item.homeworkName)
              .setText(R.id.tv_commit_time, "提交时间：" + item.homeworkCommitTime)
              .setText(R.id.tv_homework_num, "作业：" + item.sort);
        // homeworkIsGreat 1 adds (优秀) and 3 adds (收藏级). Any other value, such as 0 or 2, shows the
        // bare score, e.g. "得分:85".
        if (item.homeworkIsGreat == 1) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(优秀)");
        } else if (item.homeworkIsGreat == 3) {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore + "(收藏级)");
        } else {
            helper.setText(R.id.tv_score, "得分:" + item.campHomeworkScore);
        }

        // Registering these ids makes BaseQuickAdapter report taps on them to the host's
        // child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_correction_homework);
        helper.addOnClickListener(R.id.ll_tag);
        helper.addOnClickListener(R.id.tv_homework_name);
    }
}
