/*
 * Shows one of three web pages in a WebView, chosen by the "type" Intent extra that handleIntent
 * stores in pageType and that initView reads for both the title and the address. TYPE_PERSIST and
 * TYPE_INTEL select two specific pages, and any other value falls through to the third. The
 * WebView is created in code and placed in containerWeb, so onDestroy detaches and destroys it.
 */
package com.albevik.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.albevik.base.R;
import com.albevik.base.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    public int pageType;
    public WebView webView;
    public FrameLayout webContainer;

    static final String URL_PERSIST = "http://203.0.113.10:4999/pd/userAgreement.html";
    static final String RUL_INTEL = "http://203.0.113.10:4999/pd/privacyPolicy.html";
    static final String RUL_FACE = "http://203.0.113.10:4999/pd/HumanFace.html";

    public static final int TYPE_PERSIST = 1795;
    public static final int TYPE_INTEL = 788;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only TYPE_PERSIST gets privacy_tips_key1; every other type, including the third page,
        // uses key2.
        setTitle(getString(pageType == TYPE_PERSIST ? R.string.privacy_tips_key1 : R.string.privacy_tips_key2));
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        webContainer = findViewById(R.id.containerWeb);
        webView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webContainer.addView(webView);
        if (pageType == TYPE_PERSIST) {
            // Every address passes through ServerUrls.onServer before loading.
            webView.loadUrl(app.util.ServerUrls.onServer(URL_PERSIST));
        } else if(pageType== TYPE_INTEL) {
            webView.loadUrl(app.util.ServerUrls.onServer(RUL_INTEL));
        }else{
            webView.loadUrl(app.util.ServerUrls.onServer(RUL_FACE));
        }
    }

    @Override
    public void processClick(View view) {
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(this::goBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed from its container before it is destroyed.
        webContainer.removeAllViews();
        webView.destroy();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            // A missing extra falls back to TYPE_PERSIST; with a null intent pageType stays 0,
            // which loads the third page.
            pageType = intent.getIntExtra("type",TYPE_PERSIST);
        }
    }


}
