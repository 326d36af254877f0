/*
 * Shows per-homework counts of students who submitted and who did not. The row number comes from
 * the adapter position rather than item.sort. The tv_see button is reported to the host as a child
 * click.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

import java.util.List;

/**
 * 作业统计
 */
public class SubDetailStaAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList, BaseViewHolder> {

    public SubDetailStaAdapter(int layoutResId, @Nullable List<ResponseHomeworkCorrection.HomeworkList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        // The first row reads 作业1 however the items are sorted, because the number is the adapter
        // position plus one.
        helper.setText(R.id.tv_name, "作业" + (helper.getAdapterPosition() + 1))
              .setText(R.id.tv_commit_num, item.commitHomework + "人")
              .setText(R.id.tv_un_commit_num, item.unCommitHomework + "人");
        // The host's child-click listener receives tv_see taps with this row's position.
        helper.addOnClickListener(R.id.tv_see);
    }
}
