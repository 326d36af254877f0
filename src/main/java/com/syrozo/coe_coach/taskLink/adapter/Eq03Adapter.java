/*
 * Binds one Advise item per row, showing its content in the shared single-text row layout.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.EQBean;

public class Eq03Adapter extends BaseQuickAdapter<EQBean.Advise, BaseViewHolder> {
    public Eq03Adapter() {
        // Reuses the same row layout as CommonTextAdapter, so both lists look alike.
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, EQBean.Advise item) {
        helper.setText(R.id.tv_content_1, item.content);
    }
}
