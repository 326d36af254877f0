/*
 * Shows a camp student's row with name, join time, homework progress, score and accumulated
 * learning time. The time is split into value and unit by TimeFormatUtil.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.utils.TimeFormatUtil;

public class StudentStatisticsSecondAdapter extends BaseQuickAdapter<HryHomeworkStatistics, BaseViewHolder> {

    public StudentStatisticsSecondAdapter() {
        super(R.layout.item_camp_my_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics bean) {
        // Homework progress reads submitted over total, so 3 of 5 shows "作业数:3/5个".
        helper.setText(R.id.tv_name, bean.campStudentName)
                .setText(R.id.tv_time, "报名时间:" + bean.joinTime)
                .setText(R.id.tv_homework_num, "作业数:" + bean.commitHomework + "/" + bean.countHomework + "个")
                .setText(R.id.tv_score, "得分:" + bean.campStudentScore + "分");

        TextView tv_learn_unit = helper.getView(R.id.tv_learn_unit);
        TextView tv_learn_time = helper.getView(R.id.tv_learn_time);
        // cumulativeTime must parse as a long here. There is no empty-string fallback, so an empty
        // or non-numeric value throws NumberFormatException during the bind.
        TimeFormatUtil.converSeconds2TimeView(Long.parseLong(bean.cumulativeTime), tv_learn_time, tv_learn_unit);
    }
}
