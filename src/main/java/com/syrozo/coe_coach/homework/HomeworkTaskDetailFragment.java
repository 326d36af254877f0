/*
 * Shows a list of submitted-homework entries passed in through the fragment's arguments, with a
 * placeholder when the list is empty. The fragment must be created through getInstantce. Otherwise
 * getArguments() is null and onCreateView fails. Taps are split between a child view of a row and
 * the row itself, and each one starts another screen with ids taken from the entry at that
 * position.
 */
package com.syrozo.coe_coach.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.HomeworkTaskDetailAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

import java.util.ArrayList;

/**
 * The students who submitted one homework (tab 已提交); ll_correction opens the correction.
 */
public class HomeworkTaskDetailFragment extends HryBaseFragment {

    /**
     * The list goes into the arguments as Serializable.
     */
    public static HomeworkTaskDetailFragment getInstantce(ArrayList<ResponseHomeworkTask.CommitList> list) {
        // The list is stored in a Bundle so it is still available when the fragment is recreated
        // from its arguments.
        HomeworkTaskDetailFragment fragment = new HomeworkTaskDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recyclerview, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The unchecked cast relies on getInstantce having stored an ArrayList of CommitList under
        // the key "list". Using any other key or type there breaks this line.
        HomeworkTaskDetailAdapter adapter = new HomeworkTaskDetailAdapter(R.layout.item_homework_task_detail,
                (ArrayList<ResponseHomeworkTask.CommitList>) getArguments().getSerializable("list"));
        recyclerView.setAdapter(adapter);
        // The empty view is set after the adapter is attached, with the list as its parent. An
        // empty list then shows the placeholder instead of a blank area.
        adapter.setEmptyView(R.layout.common_empty_view, recyclerView);
        // This fires only for child views that the adapter registers as clickable. position
        // selects the tapped entry from the adapter's data.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            ResponseHomeworkTask.CommitList item = adapter.getItem(position);
            // The homework id and the student name are passed as extras, so
            // CorrectionDetailActivity gets both without another lookup.
            Intent intent = new Intent(mContext, CorrectionDetailActivity.class);
            intent.putExtra("campHomeworkId", item.campHomeworkId);
            intent.putExtra("studentName", item.campStudentName);
            startActivity(intent);
        });
        // The row opens the student's homework of this task, with its review history.
        adapter.setOnItemClickListener((a, v, position) -> HomeworkCorrectionActivity.actionStart(mContext,
                adapter.getItem(position).campTaskId, adapter.getItem(position).userId));
        return view;
    }
}
