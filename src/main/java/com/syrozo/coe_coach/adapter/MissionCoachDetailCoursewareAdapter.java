/*
 * Lists the courseware of a camp, showing only each courseware name. It uses the same row layout
 * as the homework-template list, so both lists look alike.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

public class MissionCoachDetailCoursewareAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.CoursewareList, BaseViewHolder> {
    /**
     * With no data given, the adapter starts empty, and rows appear only after data is set on it
     * later.
     */
    public MissionCoachDetailCoursewareAdapter() {
        super(R.layout.item_mission_detail_homework_model);
    }

    public MissionCoachDetailCoursewareAdapter(@Nullable List<ResponseCoachMyCampSet.CoursewareList> data) {
        super(R.layout.item_mission_detail_homework_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.CoursewareList item) {
        helper.setText(R.id.tv_model_name, item.coursewareName);          //课件名称
    }
}
