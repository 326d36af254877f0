/*
 * Binds each camp comment to a row with the author's name, job line, text, date, avatar and a star
 * rating. The comment view is capped at three lines, and tapping its show-all span opens
 * CommentDetailActivity. That activity receives the whole item as the extra "mData", so
 * HryCampComment must be Serializable or Parcelable for putExtra to accept it.
 */
package com.syrozo.coe_coach.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.syrozo.coe_coach.main.CommentDetailActivity;
import com.syrozo.coe_coach.utils.GlideUtil;
import com.syrozo.coe_coach.utils.ShowAllSpan;
import com.syrozo.coe_coach.utils.ShowAllTextView;
import com.syrozo.coe_coach.utils.StarBar;

public class CommentAdapter extends BaseQuickAdapter<HryCampComment, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.item_camp_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HryCampComment item) {
        // The job line joins postName, experience and regionName with single spaces. content fills
        // com_text, while comments fills the expandable view below.
        helper.setText(R.id.com_name, item.studentName)
                .setText(R.id.tv_work, item.postName + " " + item.experience + " " + item.regionName)
                .setText(R.id.com_text, item.content)
                .setText(R.id.com_date, item.createTime);
        // sex "1" and "0" choose between two round avatar option sets. Any other value loads no
        // image. sex must be non-null, because equals is called on it.
        if (item.sex.equals("1")) {
            Glide.with(mContext).load(item.headImgUrl).apply(GlideUtil.getRoundAvatarOption()).into((ImageView) helper.getView(R.id.com_head_portrait));
        } else if (item.sex.equals("0")) {
            Glide.with(mContext).load(item.headImgUrl).apply(GlideUtil.getRoundWomanAvatarOption()).into((ImageView) helper.getView(R.id.com_head_portrait));
        }

        ShowAllTextView commentTextView = helper.getView(R.id.tv_comment_content);
        StarBar starBar = helper.getView(R.id.evaluate_starBar);
        starBar.setCanTouch(false);
        starBar.setIntegerMark(false);
        starBar.setStarMark(item.score);
        commentTextView.setMaxShowLines(3);
        commentTextView.setMaxLines(3);
        commentTextView.setMyText(item.comments);
        commentTextView.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext,CommentDetailActivity.class);
                // The item captured by this bind is sent, not one looked up by position at click
                // time.
                intent.putExtra("mData",item);
                mContext.startActivity(intent);
            }
        });


    }
}
