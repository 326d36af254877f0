/*
 * Binds CommonLinkBean rows with a name and a line of study and homework progress. One constructor
 * flag hides or shows the label and percentage views on every row, and a remind view is registered
 * for child clicks.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class CommonUnAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    /**
     * Fixed at construction and applied alike to every row the adapter binds.
     */
    private boolean showLable;

    public CommonUnAdapter(boolean showLabel) {
        super(R.layout.item_un_test);
        showLable = showLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        helper.setText(R.id.tv_name, item.username);
        helper.setText(R.id.tv_content, "学习进度：" + item.studyPercentage + "  作业提交：" + item.connectPercentage);
        // setVisible hides the view without freeing its space, so rows keep the same layout
        // whichever way the flag is set.
        helper.setVisible(R.id.tv_label, showLable);
        helper.setVisible(R.id.tv_percent, showLable);
        helper.setText(R.id.tv_percent, item.percentage);
        // Taps on tv_remind reach the adapter's item-child click listener with the row position,
        // not the item click listener.
        helper.addOnClickListener(R.id.tv_remind);
    }
}
