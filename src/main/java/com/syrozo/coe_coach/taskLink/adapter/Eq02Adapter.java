/*
 * Binds TraitAnalysis rows in pairs under five headings. The row position alone picks each heading
 * and sub-item label, so the list must arrive in a fixed order of ten items. It also sizes a bar
 * view from the item's grade, the same way as the dimension rows.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.utils.CommonUtils;

public class Eq02Adapter extends BaseQuickAdapter<EQBean.TraitAnalysis, BaseViewHolder> {
    public Eq02Adapter() {
        super(R.layout.item_eq_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, EQBean.TraitAnalysis item) {
        int index = helper.getAdapterPosition();
        // Rows 0, 2, 4, 6 and 8 start a new group and show the group heading and line; odd rows
        // hide them with GONE, so they take no space.
        if ((index + 1) % 2 == 1) {
            helper.getView(R.id.tv_total_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_total_name).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);

        }

        // The chained if blocks do not overlap, so each position from 0 to 9 matches exactly one
        // branch; only even positions set a heading, because odd rows hide it.
        if (index == 0) {
            helper.setText(R.id.tv_total_name, "1.认知、观察与评价自我");
            helper.setText(R.id.tv_name, "1.1认知、观察与评价自我");
        } else if (index == 1) {
            helper.setText(R.id.tv_name, "1.2自信");
        } else if (index == 2) {
            helper.setText(R.id.tv_total_name, "2.管理情绪和行为");
            helper.setText(R.id.tv_name, "2.1对情绪的管控");
        }
        // Positions above 9 get no label here, so their tv_name keeps the text the layout or a
        // recycled holder last held.
        if (index == 3) {
            helper.setText(R.id.tv_name, "2.2控制行为");
        } else if (index == 4) {
            helper.setText(R.id.tv_total_name, "3.乐观、激励自我");
            helper.setText(R.id.tv_name, "3.1乐观心态");
        }
        if (index == 5) {
            helper.setText(R.id.tv_name, "3.2自我潜能激发");
        } else if (index == 6) {
            helper.setText(R.id.tv_total_name, "4.感知与认识他人情绪");
            helper.setText(R.id.tv_name, "4.1设身处地的感知他人");
        }
        if (index == 7) {
            helper.setText(R.id.tv_name, "4.2认知灵活性");
        } else if (index == 8) {
            helper.setText(R.id.tv_total_name, "5.建立、处理人际关系");
            helper.setText(R.id.tv_name, "5.1人际关系状态");
        } else if (index == 9) {
            helper.setText(R.id.tv_name, "5.2复杂人际关系问题处理");
        }

        helper.setText(R.id.tv_describe, item.content);

        View view_tag = helper.getView(R.id.view_tag);
        int rateWidth = CommonUtils.dp2px(mContext, 165);
        ViewGroup.LayoutParams params = view_tag.getLayoutParams();
        // Integer division is used: with rateWidth 330 and grade "1", 330 * 4 / 5 gives a width of
        // 264. A non-integer grade throws NumberFormatException.
        params.width = Math.round(rateWidth * (5 - Integer.parseInt(item.grade)) / 5);
        view_tag.setLayoutParams(params);
    }
}
