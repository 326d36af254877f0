/*
 * Shows one task from a student's statistics: its name, and up to two sections in llContainer, a
 * homework list and a sub-task list, each backed by its own adapter. The task arrives as a
 * Serializable argument and is read in onCreate. onCreateView builds both sections, and initPage,
 * called from onActivityCreated, inserts, fills or removes each one depending on whether its list
 * has entries. A click in either section goes through toSee, which opens the homework
 * commit-record page.
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.StuHomeworkSubTaskStaAdapter;
import com.syrozo.coe_coach.adapter.StuHomeworkTaskStaAdapter;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;

public class StudentHomeworkTaskFragment extends HryBaseFragment {
    private StuHomeworkSubTaskStaAdapter stuTaskSubStaAdapter;
    private HomeworkItemView stuTaskSubStaView;
    private StuHomeworkTaskStaAdapter stuTaskStaAdapter;
    private HomeworkItemView stuTaskStaView;
    private View view;
    private ResponseStudentTaskStatistics.TaskList mTask;



    TextView tvTaskName;
    LinearLayout llContainer;

    /**
     * The task travels as a Serializable argument and is read back in onCreate under the same
     * "task" key.
     */
    public static StudentHomeworkTaskFragment getInstance(ResponseStudentTaskStatistics.TaskList task) {
        StudentHomeworkTaskFragment fragment = new StudentHomeworkTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params, with attachToRoot false so the pager
        // attaches it.
        view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        tvTaskName = view.findViewById(R.id.tv_taskName);
        llContainer = view.findViewById(R.id.ll_container);
        stuTaskStaAdapter = new StuHomeworkTaskStaAdapter();
        // Both section views share llContainer; initPage decides whether and where each one's item
        // view sits in it.
        stuTaskStaView = new HomeworkItemView(stuTaskStaAdapter, llContainer, mContext);
        // Sub-task rows report homework id, user id and child sort through this listener, which
        // forwards them unchanged to toSee.
        stuTaskSubStaAdapter = new StuHomeworkSubTaskStaAdapter(new StuHomeworkSubTaskStaAdapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int homeworkId, String userId, String childSort) {
                toSee(homeworkId,userId,childSort);
            }
        });
        stuTaskSubStaView = new HomeworkItemView(stuTaskSubStaAdapter, llContainer, mContext);
        // A child click on a homework row opens the same record page; the numeric sort is turned
        // into text with +"" to match toSee's parameter.
        stuTaskStaAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            toSee(stuTaskStaAdapter.getItem(position).homeworkId,
                    stuTaskStaAdapter.getItem(position).userId,
                    stuTaskStaAdapter.getItem(position).sort+"");
        }));
        return view;
    }

    /**
     * userId must be a decimal integer string; Integer.parseInt throws NumberFormatException for
     * anything else, including null.
     */
    private void toSee(int homeworkId, String userId, String sort) {
        // The record page is opened in commit-record mode for this homework, user and sort.
        mContext.startActivity(ActivityUtil.getHomeworkRecordActivityWidthId(mContext, HomeworkRecordActivity.PAGE_HOMEWORK_COMMIT_RECORD,homeworkId, Integer.parseInt(userId), sort));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTask is needed by initPage; a fragment built without getInstance has no arguments and
        // fails here.
        mTask = (ResponseStudentTaskStatistics.TaskList) getArguments().getSerializable("task");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here so the views from onCreateView already exist.
        initPage();

    }

    // Shows the homework section first (if any), followed by the sub-task section
    private void initPage() {
        // homeworkList and childList must both be non-null; size() is called on each.
        tvTaskName.setText(mTask.taskSortName);
        // Insert position for the sub-task section: 0 when there is no homework section, 1 when
        // the homework section is at the top, so e.g. two homework rows and three sub-tasks give
        // homework at 0 and sub-tasks at 1.
        int index = 0;
        if (mTask.homeworkList.size() > 0) {
            // The check avoids adding a view that already has a parent, which addView rejects with
            // IllegalStateException.
            if (!containsView(stuTaskStaView.getItemView())) {
                llContainer.addView(stuTaskStaView.getItemView(), 0);
            }
            stuTaskStaAdapter.setNewData(mTask.homeworkList);
            index = 1;
        } else {
            // An empty list removes a section that an earlier call inserted.
            if (containsView(stuTaskStaView.getItemView()))
                llContainer.removeView(stuTaskStaView.getItemView());
        }

        if (mTask.childList.size() > 0) {
            if (!containsView(stuTaskSubStaView.getItemView())) {
                llContainer.addView(stuTaskSubStaView.getItemView(), index);
            }
            stuTaskSubStaAdapter.setNewData(mTask.childList);
        } else {
            if (containsView(stuTaskSubStaView.getItemView())) {
                llContainer.removeView(stuTaskSubStaView.getItemView());
            }
        }

    }


    /**
     * Matches by identity, and only among llContainer's direct children.
     */
    private boolean containsView(View view) {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            if (llContainer.getChildAt(i) == view) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void refresh() {

    }
}
