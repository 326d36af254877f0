/*
 * Binds group members to list rows, showing each member's head image and rongUsername.
 */
package com.syrozo.coe_coach.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseGroupMember;
import com.syrozo.coe_coach.utils.GlideUtil;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<ResponseGroupMember, BaseViewHolder> {

    public AvatarAdapter(int layoutResId, List<ResponseGroupMember> data) {
        super(layoutResId, data);
    }

    public AvatarAdapter(List<ResponseGroupMember> data) {
        super(data);
    }

    public AvatarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseGroupMember item) {
        // The avatar goes through GlideUtil.loadCourseCover, so it gets whatever options that
        // helper applies to course covers.
        GlideUtil.loadCourseCover(mContext, item.headUrl, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, item.rongUsername);
    }
}
