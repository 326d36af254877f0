/*
 * Binds a CommonLinkBean person row into item_renge. It shows contact details, present post, the
 * match percentage, the matched post name and nine individual scores. It also registers the
 * matched-post label as a child click target, so listeners on this adapter receive taps on it.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class NineAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {

    public NineAdapter() {
        super(R.layout.item_renge);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        // The matched-post label falls back to presentPost when targetPostName is null or empty.
        // scoreList must hold at least nine entries. Indexes 0 to 8 fill score1 to score9 in
        // order, and a shorter list makes get throw IndexOutOfBoundsException.
        helper.setText(R.id.name,item.username)
                .setText(R.id.phone,item.cellphone)
                .setText(R.id.target,item.presentPost)
                .setText(R.id.pipeidu,"职位匹配度:"+item.percentage+"%")
                .setText(R.id.pipeizhiye,TextUtils.isEmpty(item.targetPostName)?item.presentPost:item.targetPostName)
                .setText(R.id.time,item.cTime)
                .setText(R.id.score1,item.scoreList.get(0).score)
                .setText(R.id.score2,item.scoreList.get(1).score)
                .setText(R.id.score3,item.scoreList.get(2).score)
                .setText(R.id.score4,item.scoreList.get(3).score)
                .setText(R.id.score5,item.scoreList.get(4).score)
                .setText(R.id.score6,item.scoreList.get(5).score)
                .setText(R.id.score7,item.scoreList.get(6).score)
                .setText(R.id.score8,item.scoreList.get(7).score)
                .setText(R.id.score9,item.scoreList.get(8).score)
                .addOnClickListener(R.id.pipeizhiye);
    }

}
