package com.syrozo.coe_coach.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.syrozo.coe_coach.utils.GlideUtil;
import com.syrozo.coe_coach.utils.ShowAllTextView;
import com.syrozo.coe_coach.utils.StarBar;

/**
 * 评价详情页面
 */
public class CommentDetailActivity extends HryBaseActivity {
    @BindView(R.id.tv_comment_content)
    ShowAllTextView tvCommentContent;
    @BindView(R.id.com_head_portrait)
    ImageView comHeadPortrait;
    @BindView(R.id.com_name)
    TextView comName;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.evaluate_starBar)
    StarBar evaluateStarBar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.com_text)
    TextView comText;
    @BindView(R.id.com_date)
    TextView comDate;
    private HryCampComment mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        setHeadTitle("详情");
        // The "mData" key must match the key the sender used for the extra.
        mData = (HryCampComment) getIntent().getSerializableExtra("mData");
        if (this.mData == null) {
            return;
        }
        // Each null text field is shown as an empty string rather than the word "null".
        comName.setText(this.mData.studentName == null ? "" : this.mData.studentName);
        tvCommentContent.setText(this.mData.comments == null ? "" : this.mData.comments);
        // Like the fields around it, a missing part falls back to "".
        tvWork.setText((this.mData.postName == null ? "" : this.mData.postName) + " "
                + (this.mData.experience == null ? "" : this.mData.experience) + " "
                + (this.mData.regionName == null ? "" : this.mData.regionName));
        comText.setText(this.mData.campName == null ? "" : this.mData.campName);
        comDate.setText(this.mData.createTime == null ? "" : this.mData.createTime);
        // The bar is made display-only before the score is set.
        evaluateStarBar.setCanTouch(false);
        evaluateStarBar.setStarMark(this.mData.score);
        evaluateStarBar.setIntegerMark(false);
        // A sex value of "1" loads the avatar with the round avatar option and "0" with the woman
        // avatar option; any other value, including null, loads nothing, so comHeadPortrait keeps
        // its layout image.
        if ("1".equals(this.mData.sex)) {
            Glide.with(this).load(this.mData.headImgUrl).apply(GlideUtil.getRoundAvatarOption()).into(comHeadPortrait);
        } else if ("0".equals(this.mData.sex)) {
            Glide.with(this).load(this.mData.headImgUrl).apply(GlideUtil.getRoundWomanAvatarOption()).into(comHeadPortrait);
        }
    }
}
