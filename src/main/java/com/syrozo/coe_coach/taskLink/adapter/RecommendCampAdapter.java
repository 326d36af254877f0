/*
 * Binds recommended training camp entries from ResponseCareerRecommend.CampList into
 * item_plan_camp. Each row shows the camp name, its type tag and a learner count built as
 * totalCount plus 人已学习.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.ResponseCareerRecommend;

/**
 * 推荐训练营
 */

public class RecommendCampAdapter extends BaseQuickAdapter<ResponseCareerRecommend.CampList, BaseViewHolder> {


    public RecommendCampAdapter() {
        super(R.layout.item_plan_camp);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCareerRecommend.CampList item) {
        // A null entry is skipped. The row then keeps whatever the layout or a previous bind left
        // in its views.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_camp_name,item.campName)
                .setText(R.id.tv_content,item.totalCount+"人已学习")
                .setText(R.id.tv_camp_tag,item.campTypeName);
    }
}
