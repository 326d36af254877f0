/*
 * Lists the homework templates of a camp, showing each template name in the same row layout as the
 * courseware list. One constructor starts with no data, the other starts with the list it is
 * given.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

public class MissionCoachDetailHomeworkModelAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.HomeworkTemplateList, BaseViewHolder> {
    public MissionCoachDetailHomeworkModelAdapter() {
        super(R.layout.item_mission_detail_homework_model);
    }

    public MissionCoachDetailHomeworkModelAdapter(@Nullable List<ResponseCoachMyCampSet.HomeworkTemplateList> data) {
        super(R.layout.item_mission_detail_homework_model, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.HomeworkTemplateList item) {
        // Only the template name is bound.
        helper.setText(R.id.tv_model_name, item.templateName);               //模板名称
    }
}
