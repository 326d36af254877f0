/*
 * Lists homework submission records with name, score and submit time. The score is struck through
 * in every row except the one at adapter position 1. Taps on the name reach the list's owner as
 * child clicks.
 */
package com.syrozo.coe_coach.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;

public class HomeworkCommitRecordAdapter extends BaseQuickAdapter<HryHomeworkStatistics,BaseViewHolder>{
    public HomeworkCommitRecordAdapter() {
        super(R.layout.item_commit_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, HryHomeworkStatistics item) {
        TextView tvScore = helper.getView(R.id.tv_score);
        // Both branches set the paint flag on every bind, because rows are recycled and a
        // struck-through paint would otherwise stay on the reused view.
        if (helper.getAdapterPosition()==1){//得分

            tvScore.getPaint().setFlags(0); // 取消设置的的划线
        }else {
            tvScore.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG ); //中间横线
        }

        // When homeworkIsGreat is empty the score shows alone. Otherwise the tag follows in
        // parentheses, so a score of 90 with tag X reads 90(X).
        helper.setText(R.id.tv_name,item.homeworkName)
                .setText(R.id.tv_score,item.homeworkIsGreat.equals("")?item.campHomeworkScore:item.campHomeworkScore+"("+item.homeworkIsGreat+")")
                .setText(R.id.tv_commit_time,"提交时间: "+item.homeworkCommitTime);

        helper.addOnClickListener(R.id.tv_name);
    }


}
