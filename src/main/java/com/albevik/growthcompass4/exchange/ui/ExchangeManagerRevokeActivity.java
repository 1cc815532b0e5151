/*
 * Loads a class's exchanges for the teacher and shows them through one adapter in two modes: item
 * replies set mode 0 and history replies set mode 1. Both replace the adapter's data, so the reply
 * that arrives last decides what is on screen.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;

import app.exchange.presenter.ExchangeTeacherPresenter;
import app.exchange.view.ExchangeBeanView;

import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerRevokeAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Revoked exchanges with their prices; today's transactions show with their times.
 */
public class ExchangeManagerRevokeActivity
        extends ExchangeListActivity<ExchangeBeanView, ExchangeTeacherPresenter, ExchangeManagerRevokeAdapter>
        implements ExchangeBeanView {

    public String classId;

    public ExchangeManagerRevokeActivity() {
        super(R.layout.activity_exchange_manager_revoke, "已撤销",
                new ExchangeManagerRevokeAdapter(new ArrayList<>()));
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // classId stays null when no extras came, and that null is passed to the presenter.
            classId = bundle.getString("classId");
        }
    }

    @Override
    public void initData() {
        mPresenter.loadTeacherExchanges(classId);
    }

    @Override
    public void showExchangeItems(List<ExchangeBean> extraScoreBeans) {
        // In either mode, a null reply becomes an empty list so the adapter never holds null.
        adapter.setModeAndData(0, extraScoreBeans == null ? new ArrayList<>() : extraScoreBeans);
    }

    @Override
    public void showExchangeHistory(List<ExchangeBean> extraScoreBeans) {
        adapter.setModeAndData(1, extraScoreBeans == null ? new ArrayList<>() : extraScoreBeans);
    }
}
