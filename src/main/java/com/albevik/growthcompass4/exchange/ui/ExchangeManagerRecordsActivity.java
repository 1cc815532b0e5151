package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeClassPresenter;
import app.exchange.view.ExchangeListView;

import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerRecordsAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchanges of a class: for the class master the ones still waiting to be handed over, otherwise
 * all of them.
 */
public class ExchangeManagerRecordsActivity extends BaseActivity<ExchangeListView, ExchangeClassPresenter> implements ExchangeListView {

    public String classId;
    public boolean isMaster;
    public RecyclerView recyclerView;
    public ExchangeManagerRecordsAdapter adapter;
    public List<ExchangeBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_manager_records;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            classId = bundle.getString("classId");
            isMaster = bundle.getBoolean("isMaster");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("兑换记录");
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeManagerRecordsAdapter(records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (isMaster) {
            mPresenter.loadClassExchanges(classId, null, 1);
        } else {
            mPresenter.loadAllExchanges(classId, null, 1);
        }
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void showExchangeItems(List<ExchangeBean> exchangeBeans) {
        adapter.notify(exchangeBeans == null ? new ArrayList<>() : exchangeBeans);
    }
}
