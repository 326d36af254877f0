/*
 * Binds one string per row into the shared single-text row layout.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;

public class Eq04Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Eq04Adapter() {
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Unlike CommonTextAdapter, a null string is passed straight to setText.
        helper.setText(R.id.tv_content_1, item);
    }
}
