/*
 * Lists students' submissions for one homework task with the name, score, submit time, a fixed
 * submitted status and a good tag. The correction area is always made visible and registered as a
 * child click, so the list's owner handles correction taps.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

import java.util.List;

public class HomeworkTaskDetailAdapter extends BaseQuickAdapter<ResponseHomeworkTask.CommitList,BaseViewHolder>{

    public HomeworkTaskDetailAdapter(int layoutResId,  List<ResponseHomeworkTask.CommitList> commitLists) {
        super(layoutResId,commitLists);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkTask.CommitList item) {
        helper.setText(R.id.tv_name,item.campStudentName)
              .setText(R.id.tv_score,"得分:"+item.campHomeworkScore)
              .setText(R.id.tv_commit_time,"提交时间: "+item.homeworkCommitTime)
                .setText(R.id.tv_commit_status,"已提交");

        // Only 1 shows the good tag; every other value hides it, also on a recycled row.
        if(item.homeworkIsGreat!=1){
            helper.setVisible(R.id.tv_good_tag,false);
        }else{
            helper.setVisible(R.id.tv_good_tag,true);
        }

        // Visibility is set on every bind, so the row shows the area whatever visibility the
        // layout or an earlier bind gave it.
        helper.getView(R.id.ll_correction).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.ll_correction);


    }



}
