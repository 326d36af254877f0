/*
 * Paged list of camp comments, shown as the comment tab of FreedomFragment. It loads the first
 * page each time the tab becomes visible and reports the total to the parent's tab title.
 */
package com.syrozo.coe_coach.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.adapter.CommentAdapter;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CommentFragment extends HryBaseRefreshFragment<HryCampComment> {

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
    }

    @Override
    public void initAdapter() {
        adapter = new CommentAdapter();
    }

    @Override
    public void refresh() {

    }
    /**
     * Last visibility state seen, so that only a change triggers a load.
     */
    boolean isVisibleToUserInFrag = false;

    @Override
    public void getData() {
        mRepository.selectComments(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeated calls with the same visibility do nothing; becoming visible resets page to 1
        // and reloads, unless mRepository is still null.
        if (isVisibleToUserInFrag != isVisibleToUser) {
            if (isVisibleToUser && mRepository != null) {
                page=1;
                getData();
            }
            isVisibleToUserInFrag = isVisibleToUser;
        }
    }

    /**
     * After the base class handles the page, bean.total is passed to the parent's updateNum at
     * index 3, the comment tab; the cast throws if the parent is not a FreedomFragment.
     */
    @Override
    protected void dealData(BaseListResult<HryCampComment> bean) {
        super.dealData(bean);
        ((FreedomFragment)getParentFragment()).updateNum(3,bean.total);
    }
}
