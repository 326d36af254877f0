/*
 * Renders one row per user in the career-plan statistics list: name, source, an optional time
 * line, five completion labels and a round avatar. The constructor's flag picks the time prefix
 * once for the whole adapter. convert then fills each row from a CommonLinkBean, treating a flag
 * as complete only when it equals 1 and coloring the label to match.
 */
package com.syrozo.coe_coach.taskLink.usercareer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.utils.GlideUtil;

public class CareerPlanAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    /**
     * Prefix for the time line; it stays null for any flag other than 0 or 1, which hides the time
     * line in every row.
     */
    private String timeType;

    /**
     * CareerPlanFragment passes its tab index here, so its third tab (index 2) shows no time line.
     */
    public CareerPlanAdapter(int isSuggestions) {
        super(R.layout.item_career_sta);
        switch (isSuggestions) {
            case 0:
                timeType = "提交时间：";
                break;
            case 1:
                timeType = "规划时间：";
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_resource, "来源:" + item.sourceTypeName);

        // Example: built with 2, timeType is null and tv_time is hidden; built with 0, a row whose
        // cTime is empty shows the prefix followed by "---".
        if (TextUtils.isEmpty(timeType)) {
            helper.setVisible(R.id.tv_time, false);
        } else {
            // Visibility is set in both branches so a recycled row never keeps a state left from
            // its earlier use.
            helper.setVisible(R.id.tv_time, true);
                helper.setText(R.id.tv_time, timeType + (item.cTime.isEmpty() ? "---" : item.cTime));
        }

        // The five status views below all follow the same rule: exactly 1 means complete.
        TextView tvNineStatus = helper.getView(R.id.tv_nine_status);
        TextView tvEqStatus = helper.getView(R.id.tv_eq_status);
        TextView tvProStatus = helper.getView(R.id.tv_pro_status);
        TextView tvResumeStatus = helper.getView(R.id.tv_resume_status);
        TextView tvGoalStatus = helper.getView(R.id.tv_goal_status);

        // Only the value 1 reads as complete; 0, any other number, or an unset int field shows the
        // unfinished text in the juce color.
        if (item.hRComplete == 1) {
            tvNineStatus.setText("完成");
            tvNineStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        } else {
            tvNineStatus.setText("未完成");
            tvNineStatus.setTextColor(mContext.getResources().getColor(R.color.juce));
        }

        if (item.eqComplete == 1) {
            tvEqStatus.setText("完成");
            tvEqStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        } else {
            tvEqStatus.setText("未完成");
            tvEqStatus.setTextColor(mContext.getResources().getColor(R.color.juce));
        }

        if (item.majorComplete == 1) {
            tvProStatus.setText("完成");
            tvProStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        } else {
            tvProStatus.setText("未完成");
            tvProStatus.setTextColor(mContext.getResources().getColor(R.color.juce));
        }

        if (item.resumeComplete == 1) {
            tvResumeStatus.setText("完成");
            tvResumeStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        } else {
            tvResumeStatus.setText("未完成");
            tvResumeStatus.setTextColor(mContext.getResources().getColor(R.color.juce));
        }

        if (item.targetComplete == 1) {
            tvGoalStatus.setText("完成");
            tvGoalStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        } else {
            tvGoalStatus.setText("未完成");
            tvGoalStatus.setTextColor(mContext.getResources().getColor(R.color.juce));
        }

        // Glide replaces any earlier load aimed at this ImageView, so a recycled row does not keep
        // a stale avatar.
        Glide.with(mContext).load(item.headImgUrl).apply(GlideUtil.getRoundAvatarOption()).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
