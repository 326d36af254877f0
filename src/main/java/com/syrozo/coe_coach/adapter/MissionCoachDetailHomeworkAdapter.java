/*
 * Lists a camp's homework items, numbering each row by its place in the list and showing its
 * content. Each row also has a change control whose clicks go to the listener attached to this
 * adapter.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

public class MissionCoachDetailHomeworkAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.HomeworkInfoList, BaseViewHolder> {
    public MissionCoachDetailHomeworkAdapter() {
        super(R.layout.item_mission_detail_homework);
    }

    public MissionCoachDetailHomeworkAdapter(@Nullable List<ResponseCoachMyCampSet.HomeworkInfoList> data) {
        super(R.layout.item_mission_detail_homework, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.HomeworkInfoList item) {
        // The number comes from the row's position, not from the item, so the first row reads
        // "作业1" and numbers follow list order.
        helper.setText(R.id.tv_num, "作业" + (helper.getAdapterPosition() + 1));            //作业序号
        helper.setText(R.id.tv_content, item.homeworkContent);         //作业内容
        // Registers tv_change as a child-click view, so taps reach the adapter's
        // OnItemChildClickListener along with this row's position.
        helper.addOnClickListener(R.id.tv_change);
    }
}
