/*
 * Binds one CommonLinkBean per list row, filling seven text views with the person's details and
 * scores. It also registers two child views as clickable, so the screen that owns the adapter can
 * handle their taps separately from a tap on the whole row.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class CareerAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public CareerAdapter() {
        super(R.layout.item_career);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        // The jianli and superjianli views reach the adapter's item-child click listener, which
        // receives the clicked view id and the row position.
        helper.setText(R.id.name, item.username)
                .setText(R.id.phone, item.cellphone)
                .setText(R.id.position, item.presentPost)
                .setText(R.id.time, item.cTime)
                .setText(R.id.zhuanye, item.majorScore)
                .setText(R.id.renge, item.percentage)
                .setText(R.id.qingshang, item.eqScore)
                .addOnClickListener(R.id.jianli)
                .addOnClickListener(R.id.superjianli);
    }
}
