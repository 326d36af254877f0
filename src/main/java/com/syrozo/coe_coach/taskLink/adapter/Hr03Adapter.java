/*
 * Binds each MajorLevelBean.TargetList row into the same item_hr_2 layout used for current scores.
 * It shows title, score, target score (with 分) and percentage. It sizes two bars on a 0–10 scale
 * across a 170 dp track. Unlike Hr02Adapter, it paints the second bar orange.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.utils.CommonUtils;

public class Hr03Adapter extends BaseQuickAdapter<MajorLevelBean.TargetList, BaseViewHolder> {

    public Hr03Adapter() {
        super(R.layout.item_hr_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorLevelBean.TargetList item) {
        helper.setText(R.id.tv_name,item.title)
                .setText(R.id.tv_score_1,item.score)
                .setText(R.id.tv_score_2,item.targetScore+"分")
                .setText(R.id.tv_percent,item.percentage+"%");
        View view = helper.getView(R.id.view_l);
        View view_2 = helper.getView(R.id.view_2);

        int width = CommonUtils.dp2px(mContext, 170+0);

        // The colour is applied on each bind, before the bar is resized.
        view_2.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange));

        ViewGroup.LayoutParams scoreParams = view.getLayoutParams();

        scoreParams.width = (int)Math.round((Double.parseDouble(item.score)*width)/10);
        view.setLayoutParams(scoreParams);


        ViewGroup.LayoutParams targetScoreParams = view_2.getLayoutParams();
        // The target score shares the scale with score. With 170 dp = 340 px, a target of 8 gives
        // round(8*340/10) = 272 px. A value above 10 makes the bar wider than the track.
        targetScoreParams.width=(int)Math.round((Double.parseDouble(item.targetScore)*width)/10);
        view_2.setLayoutParams(targetScoreParams);
    }

}
