/*
 * Binds each recommended study item to a row that shows its cover image, loaded with the shared
 * course option, and its audioName as text.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.ResponseCareerRecommend;
import com.syrozo.coe_coach.utils.GlideUtil;

public class RecommendLearnAdapter extends BaseQuickAdapter<ResponseCareerRecommend.StudyList, BaseViewHolder> {

    public RecommendLearnAdapter() {
        // No initial data is given here; only the row layout is fixed.
        super(R.layout.item_recommend_learn);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCareerRecommend.StudyList item) {
        // Glide replaces any earlier load on this ImageView, so recycled rows do not show an old
        // cover.
        Glide.with(mContext).load(item.image).apply(GlideUtil.getCourseOption()).into(((ImageView) helper.getView(R.id.image)));
        helper.setText(R.id.content, item.audioName);
    }
}
