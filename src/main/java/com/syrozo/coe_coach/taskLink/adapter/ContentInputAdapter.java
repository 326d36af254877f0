/*
 * Binds CommonLinkBean rows showing the author's name, a time and the entered content text.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class ContentInputAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public ContentInputAdapter() {
        super(R.layout.item_content_input);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        // Each setText returns the helper, which lets the three fields be set in one chained call.
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_time, item.cTime)
                .setText(R.id.tv_content, item.content);
    }
}
