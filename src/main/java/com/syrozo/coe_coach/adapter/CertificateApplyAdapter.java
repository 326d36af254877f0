/*
 * Binds each certificate application to a row with the student's figures and the coach's
 * suggestion, and highlights the chosen one of three grade buttons. Clicks on the three buttons
 * and on the suggestion are registered as child clicks for the adapter's owner to handle. Nothing
 * here changes certificateType, so a new choice shows only after the owner updates the item and
 * rebinds it.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CertificateApplyBean;

public class CertificateApplyAdapter extends BaseQuickAdapter<CertificateApplyBean, BaseViewHolder> {

    public CertificateApplyAdapter() {
        super(R.layout.item_certificate_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateApplyBean item) {
        helper.setText(R.id.tv_student_name, item.campStudentName);
        helper.setText(R.id.tv_phone, item.cellphone);
        helper.setText(R.id.tv_post, item.postName);
        // Numbers are shown as they arrive with a unit appended: % for the rates, 份 for the count,
        // 分 for the score. A studyPercentage of 80 shows as "80%".
        helper.setText(R.id.tv_learn_progress, item.studyPercentage + "%");
        helper.setText(R.id.tv_homework_completion_rate, item.homeworkPercentage + "%");
        helper.setText(R.id.tv_excellent_homework_num, item.greatHomework + "份");
        helper.setText(R.id.tv_homework_average, item.campStudentScore + "分");
        helper.setText(R.id.tv_suggestion, item.coachMessage);

        // These ids are sent to the adapter's child-click listener, which its owner sets; this is
        // how a grade is picked and the suggestion edited.
        helper.addOnClickListener(R.id.tv_bad);
        helper.addOnClickListener(R.id.tv_common);
        helper.addOnClickListener(R.id.tv_great);
        helper.addOnClickListener(R.id.tv_suggestion);
        TextView tvBad = helper.getView(R.id.tv_bad);
        TextView tvCommon = helper.getView(R.id.tv_common);
        TextView tvGreat = helper.getView(R.id.tv_great);

        // certificateType picks which single button is shown with white text on the green
        // background: 1 selects tv_bad, 2 selects tv_common and 3 selects tv_great. A value of 0
        // greys all three. Each branch restyles all three buttons because rows are recycled and
        // keep their earlier styling. Any value other than 0 to 3 sets no styling here.
        if (item.certificateType == 0) {
            tvBad.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvBad.setBackgroundResource(R.drawable.btn_gray_corner);
            tvCommon.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvCommon.setBackgroundResource(R.drawable.btn_gray_corner);
            tvGreat.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvGreat.setBackgroundResource(R.drawable.btn_gray_corner);
        } else if (item.certificateType == 1) {
            tvBad.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBad.setBackgroundResource(R.drawable.btn_green_corner);
            tvCommon.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvCommon.setBackgroundResource(R.drawable.btn_gray_corner);
            tvGreat.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvGreat.setBackgroundResource(R.drawable.btn_gray_corner);
        } else if (item.certificateType == 2) {
            tvBad.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvBad.setBackgroundResource(R.drawable.btn_gray_corner);
            tvCommon.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCommon.setBackgroundResource(R.drawable.btn_green_corner);
            tvGreat.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvGreat.setBackgroundResource(R.drawable.btn_gray_corner);
        } else if (item.certificateType == 3) {
            tvBad.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvBad.setBackgroundResource(R.drawable.btn_gray_corner);
            tvCommon.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvCommon.setBackgroundResource(R.drawable.btn_gray_corner);
            tvGreat.setTextColor(mContext.getResources().getColor(R.color.white));
            tvGreat.setBackgroundResource(R.drawable.btn_green_corner);
        }
    }
}
