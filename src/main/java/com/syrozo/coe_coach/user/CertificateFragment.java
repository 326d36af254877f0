/*
 * Lists training camps that have certificates, as a paged, refreshable list. The base fragment
 * supplies the paging and list plumbing through the manager, adapter and page fields. Tapping a
 * camp opens CertificateDetailActivity with that camp's id and name.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.adapter.CertificateCampAdapter;
import com.syrozo.coe_coach.bean.response.ResponseCertificateCamp;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class CertificateFragment extends HryBaseRefreshFragment<ResponseCertificateCamp> {
    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
    }

    @Override
    public void initAdapter() {
        adapter = new CertificateCampAdapter();
        // The lambda uses this.adapter because its own adapter parameter hides the field; position
        // indexes that adapter's data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //打开训练营证书详情
            Intent intent = new Intent(mContext, CertificateDetailActivity.class);
            intent.putExtra("campId", this.adapter.getItem(position).campId);
            intent.putExtra("campName", this.adapter.getItem(position).campName);
            startActivity(intent);
        });
    }

    @Override
    public void getData() {
        // Requests the current page; results are handled by the base class's
        // CommonRefreshObserver, and the subscription ends when the fragment is destroyed.
        mRepository.selectCertificateCampList(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }

    @Override
    public void refresh() {

    }

}
