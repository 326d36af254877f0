package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;

/**
 * Base of the web screens: an empty full-screen container that subclasses fill with their web view.
 */
public class HryBaseAgentActivity extends HryBaseActivity {
    @BindView(R.id.web)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_agent);
        ButterKnife.bind(this);
    }
}
