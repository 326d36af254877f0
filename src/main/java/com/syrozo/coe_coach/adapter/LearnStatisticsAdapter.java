/*
 * Fills a learning-statistics row for one video with its title, its progress as a percentage, its
 * content length and the time spent learning. Each of the two durations is turned into a number
 * and unit pair by TimeFormatUtil, written into two separate TextViews.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.utils.TimeFormatUtil;

public class LearnStatisticsAdapter extends BaseQuickAdapter<HryHomeworkStatistics, BaseViewHolder> {

    public LearnStatisticsAdapter() {
        super(R.layout.item_learn_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics bean) {
        TextView tv_total_unit = helper.getView(R.id.tv_total_unit);
        TextView tv_learn_unit = helper.getView(R.id.tv_learn_unit);
        TextView tv_content_time = helper.getView(R.id.tv_content_time);
        TextView tv_learn_time = helper.getView(R.id.tv_learn_time);
        // Progress is shown as the raw value plus a percent sign, so progress 45 reads "45%".
        helper.setText(R.id.tv_title, bean.videoName)
                .setText(R.id.tv_learn_progress, bean.progress + "%");
        // Only an empty string skips conversion and shows the layout's "0 分钟", also on a recycled
        // row; any other value must parse as a long.
        if (!"".equals(bean.duration)) {
            TimeFormatUtil.converSeconds2TimeView(Long.parseLong(bean.duration), tv_content_time, tv_total_unit);
        } else {
            // These values are written explicitly instead of relying on the layout, so a recycled
            // row that showed another video's time is reset.
            tv_content_time.setText("0");
            tv_total_unit.setText("分钟");
        }
        // Cumulative learning time follows the same empty-string rule as duration, writing into
        // its own value and unit views.
        if (!"".equals(bean.cumulativeTime)) {
            TimeFormatUtil.converSeconds2TimeView(Long.parseLong(bean.cumulativeTime), tv_learn_time, tv_learn_unit);
        } else {
            tv_learn_time.setText("0");
            tv_learn_unit.setText("分钟");
        }
    }
}
