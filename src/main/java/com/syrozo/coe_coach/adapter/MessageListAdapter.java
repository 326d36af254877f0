/*
 * Shows one message per row: a black bracketed type label in front of the content, then the
 * creation time and a read flag.
 */
package com.syrozo.coe_coach.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryMessage;

public class MessageListAdapter extends BaseQuickAdapter<HryMessage, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.item_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryMessage item) {
        // Wraps the type name in brackets, so type "通知" becomes the prefix "【通知】".
        String strType = "【" + item.messageTypeName + "】";
        SpannableString span = new SpannableString(strType + item.content);
        int color = mContext.getResources().getColor(R.color.black);
        // The span runs from 0 to the prefix length, so only the bracketed label turns black and
        // the content keeps the view's own color.
        span.setSpan(new ForegroundColorSpan(color), 0, strType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_content, span);
        helper.setText(R.id.tv_time, item.createTime);
        // Only isRead equal to 1 shows as read; 0 or any other value shows "未读".
        helper.setText(R.id.tv_read, item.isRead == 1 ? "已读" : "未读");
    }
}
