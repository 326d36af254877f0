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
public class SubDetailSta2Adapter extends BaseQuickAdapter<ResponseHomeworkCorrection.HomeworkList, BaseViewHolder> {

    public SubDetailSta2Adapter(int layoutResId, @Nullable List<ResponseHomeworkCorrection.HomeworkList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.HomeworkList item) {
        // The number comes from the adapter position, not item.sort, so the first row reads 作业1.
        // The third count shows unCommentCount, the new submissions column.
        helper.setText(R.id.tv_name, "作业" + (helper.getAdapterPosition() + 1) + "要求：" + item.homeworkContent)
              .setText(R.id.tv_commit_num, item.commitHomework + "人")
              .setText(R.id.tv_un_commit_num, item.unCommitHomework + "人")
              .setText(R.id.tv_new_commit_num, item.unCommentCount + "人");
    }
}
