/*
 * Shows the students who have not submitted a homework in a padded vertical list. getInstance
 * stores the ResponseHomeworkTask as a Serializable argument, and onCreate reads it back.
 * onCreateView sets up the RecyclerView and its spacing, and onActivityCreated builds the adapter
 * from mTask.unCommitList. This order matters because initPage needs both mTask and recyclerView.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.HomeworkUnCommitAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

public class HomeworkUnCommitFragment extends HryBaseFragment {


    private RecyclerView recyclerView;

    private ResponseHomeworkTask mTask;
    private View view;

    public HomeworkUnCommitFragment() {
        // Required empty public constructor
    }

    public static HomeworkUnCommitFragment getInstance(ResponseHomeworkTask taskHomework){
        HomeworkUnCommitFragment fragment = new HomeworkUnCommitFragment();
        Bundle args = new Bundle();
        args.putSerializable("task",taskHomework);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.common_recyclerview, container, false);
        recyclerView = view.findViewById(R.id.rlv);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each row gets left, right and top padding and no bottom padding, so rows are separated
        // by one padding gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        return view;
    }
    int itemPadding = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one getInstance writes, so the fragment has to be created through
        // getInstance for mTask to be set.
        mTask = (ResponseHomeworkTask) getArguments().getSerializable("task");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPage();
    }

    private void initPage(){
        // The adapter is built from the unsubmitted list of the stored task, and the layout given
        // to setEmptyView shows in the list when that list has no entries.
        HomeworkUnCommitAdapter adapter = new HomeworkUnCommitAdapter(R.layout.item_homework_un_commit,mTask.unCommitList);
        adapter.setEmptyView(R.layout.common_empty_view,recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {

    }

}
