/*
 * Shows one task's homework statistics inside a pager page. getInstance stores the task as a
 * Serializable argument, onCreate reads it back, onCreateView builds two adapter-backed sections
 * on llContainer, and onActivityCreated calls initPage once both the task and the views exist. The
 * main-homework section lists mTask.homeworkList and the sub-task section lists mTask.childList; a
 * section is in the container only while its list is non-empty. Taps in either section end in
 * toSee, which opens HomeworkTaskActivity for the chosen homework.
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.HomeworkSubTaskStaAdapter;
import com.syrozo.coe_coach.adapter.HomeworkTaskStaAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;
import com.syrozo.coe_coach.bean.response.ResponseTaskHomework;

public class HomeworkTaskFragment extends HryBaseFragment {


    private ResponseTaskHomework.TaskList mTask;
    private View view;

    TextView tvTaskName;
    LinearLayout llContainer;

    public HomeworkTaskFragment() {
        // Required empty public constructor
    }

    public static HomeworkTaskFragment getInstance(ResponseTaskHomework.TaskList taskList){
        HomeworkTaskFragment fragment = new HomeworkTaskFragment();
        Bundle args = new Bundle();
        // The key "task" must match the one onCreate reads.
        args.putSerializable("task",taskList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        tvTaskName = view.findViewById(R.id.tv_taskName);
        llContainer = view.findViewById(R.id.ll_container);

        taskStaAdapter = new HomeworkTaskStaAdapter();
        taskStaView = new HomeworkItemView(taskStaAdapter, llContainer, mContext);
        // The sub-task adapter reports taps through PriorityListener, which passes the values it
        // receives unchanged to toSee.
        taskSubStaAdapter = new HomeworkSubTaskStaAdapter(new HomeworkSubTaskStaAdapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int homeworkId, int campId, int position, String taskName) {
                toSee(homeworkId,campId,position,taskName);
            }
        });
        taskSubStaView = new HomeworkItemView(taskSubStaAdapter, llContainer, mContext);

        // A child tap on a main-homework row uses that row's ids, its adapter position and the
        // task's name. The adapter position is zero-based, and HomeworkTaskActivity turns it into
        // a one-based label.
        taskStaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ResponseHomeworkCorrection.HomeworkList item = taskStaAdapter.getItem(position);
            toSee(item.homeworkId,item.campId,position,mTask.taskSortName);
        });

        return view;
    }
    private HomeworkTaskStaAdapter taskStaAdapter;
    private HomeworkSubTaskStaAdapter taskSubStaAdapter;

    private HomeworkItemView taskStaView;
    private HomeworkItemView taskSubStaView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from getInstance, so the fragment must be created through it for
        // mTask to be set.
        mTask = (ResponseTaskHomework.TaskList) getArguments().getSerializable("task");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPage runs here because it needs both mTask from onCreate and the views from
        // onCreateView.
        initPage();
    }

    private void initPage(){
        tvTaskName.setText(mTask.taskSortName);
        // index places the sub-task section below the main section when both show, and at slot 0
        // when the homework list is empty. addView fails on a view that already has a parent, so
        // each view is added only when containsView finds it absent.
        int index=0;
        if(mTask.homeworkList.size()>0) {
            if (!containsView(taskStaView.getItemView())) {
                llContainer.addView(taskStaView.getItemView(), index);
            }
            taskStaAdapter.setNewData(mTask.homeworkList);
            index ++;
        }else {
            if(containsView(taskStaView.getItemView())) {
                llContainer.removeView(taskStaView.getItemView());
            }
        }
        if(mTask.childList.size()>0) {
            if (!containsView(taskSubStaView.getItemView())) {
                llContainer.addView(taskSubStaView.getItemView(), index);
            }
            taskSubStaAdapter.setNewData(mTask.childList);
        }else {
            if(containsView(taskSubStaView.getItemView())) {
                llContainer.removeView(taskSubStaView.getItemView());
            }
        }
    }

    /**
     * Compares by reference against the direct children of llContainer only.
     */
    private boolean containsView(View view){
        for(int i = 0;i<llContainer.getChildCount();i++){
            if(llContainer.getChildAt(i)==view){
                return true;
            }
        }
        return false;
    }

    private void toSee(int homeworkId,int campId,int position,String taskname){
        HomeworkTaskActivity.actionStart(mContext, homeworkId,campId,position,taskname);
    }
    @Override
    public void refresh() {

    }
}
