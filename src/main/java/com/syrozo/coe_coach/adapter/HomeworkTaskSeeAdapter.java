/*
 * Read-only display of a graded submission per row: the title, submit time, comment time and text,
 * sequence label, and a score with a suffix from the excellence flag. Correction and tag views are
 * registered as child clicks, but the title is not, unlike in HomeworkTaskAdapter.
 * HomeworkSubTaskSeeAdapter's nested lists use this same layout.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkTaskSeeAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.MList, BaseViewHolder> {
    public HomeworkTaskSeeAdapter() {
        super(R.layout.item_homework_correction_see);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.MList item) {
        helper.setText(R.id.tv_homework_name, item.homeworkName)
                .setText(R.id.tv_commit_time, "提交时间：" + item.homeworkCommitTime)
                .setText(R.id.tv_comment_time, item.commentsTime)
                .setText(R.id.tv_comment, item.comments)
                .setText(R.id.tv_homework_num, "作业" + item.sort + "：");

        // Only flags 1 and 3 add a tag to the score text, and any other value shows the bare
        // score.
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
