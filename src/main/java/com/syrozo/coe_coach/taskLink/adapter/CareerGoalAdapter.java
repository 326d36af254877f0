/*
 * Binds CommonLinkBean rows showing name, time and the current post and salary, each behind a
 * fixed label prefix.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class CareerGoalAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public CareerGoalAdapter() {
        super(R.layout.item_goal_sta);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        // The prefixes are joined by concatenation, so a null post or salary appears as the label
        // followed by "null".
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_time, item.cTime)
                .setText(R.id.tv_current_post, "当前职业：" + item.presentPost)
                .setText(R.id.tv_current_salary, "当前薪资：" + item.presentSalary);
    }
}
