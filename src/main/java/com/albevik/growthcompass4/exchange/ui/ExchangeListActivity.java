/*
 * A shared base for the exchange list screens. A subclass passes its layout, title and adapter to
 * the constructor, and this class wires the toolbar, title and a vertical list to that adapter.
 * The adapter is final and created with the activity object, so subclasses update its data in
 * place when replies arrive. pageTitle is read in initView, so a subclass can change it in
 * handleIntent if handleIntent runs first.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IView;
import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;

/**
 * An exchange list page: back arrow, title and the page's adapter on a vertical R.id.recyclerView;
 * the page's initData asks its presenter, whose reply refills the adapter.
 */
public abstract class ExchangeListActivity<V extends IView, P extends BasePresenter<V>,
        A extends RecyclerView.Adapter<?>> extends BaseActivity<V, P> {

    private final int layoutId;
    /** The toolbar title; a page may take another one from its intent. */
    protected String pageTitle;
    protected final A adapter;
    protected RecyclerView recyclerView;

    protected ExchangeListActivity(int layoutId, String pageTitle, A adapter) {
        this.layoutId = layoutId;
        this.pageTitle = pageTitle;
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle(pageTitle);
        // The subclass layout must contain a RecyclerView with id recyclerView. Subclasses can use
        // this field only after initView has run.
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {
    }
}
