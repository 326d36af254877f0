/*
 * Binds CommonLinkBean rows showing a name, a time and an uploaded file's name and size.
 */
package com.syrozo.coe_coach.taskLink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

public class DocUploadAdapter extends BaseQuickAdapter<CommonLinkBean, BaseViewHolder> {
    public DocUploadAdapter() {
        super(R.layout.item_upload_sta);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLinkBean item) {
        // The file name and size come from the resume fields of the bean and are shown without any
        // formatting.
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_time, item.cTime)
                .setText(R.id.tv_file_name, item.resumeName)
                .setText(R.id.tv_file_size, item.resumeSize);
    }
}
