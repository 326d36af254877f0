/*
 * Binds CommonLinkBean rows showing a name, time and summary text, plus a StarBar set to the
 * bean's totalStar value with its enable flag switched off.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.utils.StarBar;

public class CareerDiaoyanAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public CareerDiaoyanAdapter() {
        super(R.layout.item_diaoyan);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_time, item.cTime)
                .setText(R.id.tv_current_salary, item.summary);
        StarBar starBar = helper.getView(R.id.starbar);
        // These StarBar settings are applied again on every bind, because recycled holders reuse
        // the same StarBar instance, and they are set before setStarMark supplies the value.
        starBar.setIntegerMark(false);
        starBar.enable = false;
        starBar.setStarMark(item.totalStar);
    }
}
