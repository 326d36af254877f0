/*
 * Shows a static about screen: it sets the header title, fills the introduction from a string
 * resource, and turns the website string into a tappable link whose first detected URL is tinted
 * green. All of this happens once in onCreate, after the layout is bound.
 */
package com.syrozo.coe_coach.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;

public class AboutUsActivity extends HryBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_url)
    TextView tvUrl;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        setHeadTitle("关于我们");
        tvIntroduce.setText(R.string.coach_introduce);
        SpannableString sp = new SpannableString(getString(R.string.web_url));
        Linkify.addLinks(sp, Linkify.ALL);//需设置才能加入超链接
        // Spans are collected over the whole string. At least one link must be detected, because
        // the colour span below reads element 0 without a check.
        URLSpan[] urlSpans = sp.getSpans(0,
                getString(R.string.web_url).length(), URLSpan.class);//获取超链接的数组
        //设置链接文字颜色
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)),
                sp.getSpanStart(urlSpans[0]),
                sp.getSpanEnd(urlSpans[0]),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUrl.setText(sp);
        // Without this movement method the URLSpan is drawn, but tapping it does not open the
        // link.
        tvUrl.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
