/*
 * Binds EachScore rows showing a name, score and content, with a progress bar filled from the
 * score.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.MajorLevelBean;

public class Hr01Adapter extends BaseQuickAdapter<MajorLevelBean.EachScore, BaseViewHolder> {
    public Hr01Adapter() {
        super(R.layout.item_hr_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorLevelBean.EachScore item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_score, item.score + "分")
                .setText(R.id.tv_content, item.content);
        ProgressBar pb = helper.getView(R.id.progressBar);
        // The score is scaled by ten and rounded, so 8.4 sets progress to 84, measured against the
        // bar's configured maximum.
        pb.setProgress((int)Math.round(item.score * 10.0));
    }
}
