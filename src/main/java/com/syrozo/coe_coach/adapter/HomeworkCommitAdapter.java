/*
 * Renders one student's homework submission per row: the name, submit time, homework title, a
 * score label whose suffix depends on the excellence flag, and a rounded avatar. Correction,
 * record and title views are registered as child-click targets, so the list's owner decides what
 * each tap does. The row layout and the starting data come from the constructor.
 */
package com.syrozo.coe_coach.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.syrozo.coe_coach.utils.GlideUtil;

import java.util.List;

public class HomeworkCommitAdapter extends BaseQuickAdapter<ResponseHomeworkTask.CommitList,BaseViewHolder>{
    public HomeworkCommitAdapter(int layoutResId,  List<ResponseHomeworkTask.CommitList> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkTask.CommitList item) {
        helper.setText(R.id.tv_name,item.campStudentName)
                .setText(R.id.tv_commit_time,"提交时间："+item.homeworkCommitTime)
                .setText(R.id.tv_homework_name,item.homeworkName);


        // Flags 1 and 3 each append a different tag to the score, and any other value shows the
        // bare score.
        if(item.homeworkIsGreat==1){
            helper.setText(R.id.tv_score,"得分:"+item.campHomeworkScore+"(优秀)");
        }else if(item.homeworkIsGreat==3){
            helper.setText(R.id.tv_score,"得分:"+item.campHomeworkScore+"(收藏级)");
        }else {
            helper.setText(R.id.tv_score,"得分:"+item.campHomeworkScore);
        }

        helper.addOnClickListener(R.id.tv_correction_homework);
        helper.addOnClickListener(R.id.commit_record);
        helper.addOnClickListener(R.id.tv_homework_name);
        Glide.with(mContext)
                .load(item.touxiang)
                .apply(GlideUtil.getRoundAvatarOption())
                .into(((ImageView)helper.getView(R.id.iv_avatar)));
    }



}
