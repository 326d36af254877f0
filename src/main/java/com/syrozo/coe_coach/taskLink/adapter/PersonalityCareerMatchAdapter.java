/*
 * Renders each NineBean.Fraction as a column in item_personality_career_match, showing the
 * percentage and post name. A spacer view's height is set from the score, shrinking as the score
 * rises. The image resource and the text colour of both labels cycle through four matching styles
 * by adapter position.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.utils.CommonUtils;

/**
 * 职业匹配
 */

public class PersonalityCareerMatchAdapter extends BaseQuickAdapter<NineBean.Fraction, BaseViewHolder> {


    public PersonalityCareerMatchAdapter() {
        super(R.layout.item_personality_career_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, NineBean.Fraction item) {
        helper.setText(R.id.tv_num, item.score +"%" );
        helper.setText(R.id.tv_name, item.postName);
        //根据得分来让这个图片超出之上有多高
        View view = helper.getView(R.id.view_tag);
        TextView num = helper.getView(R.id.tv_num);
        TextView name = helper.getView(R.id.tv_name);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The spacer takes the unused share of a 64 dp span. Where 64 dp is 128 px, score 75 gives
        // 128*(100-75)/100 = 32 px. Score 100 gives 0 and score 0 the full 128 px. Integer
        // arithmetic truncates, and score must be an integer string, since parseInt rejects values
        // such as 75.5.
        int height = CommonUtils.dp2px(mContext, 64);
        int score = Integer.parseInt(item.score);
        lp.height = height*(100-score)/100;
        view.setLayoutParams(lp);

        //按位置循环使用4种颜色
        switch (helper.getAdapterPosition()%4) {
            case 0:
                // Glide loads the local drawable into iv_img asynchronously, replacing any image a
                // recycled holder was showing.
                Glide.with(mContext).load(R.mipmap.rectangle_1).into((ImageView)helper.getView(R.id.iv_img));
                num.setTextColor(mContext.getResources().getColor(R.color.color_match_1));
                name.setTextColor(mContext.getResources().getColor(R.color.color_match_1));

                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.rectangle_2).into((ImageView)helper.getView(R.id.iv_img));
                num.setTextColor(mContext.getResources().getColor(R.color.color_match_2));
                name.setTextColor(mContext.getResources().getColor(R.color.color_match_2));
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.rectangle_3).into((ImageView)helper.getView(R.id.iv_img));
                num.setTextColor(mContext.getResources().getColor(R.color.color_match_3));
                name.setTextColor(mContext.getResources().getColor(R.color.color_match_3));
                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.rectangle_4).into((ImageView)helper.getView(R.id.iv_img));
                num.setTextColor(mContext.getResources().getColor(R.color.color_match_4));
                name.setTextColor(mContext.getResources().getColor(R.color.color_match_4));
                break;
        }

    }

}
