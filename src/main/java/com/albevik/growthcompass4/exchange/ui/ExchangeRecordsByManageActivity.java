/*
 * Hosts TransactionRecordsByManagerFragment for one class. handleIntent reads the title, class and
 * record type, and initFragment builds the fragment from them and puts it into R.id.container. The
 * fragment does its own loading, so initData is empty here.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;

/**
 * Host of a class's exchange records for the manager (recordType 2: exchanged).
 */
public class ExchangeRecordsByManageActivity extends BaseActivity {

    public String title;
    public String classId;
    public String className;
    public int recordType;
    public TransactionRecordsByManagerFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_records_by_manage;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            classId = bundle.getString("classId");
            className = bundle.getString("className");
            // The default of 2 applies only when a bundle exists without this key. With no extras
            // at all, recordType stays 0 and the strings stay null, and those values reach the
            // fragment.
            recordType = bundle.getInt("recordType", 2);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle(title);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Relies on handleIntent having filled recordType, classId and className, because the
        // fragment receives them only here.
        fragment = TransactionRecordsByManagerFragment.newInstance(recordType, classId, className);
        smartFragmentReplace(R.id.container, fragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {

    }
}
