/*
 * Shows the student's exchanges for the current term in two tabs. status holds the selected tab's
 * position and is read both by the load request and by the adapter when a reply arrives. Selecting
 * a tab stores its position and reruns initData with the new status.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeHistoryPresenter;
import app.exchange.view.ExchangeItemView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeRecordAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: the student's redemptions of the current term, waiting (tab 0) or handed over (tab 1);
 * the tab is both the exchange status asked for and the adapter's mode.
 */
@Route(path = "/exchange/ExchangeRecordActivity")
public class ExchangeRecordActivity extends BaseActivity<ExchangeItemView, ExchangeHistoryPresenter>
        implements ExchangeItemView {

    private TabLayout tabLayout;
    private ExchangeRecordAdapter adapter;
    /**
     * Starts at 0, the first tab, so the first load asks for status 0.
     */
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("兑换记录");
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        tabLayout = (TabLayout) findView(R.id.tabLayout);
        // Tab order matters: position 0 must be 待交易 and 1 must be 已交易, because the position itself
        // is sent as the status.
        tabLayout.addTab(tabLayout.newTab().setText("待交易"));
        tabLayout.addTab(tabLayout.newTab().setText("已交易"));
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ExchangeRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        TermEntity term = Commons.Companion.getInstance().getTermEntity();
        // Without a stored term, id and year go as null and type as 0; the last argument is always
        // 1.
        mPresenter.loadStudentExchanges(term == null ? null : term.getId(), term == null ? null : term.getTermYear(),
                term == null ? 0 : term.getTermType(), status, 1);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does nothing, since only onTabSelected reloads.
                status = tab.getPosition();
                // Reusing initData reads the term from Commons again, so only status differs
                // between tab loads.
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void processClick(View v) {
    }

    @Override
    public void showExchangeItems(List<ExchangeBean> exchangeBeans) {
        // The adapter gets the status current when the reply arrives. A null reply becomes an
        // empty list.
        adapter.setModeAndData(exchangeBeans == null ? new ArrayList<>() : exchangeBeans, status);
    }
}
