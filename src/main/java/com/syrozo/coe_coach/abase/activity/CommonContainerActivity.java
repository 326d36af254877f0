/*
 * One host screen for six fragment pages. onCreate reads "page" from the Intent, sets the header
 * title, builds the matching fragment from the id extras and places it in R.id.container. Intents
 * come from ActivityUtil's getCommonContainerActivity family, which writes the same keys.
 * ButterKnife.bind runs after setContentView because the views it binds must already be inflated.
 */
package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.homework.HomeworkCommitRecordFragment;
import com.syrozo.coe_coach.homework.StatisticsFragment;
import com.syrozo.coe_coach.homework.StudentStatisticsSecondFragment;
import com.syrozo.coe_coach.main.CertificateApplyFragment;
import com.syrozo.coe_coach.user.CertificateFragment;
import com.syrozo.coe_coach.user.SettingFragment;

/**
 * Hosts one fragment chosen by "page" (see ActivityUtil.getCommonContainerActivity), with ids in
 * "id1", "id2", "str" and the String "id".
 */
public class CommonContainerActivity extends HryBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Binds the header clicks (HryBaseActivity_ViewBinding).
        ButterKnife.bind(this);
        // Missing ints default to -1, so pages that need only id1 still get a defined id2.
        int id1 = getIntent().getIntExtra("id1", -1);
        int id2 = getIntent().getIntExtra("id2", -1);
        Fragment fragment = null;
        // Page numbers match ActivityUtil. For example, getCommonContainerActivityWidthId(ctx, 6,
        // 3, 8) lands in case 6 and builds StatisticsFragment.getInstantce(3, 8).
        switch (getIntent().getIntExtra("page", -1)) {
            case 1:
                setHeadTitle("学员统计");
                fragment = StudentStatisticsSecondFragment.getInstantce(id1);
                break;
            case 2:
                setHeadTitle("作业提交记录");
                fragment = HomeworkCommitRecordFragment.getInstantce(id1, id2, getIntent().getStringExtra("str"));
                break;
            case 3:
                setHeadTitle("设置");
                // Pages 3 and 4 take no ids.
                fragment = new SettingFragment();
                break;
            case 4:
                setHeadTitle("我的证书");
                fragment = new CertificateFragment();
                break;
            case 5:
                setHeadTitle("证书申请");
                // Page 5 reads the String "id", not the int ones.
                fragment = CertificateApplyFragment.getInstantce(getIntent().getStringExtra("id"));
                break;
            case 6:
                setHeadTitle("历史作业");
                fragment = StatisticsFragment.getInstantce(id1, id2);
                break;
        }
        // replace rather than add, so anything already in the container, such as a restored
        // fragment, is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
