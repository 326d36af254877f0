/*
 * Shows courses from courseList in a paged list built on the base refresh fragment, which owns the
 * manager, adapter and page fields set or read here. Tapping a course opens CourseDetailActivity
 * with its id and course type.
 */
package com.syrozo.coe_coach.main;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.adapter.CourseListAdapter;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.course.CourseDetailActivity;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MyCourseFragment extends HryBaseRefreshFragment<HryCourse> {
    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
    }

    @Override
    public void initAdapter() {
        adapter = new CourseListAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so this.adapter is used to get the typed
            // HryCourse item.
            HryCourse item = this.adapter.getItem(position);
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("coursetype",item.courseType);

            startActivity(intent);
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void getData() {
        // Requests the page held in the inherited page counter. The request is dropped once the
        // fragment is destroyed.
        mRepository.courseList( page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }
}
