/*
 * Binds one plain string per row into a single text view.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;

public class CommonTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommonTextAdapter() {
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null string is shown as empty text.
        helper.setText(R.id.tv_content_1, item == null ? "" : item);
    }
}
