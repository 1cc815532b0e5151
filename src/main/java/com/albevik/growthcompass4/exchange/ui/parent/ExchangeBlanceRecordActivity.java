/*
 * Shows a paged balance history in a pull-down-to-refresh, pull-up-to-load list. pageIndex is the
 * only paging state: refresh resets it to 1, load-more increments it, and each path calls
 * loadRecords, which passes the current page to the presenter. Results arrive through
 * showBalanceRecords, which replaces the list for page 1 and appends for any later page before
 * refreshing the adapter. The same records list is held by the adapter, so clearing or appending
 * to it changes what the adapter binds.
 */
package com.albevik.growthcompass4.exchange.ui.parent;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ChartColors;
import app.exchange.view.BalanceRecordView;
import app.exchange.presenter.ExchangeRecordPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.lib.widget.refresh.SwipeRefresh;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.widget.DiyDecoration;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeBlanceRecordsAdapter;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/exchange/ExchangeBlanceRecordActivity")
public class ExchangeBlanceRecordActivity extends BaseActivity<BalanceRecordView, ExchangeRecordPresenter> implements BalanceRecordView {

    public RecyclerView recyclerView;
    public ExchangeBlanceRecordsAdapter recordsAdapter;
    public List<BlanceRecordBean> records;

    //刷新
    public SwipeRefreshLayout refreshLayout;
    /**
     * One-based; page 1 is the value that tells showBalanceRecords to clear earlier rows.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_blance_record;
    }

    @Override
    public void initData() {
        // recyclerView must already have been found in initView, or setAdapter here throws.
        records = new ArrayList<>();
        recordsAdapter = new ExchangeBlanceRecordsAdapter(records);
        recyclerView.setAdapter(recordsAdapter);
        loadRecords();
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnPullUpRefreshListener(this::onLoadMore);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("余额明细");
        mToolbar.setBackgroundResource(R.drawable.img_top_back_np);
        refreshLayout = findView(R.id.refreshLayout);
        // BOTH enables the pull-down refresh and the pull-up load-more listeners registered in
        // initListener.
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        ChartColors.applySwipeColors(refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DiyDecoration(this, 1, R.color.color_ec));
        // The presenter receives the refresh layout so it can act on the refresh state while
        // loading.
        mPresenter.setRefreshLayout(refreshLayout);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void showBalanceRecords(List<BlanceRecordBean> records) {
        if (pageIndex == 1) {
            this.records.clear();
        }
        this.records.addAll(records);
        recordsAdapter.notify(this.records);
        // The empty view appears only when the combined list has no rows, not when a single later
        // page is empty.
        if (this.records != null && !this.records.isEmpty()) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void processClick(View view) {

    }

    private void onRefresh() {
        this.pageIndex = 1;
        loadRecords();
    }

    private void onLoadMore() {
        // The page number rises before the request, so the next load asks for the following page,
        // e.g. 1 becomes 2.
        this.pageIndex++;
        loadRecords();
    }

    public final void loadRecords() {
        mPresenter.loadRecords(pageIndex);
    }

    @Override
    public void onEmptyViewClick() {
        super.onEmptyViewClick();
        loadRecords();
    }
}
