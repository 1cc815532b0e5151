package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeTeacherPresenter;
import app.exchange.view.ExchangeBeanView;

import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerRevokeAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Revoked exchanges with their prices; today's transactions show with their times.
 */
public class ExchangeManagerRevokeActivity extends BaseActivity<ExchangeBeanView, ExchangeTeacherPresenter> implements ExchangeBeanView {

    public String classId;
    public RecyclerView recyclerView;
    public ExchangeManagerRevokeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_manager_revoke;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            classId = bundle.getString("classId");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("已撤销");
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeManagerRevokeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.loadTeacherExchanges(classId);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void showExchangeItems(List<ExchangeBean> extraScoreBeans) {
        adapter.setModeAndData(0, extraScoreBeans == null ? new ArrayList<>() : extraScoreBeans);
    }

    @Override
    public void showExchangeHistory(List<ExchangeBean> extraScoreBeans) {
        adapter.setModeAndData(1, extraScoreBeans == null ? new ArrayList<>() : extraScoreBeans);
    }
}
