/*
 * Lists uploaded voice documents by videoName and upload time. Taps on the name and on tv_delete
 * go to the adapter's child-click listener, which the owner sets to act on the item.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseVoice;

import java.util.List;

public class CommentDocumentAdapter extends BaseQuickAdapter<ResponseVoice, BaseViewHolder> {
    public CommentDocumentAdapter(int layoutResId, List<ResponseVoice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseVoice item) {
        helper.setText(R.id.tv_document_name, item.videoName)
                .setText(R.id.tv_document_time, "上传时间：" + item.createTime);
        helper.addOnClickListener(R.id.tv_document_name);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
