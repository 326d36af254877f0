/*
 * Binds each comment template to a list row, numbering rows from one and exposing the quote button
 * as a child click for the hosting screen to handle.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommentModel;

public class CommentModelSecondAdapter extends BaseQuickAdapter<CommentModel,BaseViewHolder>{
    public CommentModelSecondAdapter() {
        super(R.layout.item_comment_model_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        // Adapter position 0 shows as template 1, and position 4 shows as template 5.
        helper.setText(R.id.tv_title,"点评模板"+(helper.getAdapterPosition()+1)+":");
        helper.setText(R.id.tv_content,item.content);
        helper.addOnClickListener(R.id.tv_quote);
    }


}
