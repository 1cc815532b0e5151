/*
 * Lists a class's exchanges on the shared list base. handleIntent reads classId and isMaster,
 * initData picks one of two presenter calls by isMaster, and the reply replaces the adapter's
 * data.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;

import app.exchange.presenter.ExchangeClassPresenter;
import app.exchange.view.ExchangeListView;

import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerRecordsAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Exchanges of a class: for the class master the ones still waiting to be handed over, otherwise
 * all of them.
 */
public class ExchangeManagerRecordsActivity
        extends ExchangeListActivity<ExchangeListView, ExchangeClassPresenter, ExchangeManagerRecordsAdapter>
        implements ExchangeListView {

    public String classId;
    public boolean isMaster;

    public ExchangeManagerRecordsActivity() {
        super(R.layout.activity_exchange_manager_records, "兑换记录",
                new ExchangeManagerRecordsAdapter(new ArrayList<>()));
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            classId = bundle.getString("classId");
            // getBoolean gives false for a missing key, so without this extra all exchanges are
            // loaded.
            isMaster = bundle.getBoolean("isMaster");
        }
    }

    @Override
    public void initData() {
        if (isMaster) {
            // Both calls take the same class id, null and 1; only the presenter method differs.
            mPresenter.loadClassExchanges(classId, null, 1);
        } else {
            mPresenter.loadAllExchanges(classId, null, 1);
        }
    }

    @Override
    public void showExchangeItems(List<ExchangeBean> exchangeBeans) {
        // A null reply becomes an empty list, so the adapter is cleared rather than handed null.
        adapter.notify(exchangeBeans == null ? new ArrayList<>() : exchangeBeans);
    }
}
