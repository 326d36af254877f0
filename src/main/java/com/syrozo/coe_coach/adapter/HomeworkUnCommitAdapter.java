/*
 * Shows students who have not submitted homework as rows with their name and a round avatar. The
 * layout id and the starting list are passed in by the caller.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.syrozo.coe_coach.utils.GlideUtil;

import java.util.List;

public class HomeworkUnCommitAdapter extends BaseQuickAdapter<ResponseHomeworkTask.UnCommitList, BaseViewHolder> {
    public HomeworkUnCommitAdapter(int layoutResId, @Nullable List<ResponseHomeworkTask.UnCommitList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkTask.UnCommitList item) {
        helper.setText(R.id.tv_name, item.campStudentName);
        // Glide loads the avatar URL into the row's ImageView with the round avatar options.
        // Because Glide binds the request to the view, a recycled row's earlier load is replaced.
        Glide.with(mContext).load(item.touxiang)
                .apply(GlideUtil.getRoundAvatarOption())
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
