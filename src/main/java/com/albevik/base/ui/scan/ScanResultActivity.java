/*
 * Shows the text of a scanned code, which arrives in the "result" intent extra, under a toolbar
 * with a back arrow. initView reads the value that handleIntent stored.
 */
package com.albevik.base.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albevik.base.R;
import com.albevik.base.base.BaseActivity;

public class ScanResultActivity extends BaseActivity {
    public String result;
    public TextView tvResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle extras = intent.getExtras();
        if (null!=extras) {
            // If the key is absent, result stays null.
            result = extras.getString("result");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("扫描结果");
        tvResult = (TextView) findView(R.id.tv_result);
        // A null or empty result shows a failure message instead of blank text.
        tvResult.setText(TextUtils.isEmpty(result)?"识别二维码失败":result);
    }

    @Override
    public void processClick(View view) {

    }
}
