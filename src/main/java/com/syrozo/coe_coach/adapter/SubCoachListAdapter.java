/*
 * Binds each sub-task of a camp task into a row that can hold three nested lists: homework
 * templates, homework entries and video logs. Each list appears with its tag only when its data is
 * non-empty. Template and video taps open a file-browser or video intent built by ActivityUtil.
 * Homework edit taps and the time-set button are passed to the PriorityListener given at
 * construction. Each row's title joins the fixed taskPos with the row's adapter position, and the
 * same label is sent with the time-set callback.
 */
package com.syrozo.coe_coach.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;

import java.util.List;

/**
 * 教练任务列表适配器
 */
public class SubCoachListAdapter extends BaseQuickAdapter<ResponseCoachMyCampSet.VoList, BaseViewHolder> {
    /**
     * Receives the homework-edit and time-set taps from every row this adapter binds.
     */
    private PriorityListener listener;
    private int taskPos;
    private int campCategory;

    /**
     * taskPos is fixed for the adapter's lifetime, so every row shares the same prefix.
     * campCategory labels and shows the rows' times as the parent task's own.
     */
    public SubCoachListAdapter(int layoutResId, @Nullable List<ResponseCoachMyCampSet.VoList> data, int taskPos, int campCategory, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.taskPos = taskPos;
        this.campCategory = campCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCoachMyCampSet.VoList item) {
        RecyclerView modelRcView = helper.getView(R.id.ll_model_container);
        RecyclerView courseRcView = helper.getView(R.id.ll_document_container);
        RecyclerView videoRcView = helper.getView(R.id.ll_video_container);
        RecyclerView homeworkRcView = helper.getView(R.id.ll_homework_container);
        TextView tvTask = helper.getView(R.id.tv_task);
        TextView tvSend = helper.getView(R.id.tv_send);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvTimeSet = helper.getView(R.id.tv_time_set);
        TextView tvTaskName = helper.getView(R.id.tv_task_name);


        TextView tagCourseWare = helper.getView(R.id.tag_course_ware);
        TextView tagHomework = helper.getView(R.id.tag_homework);
        TextView tagVideo = helper.getView(R.id.tag_video);
        TextView tagTemplate = helper.getView(R.id.tag_template);

        // The tv_open view is hidden on every row of this list.
        helper.getView(R.id.tv_open).setVisibility(View.GONE);

        // Layout managers are assigned on each bind, so a recycled row always gets a vertical
        // layout for its video and homework lists.
        videoRcView.setLayoutManager(new LinearLayoutManager(mContext));
        homeworkRcView.setLayoutManager(new LinearLayoutManager(mContext)); //作业

        if (item.homeworkTemplateList != null && item.homeworkTemplateList.size() > 0) {
            tagTemplate.setVisibility(View.VISIBLE);
            modelRcView.setVisibility(View.VISIBLE);
            // The grid gets one column per template, up to three. With 2 templates there are 2
            // columns across the width; with 5 there are 3 columns over 2 lines.
            if (item.homeworkTemplateList.size() <= 3) {
                modelRcView.setLayoutManager(new GridLayoutManager(mContext, item.homeworkTemplateList.size()));
            } else {
                modelRcView.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // A fresh nested adapter is built on every bind, so its taps resolve against this
            // item's own template list, even in a recycled row.
            MissionCoachDetailHomeworkModelAdapter modelAdapter = new MissionCoachDetailHomeworkModelAdapter(item.homeworkTemplateList);
            modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem reads from the nested adapter's data, so position indexes
                    // homeworkTemplateList and the template's URL is opened in the file browser.
                    ResponseCoachMyCampSet.HomeworkTemplateList model = (ResponseCoachMyCampSet.HomeworkTemplateList) adapter.getItem(position);
                    mContext.startActivity(ActivityUtil.getFileBrowIntent(mContext, model.templateUrl));
                }
            });
            modelRcView.setAdapter(modelAdapter);
        } else {
            tagTemplate.setVisibility(View.GONE);
            modelRcView.setVisibility(View.GONE);
        }

        // The courseware tag and its list are hidden on every row; this adapter never gives
        // ll_document_container an adapter.
        tagCourseWare.setVisibility(View.GONE);
        courseRcView.setVisibility(View.GONE);

        if (item.homeworkInfoList.size() > 0) {
            tagHomework.setVisibility(View.VISIBLE);
            homeworkRcView.setVisibility(View.VISIBLE);
            MissionCoachDetailHomeworkAdapter homeworkAdapter = new MissionCoachDetailHomeworkAdapter(item.homeworkInfoList);
            // Only the tv_change child view is handled. It hands the tapped homework entry to the
            // listener for editing, and other child ids are ignored.
            homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ResponseCoachMyCampSet.HomeworkInfoList info = (ResponseCoachMyCampSet.HomeworkInfoList) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_change:
                            listener.onHomeworkEdit(info);
                            break;
                    }
                }
            });
            homeworkRcView.setAdapter(homeworkAdapter);
        } else {
            tagHomework.setVisibility(View.GONE);
            homeworkRcView.setVisibility(View.GONE);
        }

        // campDetailLog fills the video list under the video tag, using the course adapter for its
        // rows.
        if (item.campDetailLog.size() > 0) {
            tagVideo.setVisibility(View.VISIBLE);
            videoRcView.setVisibility(View.VISIBLE);
            MissionCoachDetailCourseAdapter courseAdapter = new MissionCoachDetailCourseAdapter(item.campDetailLog);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ResponseCoachMyCampSet.CampDetailLog log = (ResponseCoachMyCampSet.CampDetailLog) adapter.getItem(position);
                    // The whole CampDetailLog entry is handed to ActivityUtil to build the video
                    // intent, not just a URL.
                    mContext.startActivity(ActivityUtil.getVideoIntent(mContext, log));
                }
            });
            videoRcView.setAdapter(courseAdapter);
        } else {
            tagVideo.setVisibility(View.GONE);
            videoRcView.setVisibility(View.GONE);
        }

        tvTask.setText(item.task.taskTime);
        // As MissionCoachDetailFragment.initPage: category 1 shows the commit and comment times,
        // any other value labels the time as unlock time.
        if (campCategory == 1) {
            helper.getView(R.id.ll_send).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
            tvSend.setText(item.task.commitTime);
            tvComment.setText(item.task.commentsTime);
        } else {
            helper.setText(R.id.tv_tag_task_time, "任务解锁时间：");
        }

        // The position is read at bind time and captured by the click lambda. With taskPos 2, the
        // third row (pos 2) reads "任务2.3", and that same string is sent to refreshPriorityUI.
        int pos = helper.getAdapterPosition();
        tvTaskName.setText("任务" + taskPos + "." + (pos + 1));
        tvTimeSet.setOnClickListener(v -> listener.refreshPriorityUI(item, "任务" + taskPos + "." + (pos + 1)));
    }

    /**
     * The host implements this. refreshPriorityUI gets the row item and its displayed label, and
     * onHomeworkEdit gets the homework entry whose tv_change was tapped.
     */
    public interface PriorityListener {
        void refreshPriorityUI(ResponseCoachMyCampSet.VoList item, String num);

        void onHomeworkEdit(ResponseCoachMyCampSet.HomeworkInfoList item);
    }
}
