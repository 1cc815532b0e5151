/*
 * Hosts ExchangeDetailByTeacherFragment in revoke mode and returns the list position to the caller
 * once a revoke succeeds. handleIntent reads the bean, position and grade id from the extras.
 * initFragment builds the fragment from them and places it in the container. initListener then
 * registers the result listener on that fragment, so initFragment must have run before
 * initListener, or fragment is null.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

public class ExchangeDetailByTeacherActivity extends BaseActivity {

    public ExchangeDetailByTeacherFragment fragment;
    public ExchangeBean bean;

    public int position;
    public String gradeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail_by_teacher;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        fragment.setOnViewClickResultListener(new ExchangeDetailByTeacherFragment.OnViewClickResultListener() {
            @Override
            public void onRevokeSuccess(int position) {
                // A successful revoke ends the screen with a result; onCancel does nothing, so the
                // user stays here.
                closeFromFragment(ExchangeDetailByTeacherActivity.this);
            }

            @Override
            public void onCancel(int position) {

            }
        });
    }

    public static void closeFromFragment(ExchangeDetailByTeacherActivity activity) {
        activity.finishWithResult();
    }

    public final void finishWithResult() {
        // Reuses the launching intent so its original extras go back with the added position,
        // letting the caller find the changed row; onBackPressed then closes the screen.
        Intent intent = getIntent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bean = (ExchangeBean) bundle.getSerializable("data");
            position = bundle.getInt("position");
            gradeId = bundle.getString("gradeId");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("撤销交易");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Type 1 puts the fragment in revoke mode: its confirm button reads 确认撤销 and asks for
        // confirmation in a dialog.
        fragment = ExchangeDetailByTeacherFragment.newInstance(bean, 1, position, gradeId);
        smartFragmentReplace(R.id.container, fragment);
    }

    @Override
    public void processClick(View v) {

    }
}
