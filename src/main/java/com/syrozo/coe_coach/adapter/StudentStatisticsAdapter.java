/*
 * Shows per-camp statistics rows: camp name, student count, submitted homework count and excellent
 * homework count.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class StudentStatisticsAdapter extends BaseQuickAdapter<HryHomeworkStatistics, BaseViewHolder> {

    public StudentStatisticsAdapter() {
        super(R.layout.item_camp_student_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics bean) {
        // The counts get an empty string appended so they go through the text overload of setText.
        // An int would be taken as a string resource id.
        helper.setText(R.id.tv_name, bean.campName)
                .setText(R.id.tv_student_num, bean.studentCount + "")
                .setText(R.id.tv_commit_num, bean.commitHomework + "")
                .setText(R.id.tv_excellent_num, bean.greatHomework + "");
    }
}
