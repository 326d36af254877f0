/*
 * Lists the corrected entries of one homework task, taken from the fragment arguments, with the
 * same row actions as the commit list: open a commit record, open the correction screen or open
 * the file. getInstance stores the task and homework id, and onCreate reads them. onCreateView
 * then builds the list and onActivityCreated fills it, in that order. A submitted correction makes
 * the host, which must be a HomeworkCorrectionActivity3, reload its lists.
 */
package com.syrozo.coe_coach.homework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.adapter.HomeworkCommitAdapter;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;

public class HomeworkCorrectedFragment extends HryBaseFragment{

    private RecyclerView recyclerView;
    /**
     * Set from the arguments; -1 when absent.
     */
    private int homeworkId;

    private ResponseHomeworkTask mTask;
    int itemPadding;
    public HomeworkCorrectedFragment() {
        // Required empty public constructor
        itemPadding=0;
    }

    /**
     * The task goes in as Serializable, so it is kept with the arguments when the fragment is
     * recreated.
     */
    public static HomeworkCorrectedFragment getInstance(ResponseHomeworkTask task, int homeworkId){
        HomeworkCorrectedFragment fragment = new HomeworkCorrectedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);
        bundle.putInt("homeworkId", homeworkId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.common_recyclerview, container, false);
        recyclerView = view.findViewById(R.id.rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Rows get itemPadding on the left, right and top, none below.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set by getInstance; nothing else supplies mTask.
        mTask = (ResponseHomeworkTask)getArguments().getSerializable("task");
        homeworkId =  getArguments().getInt("homeworkId",-1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs both recyclerView from onCreateView and mTask from onCreate.
        initPage();
    }

    private void initPage() {
        // Uses the same layout and adapter as the commit list but feeds it commentsList. The click
        // handlers read items as CommitList, so entries must be of that type.
        HomeworkCommitAdapter adapter = new HomeworkCommitAdapter(R.layout.item_homework_commit,mTask.commentsList);
        // Rows come straight from the task passed in; this fragment makes no request of its own.
        recyclerView.setAdapter(adapter);
        // Shown instead of rows when commentsList is empty.
        adapter.setEmptyView(R.layout.common_empty_view, recyclerView);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if(view.getId() == R.id.commit_record){
                        // Passes homeworkId, the row's userId and its 1-based row number as text;
                        // for example, the third row, position 2, gives "3".
                        mContext.startActivity(ActivityUtil.getHomeworkRecordActivityWidthId(mContext,HomeworkRecordActivity.PAGE_HOMEWORK_COMMIT_RECORD,homeworkId,adapter.getItem(position).userId,(position+1)+""));
                    }else if (view.getId()== R.id.tv_correction_homework){
                        Intent intent = new Intent(mContext,CorrectionDetailActivity.class);
                        intent.putExtra("campHomeworkId",adapter.getItem(position).campHomeworkId);
                        intent.putExtra("studentName",adapter.getItem(position).campStudentName);
                        // Code 100 ties this launch to the check in onActivityResult.
                        startActivityForResult(intent,100);
                    }else if (view.getId() == R.id.tv_homework_name){
                        // Opens the row's homeworkUrl through the intent ActivityUtil builds.
                        startActivity(ActivityUtil.getFileBrowIntent(mContext,adapter.getItem(position).homeworkUrl));
                    }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted correction reloads the host's three lists.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ((HomeworkCorrectionActivity3) mActivity).getData();
        }
    }

    @Override
    public void refresh() {

    }
}
