/*
 * Binds each camp that has certificates to a row showing its name, student count, counts of
 * graduate and excellent certificates, and its cover image.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCertificateCamp;
import com.syrozo.coe_coach.utils.GlideUtil;

public class CertificateCampAdapter extends BaseQuickAdapter<ResponseCertificateCamp, BaseViewHolder> {
    public CertificateCampAdapter() {
        super(R.layout.item_certificate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCertificateCamp item) {
        helper.setText(R.id.tv_camp_name, item.campName);
        helper.setText(R.id.tv_student_num, "人数：" + item.studentCount);
        helper.setText(R.id.tv_certificate_num, "毕业证书" + item.graduateCount + "个");
        helper.setText(R.id.tv_fine_certificate, "优秀证书" + item.grateCount + "个");
        // The cast selects Glide's into(ImageView) overload. The cover uses the course option set
        // from GlideUtil.
        Glide.with(mContext).load(item.campImage).apply(GlideUtil.getCourseOption()).into((ImageView) helper.getView(R.id.iv_cover));
    }
}
