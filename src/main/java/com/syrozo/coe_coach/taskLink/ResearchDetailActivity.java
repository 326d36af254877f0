package com.syrozo.coe_coach.taskLink;

import android.os.Bundle;
import android.widget.TextView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.utils.StarBar;

/**
 * Read-only survey answer of one trainee (extra "detail"), titled with the extra "title".
 */
public class ResearchDetailActivity extends HryBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_detail);
        setHeadTitle(getIntent().getStringExtra("title"));
        CommonLinkBean bean = (CommonLinkBean) getIntent().getSerializableExtra("detail");
        ((TextView) findViewById(R.id.tv_name)).setText(bean.username);
        ((TextView) findViewById(R.id.tv_time)).setText(bean.cTime);
        ((TextView) findViewById(R.id.tv_summary)).setText(bean.summary);
        StarBar starBar = findViewById(R.id.starbar);
        starBar.setIntegerMark(false);
        starBar.enable = false;
        starBar.setStarMark(bean.totalStar);
    }
}
