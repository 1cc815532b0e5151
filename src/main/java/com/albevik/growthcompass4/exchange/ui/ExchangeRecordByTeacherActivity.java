package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.presenter.ExchangeSearchPresenter;
import app.exchange.view.ExchangeBeanListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeRecordByTeacherAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录: the goods handed over in the current term, listed by the signed-in teacher.
 */
@Route(path = "/exchange/ExchangeRecordByTeacherActivity")
public class ExchangeRecordByTeacherActivity extends BaseActivity<ExchangeBeanListView, ExchangeSearchPresenter>
        implements ExchangeBeanListView {

    private RecyclerView recyclerView;
    private ExchangeRecordByTeacherAdapter adapter;
    private final List<ExchangeBean> exchangeBeans = new ArrayList<>();
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchante_teacher_revoke;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("title");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(title == null ? "交易记录" : title);
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        adapter = new ExchangeRecordByTeacherAdapter(exchangeBeans);
        recyclerView.setAdapter(adapter);
        UserBean user = Commons.Companion.getInstance().getUserBean();
        TermEntity term = Commons.Companion.getInstance().getTermEntity();
        mPresenter.loadSearchResults(1, user.getOrgId(), term == null ? null : term.getId(),
                term == null ? null : term.getTermYear(), term == null ? 0 : term.getTermType(),
                user.getUserId(), null, null, null, null, 1);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void processClick(View v) {
    }

    @Override
    public void showExchangeBeans(List<ExchangeBean> beans) {
        exchangeBeans.clear();
        if (beans != null) {
            exchangeBeans.addAll(beans);
        }
        adapter.notify(exchangeBeans);
    }
}
