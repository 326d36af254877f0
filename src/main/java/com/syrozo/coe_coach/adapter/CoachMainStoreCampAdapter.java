/*
 * Binds each of a coach's camps to a card showing its status, dates, rating, head count and
 * progress figures. Status comes from campStatus when that is 4 or 6, and otherwise from state.
 * For an ended camp the time line is rewritten to cover both start and end.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.utils.NumberUtils;

public class CoachMainStoreCampAdapter extends BaseQuickAdapter<HryCamp, BaseViewHolder> {

    public CoachMainStoreCampAdapter() {
        super(R.layout.item_coach_my_camp);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryCamp item) {
        helper.setText(R.id.tv_title, item.campName);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // This is the default time line; an empty campStartTime shows as ---. campStartTime must
        // be non-null, because isEmpty() is called on it.
        helper.setText(R.id.tv_time, item.campStartTime.isEmpty()?"开营时间：---":"开营时间："+item.campStartTime);

        // campStatus 4 and 6 take precedence over state. A state other than 1, 2 or 3 sets no
        // status text.
        if (item.campStatus == 4) {
            tvStatus.setText("待发布");
        } else if (item.campStatus == 6) {
            tvStatus.setText("待设置");
        }else {
            if (item.state == 2) {
                tvStatus.setText("未开营");
            } else if (item.state == 1) {
                tvStatus.setText("开营中");
            } else if (item.state == 3) {
                tvStatus.setText("已结营");
                // With an end time the line becomes "时间：" + start + "-" + end, for example
                // "时间：2-5" for 2 and 5. Without one it falls back to the start-only text.
                // campEndTime must therefore be non-null as well.
                if (item.campEndTime.isEmpty()) {
                    helper.setText(R.id.tv_time, !item.campStartTime.isEmpty() ? "开营时间：" + item.campStartTime : "开营时间：---");
                } else {
                    helper.setText(R.id.tv_time, "时间：" + item.campStartTime + "-" + item.campEndTime);
                }
            }
        }
        // Both rating views are shown again when star is present, because a recycled row may have
        // hidden them.
        if (item.star == null) {
            helper.getView(R.id.tv_comment_tag).setVisibility(View.GONE);
            helper.getView(R.id.tv_comment_score).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_comment_tag).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_comment_score).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comment_score, item.star + "分");
        }
        helper.setText(R.id.tv_num, item.campStudentNumber + "人参加");

        helper.setText(R.id.tv_teach_progress, item.progress);
        // Rates are fractions: each is multiplied by 100 before NumberUtils.getTwoDecimal formats
        // it and % is appended, so 0.5 is passed in as 50.0.
        helper.setText(R.id.tv_learn_completion_rate, NumberUtils.getTwoDecimal(item.studyRate * 100.0) + "%");
        helper.setText(R.id.tv_homework_completion_rate, NumberUtils.getTwoDecimal(item.homeworkRatio * 100.0) + "%");
        helper.setText(R.id.tv_excellent_students, item.greatStudent);
        helper.setText(R.id.tv_graduation_certificate, item.certificateCount);
    }
}
