/*
 * Binds each MajorLevelBean.CurrentList row into item_hr_2. It fills the title, score, current
 * score (with 分) and percentage texts. It then sizes two bar views so each width is proportional
 * to its value on a 0–10 scale across a 170 dp track.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.utils.CommonUtils;

public class Hr02Adapter extends BaseQuickAdapter<MajorLevelBean.CurrentList, BaseViewHolder> {

    public Hr02Adapter() {
        super(R.layout.item_hr_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorLevelBean.CurrentList item) {
        helper.setText(R.id.tv_name,item.title)
                .setText(R.id.tv_score_1,item.score)
                .setText(R.id.tv_score_2,item.currentScore+"分")
                .setText(R.id.tv_percent,item.percentage+"%");
        View view = helper.getView(R.id.view_l);

        // Full track width in pixels, reached by a value of 10. Where 170 dp is 510 px, a score of
        // 7.5 gives round(7.5*510/10) = round(382.5) = 383 px.
        int width = CommonUtils.dp2px(mContext, 170+0);

        ViewGroup.LayoutParams scoreParams = view.getLayoutParams();

        // score must be a numeric string, because parseDouble throws NumberFormatException
        // otherwise.
        scoreParams.width = (int)Math.round((Double.parseDouble(item.score)*width)/10);
        view.setLayoutParams(scoreParams);

        View view_2 = helper.getView(R.id.view_2);
        ViewGroup.LayoutParams currentScoreParams = view_2.getLayoutParams();
        // currentScore uses the same track and scale, so both bars are directly comparable.
        currentScoreParams.width=(int)Math.round((Double.parseDouble(item.currentScore)*width)/10);
        view_2.setLayoutParams(currentScoreParams);
    }

}
