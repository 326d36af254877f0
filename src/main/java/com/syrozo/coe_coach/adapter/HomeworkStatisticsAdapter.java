/*
 * Shows per-camp homework totals and a progress bar of submissions against expected submissions,
 * where expected is the homework count times the student count.
 */
package com.syrozo.coe_coach.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class HomeworkStatisticsAdapter extends BaseQuickAdapter<HryHomeworkStatistics,BaseViewHolder>{
    public HomeworkStatisticsAdapter() {
        super(R.layout.item_homework_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics item) {

        // Integer division runs before the casts, so the result is truncated. For example, 45
        // submitted against 10 tasks and 9 students gives 4500/90 = 50. A zero count gives 0.
        int percent = (int) ((item.studentCount!=0 && item.countHomework!=0)?(double)((item.commitHomework*100)/(item.countHomework*item.studentCount)):0);
        helper.setText(R.id.tv_name,item.campName)
                .setText(R.id.tv_total_num,"作业数 "+item.countHomework)
                .setText(R.id.tv_commit_num,"已提交 "+item.commitHomework)
                .setText(R.id.tv_excellent_num,"优秀作业 "+item.greatHomework);
        helper.setProgress(R.id.pb_percent,percent);
    }
}
