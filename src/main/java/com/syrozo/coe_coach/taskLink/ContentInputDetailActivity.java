package com.syrozo.coe_coach.taskLink;

import android.os.Bundle;
import android.widget.TextView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;

/**
 * Read-only view of the text one trainee entered (extra "content").
 */
public class ContentInputDetailActivity extends HryBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_input_detail);
        setHeadTitle("内容详情");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
    }
}
