/*
 * Binds MajorLevelBean.TargetList rows into item_major, showing score and target score with 分 plus
 * the percentage. It stripes row backgrounds white and gray by position. It marks each row with an
 * up or down icon by comparing score with target score.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.MajorLevelBean;

public class MajorAdapter extends BaseQuickAdapter<MajorLevelBean.TargetList, BaseViewHolder> {

    public MajorAdapter() {
        super(R.layout.item_major);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorLevelBean.TargetList item) {
        // The position decides the stripe: rows 0, 1, 2 read white, gray, white. A holder with no
        // position (-1) gives -1 % 2 = -1 in Java. No case then matches, and the background keeps
        // whatever it had.
        int adapterPosition = helper.getAdapterPosition();

        helper.setText(R.id.tv_name,item.title)
                .setText(R.id.tv_score,item.score+"分")
                .setText(R.id.tv_match,item.targetScore+"分")
                .setText(R.id.tv_percent,item.percentage+"%");

        RelativeLayout rlLayout = helper.getView(R.id.rl_layout);
        ImageView ivTag = helper.getView(R.id.iv_tag);

        switch (adapterPosition % 2) {
            case 0:
                rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                break;
            case 1:
                rlLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_app));
                break;
        }

        // Both strings must parse as numbers, or parseDouble throws NumberFormatException.
        double targetScore = Double.parseDouble(item.targetScore);
        double score = Double.parseDouble(item.score);
        // Equality counts as meeting the target. Score 6 against target 6 shows img_up, while 5.5
        // against 6 shows img_down.
        if (score >= targetScore) {
            ivTag.setImageResource(R.mipmap.img_up);
        }else{
            ivTag.setImageResource(R.mipmap.img_down);
        }

    }
}
