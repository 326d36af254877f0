/*
 * Draws each title chip in the horizontal selector with the TitleBean's text. A selected chip gets
 * a green outlined look and an unselected one a gray fill. CareerStaActivity flips the flags and
 * redraws.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.TitleBean;

import java.util.List;

public class CareerTitleAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {
    public CareerTitleAdapter(int layoutResId, @Nullable List<TitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBean item) {
        helper.setText(R.id.tv_title, item.title);
        TextView view = helper.getView(R.id.tv_title);
        // Both branches set the background and color, so a recycled view never keeps the previous
        // chip's highlight.
        if (item.isSelected) {
            view.setBackgroundResource(R.drawable.bg_green_cornor_stroke_15);
            view.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            view.setBackgroundResource(R.drawable.bg_gray_cornor_15);
            view.setTextColor(mContext.getResources().getColor(R.color.black_title));
        }
    }
}
