/*
 * Binds CommonLinkBean rows showing a person's details, with a nested vertical list of that
 * person's scores built inside each row.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class EqAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public EqAdapter() {
        super(R.layout.item_zhuanye);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        helper.setText(R.id.name, item.username)
                .setText(R.id.phone, item.cellphone)
                .setText(R.id.position, item.presentPost)
                .setText(R.id.time, item.cTime);
        RecyclerView rv = helper.getView(R.id.scores);
        // A new layout manager and a new HrProScoreAdapter are created on every bind, so a
        // recycled row always shows the scoreList of the item now bound to it.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new HrProScoreAdapter(item.scoreList));
    }
}
