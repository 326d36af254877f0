/*
 * Lists the course entries of a coach's camp, showing each entry's name in a video-item row. Both
 * constructors use the same layout; one starts with no data, the other takes a list.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

public class MissionCoachDetailCourseAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.CampDetailLog, BaseViewHolder> {
    public MissionCoachDetailCourseAdapter() {
        super(R.layout.item_mission_detail_video);
    }

    public MissionCoachDetailCourseAdapter(@Nullable List<ResponseCoachMyCampSet.CampDetailLog> data) {
        super(R.layout.item_mission_detail_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.CampDetailLog item) {
        // Only the course name is bound, so every other view in the row keeps whatever the layout
        // sets.
        helper.setText(R.id.tv_name, item.campDetailName);               //课程名称
    }
}
