/*
 * Binds rows that are lists of strings, showing the first two entries in two text views.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;

import java.util.ArrayList;

public class CareerMatchAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {
    public CareerMatchAdapter() {
        super(R.layout.item_career_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<String> item) {
        // Each row list needs at least two entries, or get throws IndexOutOfBoundsException; a
        // null entry shows as empty text.
        helper.setText(R.id.tv_content_1, (item.get(0) != null) ? item.get(0) : "");
        helper.setText(R.id.tv_content_2, (item.get(1) != null) ? item.get(1) : "");
    }
}
