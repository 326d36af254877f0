/*
 * Web screen built on HryBaseAgentActivity. It titles the header from "title", builds a WebView in
 * code, fills the base container with it and loads "url" with JavaScript enabled.
 */
package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页：显示 "url"，标题为 "title"
 */
public class HryWebActivity extends HryBaseAgentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadTitle(getIntent().getStringExtra("title"));
        // super.onCreate has already bound linearLayout, so it can receive the view.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        linearLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Loading comes last, after the client is set, so the first page already uses it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
