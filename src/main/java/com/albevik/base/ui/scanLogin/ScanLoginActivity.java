/*
 * Confirmation screen for logging in by QR code. handleIntent takes the scanned QRCodeBean from
 * the "codeBean" extra, and initData reads the current user from Commons. A tap on login asks the
 * presenter to log in with both. Back and cancel simply leave the screen, and so does
 * onLoginSuccess. The screen draws its own layout, without the base layout or the toolbar.
 */
package com.albevik.base.ui.scanLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import qrlogin.QRLoginPresenter;
import qrlogin.QRLoginView;

import com.albevik.base.R;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.QRCodeBean;
import com.albevik.base.entity.UserBean;

public class ScanLoginActivity extends BaseActivity<QRLoginView, QRLoginPresenter> implements QRLoginView {
    public QRCodeBean codeBean;
    public UserBean userBean;
    public TextView tvLogin;
    public TextView tvCancel;
    public TextView tvBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle extras = intent.getExtras();
        if (null!=extras) {
            // With no extras, codeBean stays null and is passed to the presenter as null.
            codeBean = extras.getParcelable("codeBean");
        }
    }

    @Override
    public void initData() {
        userBean = Commons.Companion.getInstance().getUserBean();
    }

    @Override
    public void initListener() {
        // These views are looked up in initView, so they must be found before listeners are
        // attached here.
        setOnClick(tvBack);
        setOnClick(tvLogin);
        setOnClick(tvCancel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvBack = findView(R.id.tv_back);
        tvLogin = findView(R.id.tv_login);
        tvCancel = findView(R.id.tv_cancle);
    }

    @Override
    public boolean hasBaseLayout() {
        return false;
    }

    @Override
    public boolean hasToolbarLayout() {
        return false;
    }

    @Override
    public void processClick(View view) {
        // Clicks are routed by view id. Back and cancel behave the same way.
        int i = view.getId();
        if (i == R.id.tv_back) {
            onBackPressed();
        } else if (i == R.id.tv_login) {
            mPresenter.loginByQrCode(codeBean, userBean);
        } else if (i == R.id.tv_cancle) {
            onBackPressed();
        }
    }

    /**
     * The presenter calls this after a successful login, and the screen then closes as if back had
     * been pressed.
     */
    @Override
    public void onLoginSuccess() {
        onBackPressed();
    }

}
