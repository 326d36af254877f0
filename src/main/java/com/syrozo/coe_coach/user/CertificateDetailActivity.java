/*
 * Shows one training camp's certificates in two tabs, graduation and excellence. onCreate reads
 * the camp id and name from the intent, creates both list fragments and attaches them to a pager
 * linked to the tab bar. It then posts one request for the camp's certificate list. The response
 * is split by type into two lists, and each list goes to its fragment's refreshData, which
 * rebuilds that fragment's list.
 */
package com.syrozo.coe_coach.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.response.ResponseCertificate;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书详情
 */
public class CertificateDetailActivity extends HryBaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab labels, in the same order as the fragments in list.
     */
    String[] titles;
    List<Fragment> list = new ArrayList<>();
    private GraduateCertificateShowFragment mGraduateCertificateShowFragment;
    private FineCertificateShowFragment mFineCertificateShowFragment;
    private int campId;
    private String campName;
    private List<ResponseCertificate> mData;
    private List<ResponseCertificate> mGraduateData = new ArrayList<>();//毕业证书数据
    private List<ResponseCertificate> mFineData = new ArrayList<>();//优秀证书数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_detail);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing, and that 0 is still sent in the request.
        campId = getIntent().getIntExtra("campId", 0);
        campName = getIntent().getStringExtra("campName");
        setHeadTitle(campName);
        titles = new String[]{"毕业证书", "优秀证书"};
        mGraduateCertificateShowFragment = new GraduateCertificateShowFragment();
        list.add(mGraduateCertificateShowFragment);
        mFineCertificateShowFragment = new FineCertificateShowFragment();
        list.add(mFineCertificateShowFragment);

        // With this behaviour only the visible tab's fragment reaches the resumed state; the other
        // stays started.
        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, titles));
        // With only two pages, a limit of 2 keeps both fragments' views alive, so refreshData can
        // reach the hidden tab.
        viewpager.setOffscreenPageLimit(2);//左右各保留两页
        tabLayout.setupWithViewPager(viewpager);
        // Requested once the pager has laid out both pages, since setUi calls refreshData on their
        // views.
        viewpager.post(this::getData);
    }

    private void getData() {
        mRepository.selectStudentCertificateList(campId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<List<ResponseCertificate>>>() {
                    @Override
                    public void onNext(HttpResult<List<ResponseCertificate>> listHttpResult) {
                        // A null result stops here, and neither fragment receives refreshData.
                        if (listHttpResult == null){
                            return;
                        }
                        mData = listHttpResult.data;
                        setUi();
                    }
                });
    }

    private void setUi() {
        // mData and each item's type must be non-null, since size() and equals are called on them.
        // Types other than "2" and "3" are dropped; for example, types 2, 3, 2, 5 give two
        // graduation items and one excellence item.
        for (int i = 0; i < mData.size(); i++) {
            //证书type:2毕业证书,3优秀证书
            if (mData.get(i).type.equals("2")){
                mGraduateData.add(mData.get(i));
            }
            if (mData.get(i).type.equals("3")){
                mFineData.add(mData.get(i));
            }
        }
        mGraduateCertificateShowFragment.refreshData(mGraduateData);
        mFineCertificateShowFragment.refreshData(mFineData);
    }

}
