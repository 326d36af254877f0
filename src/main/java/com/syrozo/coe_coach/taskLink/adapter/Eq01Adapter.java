/*
 * Binds DimensionAnalysis rows with a name, definition and details text. It picks the pair of end
 * labels from the row position and sizes a bar view by the item's grade, so a higher grade gives a
 * shorter bar.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.utils.CommonUtils;

public class Eq01Adapter extends BaseQuickAdapter<EQBean.DimensionAnalysis, BaseViewHolder> {
    public Eq01Adapter() {
        super(R.layout.item_eq_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, EQBean.DimensionAnalysis item) {
        // The row position decides which label pair is shown below, so the labels depend on the
        // order of the list.
        int index = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_define, item.define)
                .setText(R.id.tv_describe, item.details);

        View view_tag = helper.getView(R.id.view_tag);
        TextView tv_status_1 = helper.getView(R.id.tv_status_1);
        TextView tv_status_2 = helper.getView(R.id.tv_status_2);

        // Row 0 gets one pair of end labels, and every later row gets the other pair.
        if (index == 0) {
            tv_status_1.setText("模糊");
            tv_status_2.setText("清晰");
        } else {
            tv_status_1.setText("放任");
            tv_status_2.setText("严谨");
        }

        int rateWidth = CommonUtils.dp2px(mContext, 165);
        ViewGroup.LayoutParams params = view_tag.getLayoutParams();
        // The grade is parsed from a string and throws NumberFormatException if it is not an
        // integer. Integer division is used: with rateWidth 330 and grade "2", 330 * 3 / 5 gives a
        // width of 198, and grade "5" gives 0.
        params.width = Math.round(rateWidth * (5 - Integer.parseInt(item.grade)) / 5);
        view_tag.setLayoutParams(params);
    }
}
