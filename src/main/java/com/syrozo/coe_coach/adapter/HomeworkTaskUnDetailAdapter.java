/*
 * Fills each row of a homework task's detail list for a student who has not submitted yet. The
 * name comes from the item, while score, submit time and status are fixed placeholder texts, so no
 * per-item score or time is read.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

import java.util.List;

public class HomeworkTaskUnDetailAdapter extends BaseQuickAdapter<ResponseHomeworkTask.UnCommitList, BaseViewHolder> {
    public HomeworkTaskUnDetailAdapter(int layoutResId, @Nullable List<ResponseHomeworkTask.UnCommitList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkTask.UnCommitList item) {
        helper.setText(R.id.tv_name, item.campStudentName)
                .setText(R.id.tv_score, "得分: --")   //得分
                .setText(R.id.tv_commit_time, "提交时间: ---")       //提交时间
                .setText(R.id.tv_commit_status, "未提交");
        // The status color and the hidden correction area are set again on every bind, so a
        // recycled row always shows this unsubmitted styling and never keeps styling from an
        // earlier bind.
        TextView tv_commit_status = helper.getView(R.id.tv_commit_status);
        tv_commit_status.setTextColor(mContext.getResources().getColor(R.color.juce));
        helper.getView(R.id.ll_correction).setVisibility(View.GONE);
    }
}
