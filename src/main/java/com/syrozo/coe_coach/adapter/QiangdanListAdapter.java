/*
 * Binds task-message rows for one of three screens picked by a mode fixed at construction. Every
 * mode fills the content, homework name, student name, time and avatar, and registers the same
 * clickable views. The mode then decides the button text. In mode 0 it also toggles the
 * not-interested control, and in mode 1 it colors and labels the coaching status. Click handling
 * stays with whoever sets the child-click listener.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.utils.GlideUtil;

public class QiangdanListAdapter extends BaseQuickAdapter<HryMessage, BaseViewHolder> {

    /**
     * Mode chosen at construction: 0 for grabbing tasks, 1 for coaching and 2 for details. Any
     * other value leaves the button text as the layout sets it.
     */
    private int type;

    public QiangdanListAdapter(int type) {
        super(R.layout.item_freedom_task, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HryMessage item) {
        helper.setText(R.id.tv_content, item.content)                 // 作业简介
                .setText(R.id.tv_homework_name, item.homeworkName)             // 作业名称
                .setText(R.id.tv_name, item.campStudentName)           //学员姓名
                .setText(R.id.tv_time, item.createTime);
        Glide.with(mContext).load(item.headImgUrl)
                .apply(GlideUtil.getRoundAvatarOption())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        TextView tv_btn = helper.getView(R.id.tv_btn);                  //按钮（抢任务/去辅导/详情）
        TextView tv_lecture_notes = helper.getView(R.id.tv_lecture_notes);//讲义
        TextView tv_no_interest = helper.getView(R.id.tv_no_interest);  //不感兴趣
        // These four child views are registered on every bind. The click listener tells them apart
        // by view id and gets the row position to look up the item.
        helper.addOnClickListener(R.id.tv_homework_name);
        helper.addOnClickListener(R.id.tv_no_interest);
        helper.addOnClickListener(R.id.tv_btn);                 //抢任务&去辅导
        helper.addOnClickListener(R.id.tv_history_homework);    //历史作业
        // An empty homework type hides the handout label; any other value shows it with that text.
        // A null type throws here.
        if (item.homeworkType.equals("")) {
            tv_lecture_notes.setVisibility(View.GONE);
        } else {
            tv_lecture_notes.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_lecture_notes, item.homeworkType);
        }

        if (type == 0) {     //抢任务
            // neglect 0 shows the not-interested control and 1 hides it. Any other value leaves
            // the visibility from the last bind of this recycled row.
            if (item.neglect == 0) {
                tv_no_interest.setVisibility(View.VISIBLE);
            } else if (item.neglect == 1) {
                tv_no_interest.setVisibility(View.GONE);
            }
            tv_btn.setText("抢任务");
        } else if (type == 1) {//去辅导
            tv_btn.setText("去辅导");
            TextView tv_comment_status = helper.getView(R.id.tv_comment_status);
            // isAgain 0 shows the not-yet-coached status in the juce color. Any other value shows
            // the resubmitted status in the title color.
            if (item.isAgain == 0) {
                tv_comment_status.setTextColor(mContext.getResources().getColor(R.color.juce));
                tv_comment_status.setText("未辅导");
            } else {
                tv_comment_status.setTextColor(mContext.getResources().getColor(R.color.black_title));
                tv_comment_status.setText("再次提交");
            }
        } else if (type == 2) {            //详情
            tv_btn.setText("详情");
        }
    }
}
