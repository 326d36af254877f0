/*
 * Shows each teaching-aid entry's title in a single text view.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

/**
 * 教具
 */
public class TeachToolAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.ConnectInfoList, BaseViewHolder> {

    public TeachToolAdapter(int layoutResId, @Nullable List<ResponseCoachMyCampSet.ConnectInfoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.ConnectInfoList item) {
        // No child clicks are registered here, so any tap handling relies on the host's item click
        // listener.
        helper.setText(R.id.tv_name, item.title);
    }
}
