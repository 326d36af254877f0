/*
 * Shows each training camp's correction summary: the name, the count of uncommented homework, the
 * participant count, the opening time and a status label chosen from the state code.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class HomeworkCorrectionAdapter extends BaseQuickAdapter<HryHomeworkStatistics,BaseViewHolder>{
    public HomeworkCorrectionAdapter() {
        super(R.layout.item_correction_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics item) {
        helper.setText(R.id.tv_camp_name,item.campName)
                .setText(R.id.tv_un_num,item.unCommentCount+"")
                .setText(R.id.tv_student_num,item.studentCount+"人参加")
                .setText(R.id.tv_time,"开营时间："+item.cTime);
        // Only states 1, 2 and 3 write the status. Any other state leaves tv_status with whatever
        // text the layout or an earlier bind gave it.
        if(item.state==1){
            helper.setText(R.id.tv_status,"开营中");
        }else if(item.state==2){
            helper.setText(R.id.tv_status,"未开营");
        }else if(item.state==3){
            helper.setText(R.id.tv_status,"已结营");
        }
    }
}
