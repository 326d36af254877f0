/*
 * Binds a CommonLinkBean person row into item_zhuanye with name, phone, current post and time. It
 * fills a nested list inside the row with that person's scoreList through HrProScoreAdapter.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class HrProAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {

    public HrProAdapter() {
        super(R.layout.item_zhuanye);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        helper.setText(R.id.name,item.username)
                .setText(R.id.phone,item.cellphone)
                .setText(R.id.position,item.presentPost)
                .setText(R.id.time,item.cTime);
        // A new layout manager and adapter are attached on each bind. A recycled row therefore
        // shows the scores of the item it is now bound to, not those of its previous item.
        RecyclerView scores = helper.getView(R.id.scores);
        scores.setLayoutManager(new LinearLayoutManager(mContext));
        scores.setAdapter(new HrProScoreAdapter(item.scoreList));
    }
}
