/*
 * Binds each subtask group to a row that holds its own nested vertical list of homework
 * submissions. Every bind builds a fresh layout manager and SubDetailAdapter over the group's
 * homeworkList, so the nested list matches the item now in the row. Child clicks inside the nested
 * list go three ways: correction taps go to the PriorityListener passed in by the host, tag taps
 * open a container screen, and title taps open the homework file.
 */
package com.syrozo.coe_coach.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkCorrection;

public class HomeworkSubTaskAdapter extends BaseQuickAdapter<ResponseHomeworkCorrection.ChildList,BaseViewHolder>{
    private PriorityListener listener;

    public HomeworkSubTaskAdapter(PriorityListener listener) {
        super(R.layout.item_sub_homework_correction);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseHomeworkCorrection.ChildList item) {
        //rv列表
        helper.setText(R.id.tv_taskName,item.taskSortName);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SubDetailAdapter subDetailAdapter = new SubDetailAdapter(R.layout.item_homework_correction, item.homeworkList);
        recyclerView.setAdapter(subDetailAdapter);
        subDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_correction_homework:
                    // The item is looked up from the nested adapter by the click position, so all
                    // five values describe the tapped submission rather than the outer group.
                    listener.refreshPriorityUI(subDetailAdapter.getItem(position).campHomeworkId,
                            subDetailAdapter.getItem(position).homeworkName,
                            subDetailAdapter.getItem(position).homeworkCommitTime,
                            subDetailAdapter.getItem(position).campHomeworkScore,
                            subDetailAdapter.getItem(position).homeworkIsGreat);
                    break;
                case R.id.ll_tag:
                    // The intent is built from 2, the homework and user ids, and the sort order as
                    // a string, and the adapter's context starts it directly.
                    mContext.startActivity(ActivityUtil.getCommonContainerActivityWidthId(mContext,2,subDetailAdapter.getItem(position).homeworkId,
                            subDetailAdapter.getItem(position).userId,subDetailAdapter.getItem(position).sort+""));
                    break;
                case R.id.tv_homework_name:
                    // The homework's URL is handed to ActivityUtil to build a file-browsing
                    // intent.
                    mContext.startActivity((ActivityUtil.getFileBrowIntent(mContext,subDetailAdapter.getItem(position).homeworkUrl)));
                    break;
            }

        });
    }


    /**
     * The host implements this to receive the tapped submission's id, name, submit time, score and
     * excellence flag.
     */
    public interface PriorityListener{
        void refreshPriorityUI(int campHomeworkId,String homeworkName, String homeworkCommitTime, String campHomeworkScore,int homeworkIsGreat);
    }

}
