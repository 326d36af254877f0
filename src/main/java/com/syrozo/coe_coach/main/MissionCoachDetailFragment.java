/*
 * Shows one coaching-camp task as a detail page: the task text, an unlock button, and sections for
 * templates, courseware, homework, course videos, teaching tools and sub-coaches, each hidden when
 * its list is empty. getInstance packs the task, its position and the camp category into the
 * arguments, and onCreate reads them back. initPage fills the bound views once the activity is
 * created and again whenever resetData swaps the task. Taps either open another screen directly or
 * are reported to the host through CallBackListener; open() sends the unlock request before
 * reporting it. The host must call setListener before any of these taps, because the handlers call
 * the listener directly.
 */
package com.syrozo.coe_coach.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.MissionCoachDetailCourseAdapter;
import com.syrozo.coe_coach.adapter.MissionCoachDetailCoursewareAdapter;
import com.syrozo.coe_coach.adapter.MissionCoachDetailHomeworkAdapter;
import com.syrozo.coe_coach.adapter.MissionCoachDetailHomeworkModelAdapter;
import com.syrozo.coe_coach.adapter.SubCoachListAdapter;
import com.syrozo.coe_coach.adapter.TeachToolAdapter;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.taskLink.CommonLinkListActivity;

public class MissionCoachDetailFragment extends HryBaseFragment {
    public static final String CONTENT_INPUT = "content_input";
    public static final String DOCUMENT_UPLOAD = "document_upload";
    public static final String EQ_EVALUATION = "eq_evaluation";
    public static final String MAJOR_EVALUATION = "major_evaluation";
    public static final String PERSONALITY_EVALUATION = "personality_evaluation";
    public static final String RESEARCH = "research";
    public static final String RESUME = "resume";
    public static final String SUPER_RESUME = "super_resume";
    public static final String TARGET = "target";
    public static final String TARGET_EVALUATION = "target_evaluation";
    @BindView(R.id.ll_video_container)
    RecyclerView llVideoContainer;
    @BindView(R.id.ll_homework_container)
    RecyclerView llHomeworkContainer;
    @BindView(R.id.ll_model_container)
    RecyclerView llModelContainer;
    @BindView(R.id.ll_document_container)
    RecyclerView llDocumentContainer;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.recyclerView_sub)
    RecyclerView recyclerViewSub;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tag_video)
    TextView tagVideo;
    @BindView(R.id.tag_homework)
    TextView tagHomework;
    @BindView(R.id.tag_course_ware)
    TextView tagCourseWare;
    @BindView(R.id.tag_template)
    TextView tagTemplate;
    @BindView(R.id.tag_teach_tool)
    TextView tagTeachTool;
    @BindView(R.id.recyclerView_teach_tool)
    RecyclerView recyclerViewTeachTool;
    Unbinder unbinder;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_tag_task_time)
    TextView tvTagTaskTime;
    
    /**
     * The keys "task", "taskPos" and "campCategory" must match the ones onCreate reads. Putting
     * the task under putSerializable requires TaskList to be Serializable. Fragment arguments
     * survive recreation, so the fragment must be built here rather than with the bare
     * constructor.
     */
    public static MissionCoachDetailFragment getInstance(ResponseCoachMyCampSet.TaskList taskList,int taskPos,int campCategory) {
        MissionCoachDetailFragment instance = new MissionCoachDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task",taskList);
        bundle.putInt("taskPos",taskPos);
        bundle.putInt("campCategory",campCategory);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Receives every host-facing event raised from initPage and open(), and stays null until
     * setListener is called.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * The task the page currently shows, first taken from the arguments and later replaced by
     * resetData. taskPos and mCampCategory come only from the arguments, so resetData keeps the
     * old position and category.
     */
    ResponseCoachMyCampSet.TaskList mTask;
    private int taskPos;
    private int mCampCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a check, so the fragment only works when created through
        // getInstance.
        mTask = (ResponseCoachMyCampSet.TaskList) getArguments().getSerializable("task");
        taskPos = getArguments().getInt("taskPos");
        mCampCategory= getArguments().getInt("campCategory");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against container. The unbinder returned by bind is released in onDestroyView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_coach_mission_detail, null);
        unbinder = ButterKnife.bind(this, view);
        // This layout manager is set once here, while initPage recreates the others on every call.
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPage runs here because by now onCreateView has bound every view it writes to.
        initPage();
    }

    /**
     * Only valid while the view exists, that is between onCreateView and onDestroyView, because
     * initPage writes to the bound views.
     */
    public void resetData(ResponseCoachMyCampSet.TaskList taskList) {
        mTask = taskList;
        initPage();
    }

    /**
     * Rebuilds the whole page from mTask. Each section is set to VISIBLE or GONE, so a call after
     * resetData also hides sections the new task lacks. mTask.task, coursewareList,
     * homeworkInfoList, campDetailLog and connectInfoList must be non-null. Only
     * homeworkTemplateList and voList are checked for null.
     */
    private void initPage() {
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(mTask.task.taskContent);
        // unlockType 0 shows the unlock action with a click handler. Any other value shows the
        // opened state without one. The button shows again after an unlock had hidden it.
        tvOpen.setVisibility(View.VISIBLE);
        if (mTask.task.unlockType == 0) {
            tvOpen.setText("任务开启");
            tvOpen.setBackgroundResource(R.drawable.bg_green_cornor_5);
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open();
                }
            });
        } else {
            tvOpen.setText("任务已开启");
            tvOpen.setBackgroundResource(R.drawable.bg_gray_cornor_5);
            tvOpen.setOnClickListener(null);
        }
        // New layout managers are made on every call. The courseware grid always has three
        // columns.
        llVideoContainer.setLayoutManager(new LinearLayoutManager(mContext));
        llHomeworkContainer.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTeachTool.setLayoutManager(new FlexboxLayoutManager(mContext));
        llDocumentContainer.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 作业模板列表
        if (mTask.homeworkTemplateList != null && mTask.homeworkTemplateList.size() > 0) {
            tagTemplate.setVisibility(View.VISIBLE);
            llModelContainer.setVisibility(View.VISIBLE);
            // The column count is the template count capped at three. Two templates give two
            // columns in one row; five give three columns over two rows.
            if (mTask.homeworkTemplateList.size() <= 3) {
                llModelContainer.setLayoutManager(new GridLayoutManager(mContext,mTask.homeworkTemplateList.size()));
            } else {
                llModelContainer.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            MissionCoachDetailHomeworkModelAdapter modelAdapter = new MissionCoachDetailHomeworkModelAdapter(mTask.homeworkTemplateList);
            modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ResponseCoachMyCampSet.HomeworkTemplateList item = (ResponseCoachMyCampSet.HomeworkTemplateList) adapter.getItem(position);
                    // Opens the template's templateUrl through the shared file-browsing intent.
                    // Courseware items do the same with sourceUrl.
                    mContext.startActivity(ActivityUtil.getFileBrowIntent(mContext, item.templateUrl));
                }
            });
            llModelContainer.setAdapter(modelAdapter);
        } else {
            tagTemplate.setVisibility(View.GONE);
            llModelContainer.setVisibility(View.GONE);
        }
        // 课件列表
        if (mTask.coursewareList.size() > 0) {
            tagCourseWare.setVisibility(View.VISIBLE);
            llDocumentContainer.setVisibility(View.VISIBLE);
            MissionCoachDetailCoursewareAdapter coursewareAdapter = new MissionCoachDetailCoursewareAdapter(mTask.coursewareList);
            llDocumentContainer.setAdapter(coursewareAdapter);
            coursewareAdapter.setOnItemClickListener((adapter, view, position) -> {
                ResponseCoachMyCampSet.CoursewareList item = (ResponseCoachMyCampSet.CoursewareList) adapter.getItem(position);
                mContext.startActivity(ActivityUtil.getFileBrowIntent(mContext, item.sourceUrl));
            });
        } else {
            tagCourseWare.setVisibility(View.GONE);
            llDocumentContainer.setVisibility(View.GONE);
        }
        // 作业列表
        if (mTask.homeworkInfoList.size() > 0) {
            tagHomework.setVisibility(View.VISIBLE);
            llHomeworkContainer.setVisibility(View.VISIBLE);
            MissionCoachDetailHomeworkAdapter homeworkAdapter = new MissionCoachDetailHomeworkAdapter(mTask.homeworkInfoList);
            // Only taps on the child view tv_change are handled. They reach the host as homework
            // edits, the same callback the sub-coach adapter forwards.
            homeworkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ResponseCoachMyCampSet.HomeworkInfoList item = (ResponseCoachMyCampSet.HomeworkInfoList) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_change:
                            listener.onHomeworkEdit(item);
                            break;
                    }
                }
            });
            llHomeworkContainer.setAdapter(homeworkAdapter);
        } else {
            tagHomework.setVisibility(View.GONE);
            llHomeworkContainer.setVisibility(View.GONE);
        }
        // 课程列表
        if (mTask.campDetailLog.size() > 0) {
            tagVideo.setVisibility(View.VISIBLE);
            llVideoContainer.setVisibility(View.VISIBLE);
            MissionCoachDetailCourseAdapter courseAdapter = new MissionCoachDetailCourseAdapter(mTask.campDetailLog);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ResponseCoachMyCampSet.CampDetailLog item = (ResponseCoachMyCampSet.CampDetailLog) adapter.getItem(position);
                    // The video intent is built from the whole course entry, not just an id.
                    startActivity(ActivityUtil.getVideoIntent(mContext, item));
                }
            });
            llVideoContainer.setAdapter(courseAdapter);
        } else {
            tagVideo.setVisibility(View.GONE);
            llVideoContainer.setVisibility(View.GONE);
        }
        // 教学工具
        if (mTask.connectInfoList.size() > 0) {
            tagTeachTool.setVisibility(View.VISIBLE);
            recyclerViewTeachTool.setVisibility(View.VISIBLE);
            TeachToolAdapter toolAdapter = new TeachToolAdapter(R.layout.item_teach_tool, mTask.connectInfoList);
            recyclerViewTeachTool.setAdapter(toolAdapter);
            // The tapped tool's sign, connectId and content go to CommonLinkListActivity as the
            // extras mSign, mConnectId and title.
            toolAdapter.setOnItemClickListener((adapter, view, position) -> {
                String sign = toolAdapter.getItem(position).sign;
                int connectId = toolAdapter.getItem(position).connectId;
                String content = toolAdapter.getItem(position).content;
                Intent intent = new Intent(mContext, CommonLinkListActivity.class);
                intent.putExtra("mSign", sign);
                intent.putExtra("title", content);
                intent.putExtra("mConnectId", connectId);
                startActivity(intent);
            });
        } else {
            tagTeachTool.setVisibility(View.GONE);
            recyclerViewTeachTool.setVisibility(View.GONE);
        }
        tvTask.setText(mTask.task.taskTime);
        // Camp category 1 labels the time as task time and also shows the commit and comment
        // times. Any other category labels it as unlock time and hides those two rows.
        if (mCampCategory==1){
            tvTagTaskTime.setText("任务时间：");
            llSend.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            tvSend.setText(mTask.task.commitTime);
            tvComment.setText(mTask.task.commentsTime);
        }else {
            tvTagTaskTime.setText("任务解锁时间：");
            llSend.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
        }
        // onTaskTimeEdit gets a one-based position while onOpen gets taskPos unchanged. For taskPos 0,
        // onTaskTimeEdit receives 1 and onOpen receives 0.
        tvTimeSet.setOnClickListener(view -> listener.onTaskTimeEdit(mTask, taskPos + 1));
        // voList may be null. An adapter is only set when it has items; otherwise the previous
        // task's sub-coaches are cleared.
        if (mTask.voList != null && mTask.voList.size() > 0) {
            // The sub adapter gets the same one-based position and the camp category, and its
            // callbacks are forwarded to the host listener.
            SubCoachListAdapter subCoachAdapter=new SubCoachListAdapter(R.layout.fragment_coach_mission_detail,mTask.voList,taskPos+1,mCampCategory, new SubCoachListAdapter.PriorityListener() {
                @Override
                public void refreshPriorityUI(ResponseCoachMyCampSet.VoList vo,String taskName) {
                    listener.onSubTaskTimeEdit(vo,taskName);
                }

                @Override
                public void onHomeworkEdit(ResponseCoachMyCampSet.HomeworkInfoList item) {
                    listener.onHomeworkEdit(item);
                }
            });
            recyclerViewSub.setAdapter(subCoachAdapter);
        } else {
            recyclerViewSub.setAdapter(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Any initPage after this would hit null views, so resetData
        // must not be called once the view is destroyed.
        unbinder.unbind();
    }

    private void open() {
        // Returns without sending a request while isLoading is set.
        if (isLoading) return;
        // Sends the task's campTaskId and campId. The subscription is bound to the fragment
        // lifecycle, so a response that arrives after teardown is not delivered.
        mRepository.unlockCampTask(mTask.task.campTaskId, mTask.task.campId).compose(bindToLifecycle())
                .subscribe(new CommonObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> response) {
                        // Runs only on a successful response. mTask.task.unlockType is left
                        // unchanged here, so the host has to supply updated task data before the
                        // page is rebuilt.
                        tvOpen.setVisibility(View.GONE);
                        listener.onOpen(taskPos);
                    }
                });
    }

    @Override
    public void refresh() {

    }

    /**
     * Host callbacks. onTaskTimeEdit and the sub adapter use taskPos + 1; onOpen uses taskPos.
     */
    public interface CallBackListener {
        void onOpen(int taskPos);
        void onHomeworkEdit(ResponseCoachMyCampSet.HomeworkInfoList item);
        void onTaskTimeEdit(ResponseCoachMyCampSet.TaskList taskList, int taskPos);
        /**
         * Receives the sub-coach entry and name that the sub adapter passes to refreshPriorityUI.
         */
        void onSubTaskTimeEdit(ResponseCoachMyCampSet.VoList vo, String taskName);
    }
}
