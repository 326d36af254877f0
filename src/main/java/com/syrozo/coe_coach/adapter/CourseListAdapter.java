/*
 * Fills course rows with the lecturer name, the audio title and a cover image that Glide loads
 * with the shared course request options.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.utils.GlideUtil;

public class CourseListAdapter extends BaseQuickAdapter<HryCourse, BaseViewHolder> {


    public CourseListAdapter() {
        super(R.layout.item_main_store_course);
    }
    @Override
    protected void convert(BaseViewHolder helper, HryCourse item) {
        helper.setText(R.id.tv_intro,"主讲人："+item.teacherName);
        helper.setText(R.id.tv_title,item.audioName);
        // Calling into() on a recycled image view replaces any earlier pending Glide load for that
        // view, so a reused row does not end up with another course's cover.
        Glide.with(mContext)
                .load(item.image)
                .apply(GlideUtil.getCourseOption())
                .into((ImageView)helper.getView(R.id.iv_cover));
    }


}
