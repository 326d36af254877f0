/*
 * Binds one DominantPersonality entry per row, showing its name and value side by side.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.NineBean;

public class CorePersonalityAdapter extends BaseQuickAdapter<NineBean.DominantPersonality, BaseViewHolder> {
    public CorePersonalityAdapter() {
        super(R.layout.item_core_personality);
    }

    @Override
    protected void convert(BaseViewHolder helper, NineBean.DominantPersonality item) {
        // A null name or value shows as empty text, so a recycled row never keeps the previous
        // entry's text.
        helper.setText(R.id.tv_content_1, (item.name != null) ? item.name : "");
        helper.setText(R.id.tv_content_2, (item.value != null) ? item.value : "");
    }
}
