/*
 * Shows certificates with the camp name, the time it was obtained, a type icon and the certificate
 * image loaded from its URL. The icon is chosen by comparing the type string with fixed values.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCertificate;
import com.syrozo.coe_coach.utils.GlideUtil;

import java.util.List;

public class MyCertificateAdapter extends BaseQuickAdapter<ResponseCertificate, BaseViewHolder> {

    /**
     * Starts the list with the given certificates.
     */
    public MyCertificateAdapter(List<ResponseCertificate> data) {
        super(R.layout.item_certificate_2, data);
    }

    public MyCertificateAdapter() {
        super(R.layout.item_certificate_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCertificate item) {
        helper.setText(R.id.tv_camp_name, item.campName);           //训练营名称
        helper.setText(R.id.tv_time, "获得时间:" + item.createTime);  //获得时间

        ImageView iv_zhengshu = helper.getView(R.id.iv_zhengshu);
        // 按证书类型切换证书图标
        if (item.type.equals("2")) {
            iv_zhengshu.setImageResource(R.mipmap.zhengshu_b);
        } else if (item.type.equals("3")) {
            iv_zhengshu.setImageResource(R.mipmap.zhengshu_y);
        }

        // The certificate image is loaded with the course image options into iv_image.
        Glide.with(mContext).load(item.certificateUrl)
                .apply(GlideUtil.getCourseOption())
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
