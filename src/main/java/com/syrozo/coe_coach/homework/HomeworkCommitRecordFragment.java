/*
 * Shows one student's commit history for one homework under a header naming the homework.
 * getInstantce stores homeworkId, userId and the name under the key "str", and onCreate reads
 * them. onCreateView builds the list, and onActivityCreated inflates the header and starts the
 * request. Each reply builds a fresh adapter carrying the header, and tapping a record opens its
 * homework file.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.HomeworkCommitRecordAdapter;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class HomeworkCommitRecordFragment extends HryBaseFragment {


    private HomeworkCommitRecordAdapter adapter;
    private RecyclerView recyclerView;
    int homeworkId;
    int userId;
    String homeworkName;
    private TextView tvName;
    private TextView tvStudentNum;
    private View headerView;


    /**
     * The homework name is stored under "str", the key onCreate reads back.
     */
    public static HomeworkCommitRecordFragment getInstantce(int homeworkId, int userId, String homeworkName) {
        Bundle bundle = new Bundle();
        HomeworkCommitRecordFragment instantce = new HomeworkCommitRecordFragment();
        bundle.putInt("homeworkId", homeworkId);
        bundle.putInt("userId", userId);
        bundle.putString("str", homeworkName);
        instantce.setArguments(bundle);
        return instantce;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without defaults, so a missing argument leaves 0.
        homeworkId = getArguments().getInt("homeworkId");
        userId = getArguments().getInt("userId");
        homeworkName = getArguments().getString("str");
    }

    private View view;
    /**
     * Pixel gap for the row decoration, set in onCreateView.
     */
    int itemPadding =0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.item_recyclerview, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each row gets itemPadding on its left, right and top, none below.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The parent is given only for layout parameters; false keeps the header detached until
        // the adapter adds it.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_header_my_student, (ViewGroup) recyclerView.getParent(), false);
        tvName = headerView.findViewById(R.id.tv_name);
        tvStudentNum = headerView.findViewById(R.id.tv_student_num);
        // Header text: a fixed prefix followed by homeworkName on the first line, and a fixed
        // label on the second.
        tvName.setText("作业" + homeworkName);
        tvStudentNum.setText("提交记录");
        // Needs headerView, so it runs after the header is built.
        getData();
    }

    public void getData() {
        // Bound to the fragment's DESTROY event, so a late reply is dropped.
        mRepository.selectHomeworkCommitRecordList(homeworkId, userId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<List<HryHomeworkStatistics>>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<List<HryHomeworkStatistics>> listHttpResult) {
                        // With no data nothing is shown, not even the header, since no adapter is
                        // set.
                        if (listHttpResult.data == null) return;

                        // A new adapter is built for each reply, so calling getData again replaces
                        // the list rather than appending to it.
                        adapter = new HomeworkCommitRecordAdapter();
                        adapter.addHeaderView(headerView);
                        adapter.setNewData(listHttpResult.data);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                            // Opens the tapped record's homeworkUrl.
                            startActivity(ActivityUtil.getFileBrowIntent(mContext,adapter.getItem(position).homeworkUrl));
                        });

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refresh() {

    }
}
