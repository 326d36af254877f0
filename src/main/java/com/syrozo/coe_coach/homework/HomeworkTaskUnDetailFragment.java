/*
 * Shows a list of students who have not submitted a piece of homework. The list comes from the
 * fragment's arguments, and an empty list shows a placeholder. No click handling is set. The
 * fragment must be made through getInstantce, because onCreateView reads the list back under the
 * key "list".
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.HomeworkTaskUnDetailAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

import java.util.ArrayList;

/**
 * The students who have not submitted one homework (tab 未提交).
 */
public class HomeworkTaskUnDetailFragment extends HryBaseFragment {

    /**
     * Serializable, because UnCommitList.CREATOR is an instance field and cannot restore a Parcel.
     */
    public static HomeworkTaskUnDetailFragment getInstantce(ArrayList<ResponseHomeworkTask.UnCommitList> list) {
        // Stores the list in the arguments Bundle, so a recreated fragment can rebuild its list
        // from the same data.
        HomeworkTaskUnDetailFragment fragment = new HomeworkTaskUnDetailFragment();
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
        // The cast expects an ArrayList of UnCommitList under "list", exactly as getInstantce
        // stores it. This reuses the row layout of the submitted list.
        HomeworkTaskUnDetailAdapter adapter = new HomeworkTaskUnDetailAdapter(R.layout.item_homework_task_detail,
                (ArrayList<ResponseHomeworkTask.UnCommitList>) getArguments().getSerializable("list"));
        recyclerView.setAdapter(adapter);
        // The placeholder is attached with the list as its parent, after setAdapter, and appears
        // when the list has no entries.
        adapter.setEmptyView(R.layout.common_empty_view, recyclerView);
        return view;
    }
}
