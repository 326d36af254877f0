/*
 * Shows the details of one record passed in by the caller. onCreate inflates the layout, binds the
 * text views through ButterKnife, then reads a CommonLinkBean from the intent extra "detail" and
 * copies its fields into thirteen labels. Nothing is loaded from elsewhere; every value shown
 * comes from that one serialized bean.
 */
package com.syrozo.coe_coach.taskLink;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class TargetDetailActivity extends HryBaseActivity {
    /**
     * Holds the record read from the intent; it is assigned once in onCreate and is only read
     * there.
     */
    CommonLinkBean bean;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_nx)
    TextView tvNx;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.tv_zw2)
    TextView tvZw2;
    @BindView(R.id.tv_xz2)
    TextView tvXz2;
    @BindView(R.id.tv_mb)
    TextView tvMb;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_za)
    TextView tvZa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up each
        // @BindView id inside that layout; binding must finish before any setText call below.
        setContentView(R.layout.activity_target_detail);
        ButterKnife.bind(this);
        setHeadTitle("目标详情");
        // getSerializableExtra returns null when no "detail" extra was put in the intent, and the
        // first setText that follows would then throw a NullPointerException.
        bean = (CommonLinkBean) getIntent().getSerializableExtra("detail");

        tvXm.setText(bean.username);
        tvCity.setText(bean.cityName);
        tvZy.setText(bean.presentPost);
        // The unit character is appended by string concatenation, so a salary of 30 shows as "30万"
        // and a null salary shows as "null万".
        tvXz.setText(bean.presentSalary + "万");
        tvNx.setText(bean.experience);
        tvXl.setText(bean.education);
        tvHy.setText(bean.worksIndustry);
        tvGm.setText(bean.companyScaleName);
        tvZw2.setText(bean.threePost);
        tvXz2.setText(bean.threeSalary + "万");
        tvMb.setText(bean.target50);
        tvLx.setText(bean.dream);
        tvZa.setText(bean.targetObstacle);

    }
}
