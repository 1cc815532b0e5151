/*
 * Lists the goods handed over in the current term by the signed-in teacher, on the shared list
 * base. A title extra can replace the default title. initView adds row dividers on top of the base
 * setup, and the presenter's search reply refills the adapter.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.exchange.presenter.ExchangeSearchPresenter;
import app.exchange.view.ExchangeBeanListView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
public class ExchangeRecordByTeacherActivity
        extends ExchangeListActivity<ExchangeBeanListView, ExchangeSearchPresenter, ExchangeRecordByTeacherAdapter>
        implements ExchangeBeanListView {

    public ExchangeRecordByTeacherActivity() {
        super(R.layout.activity_exchante_teacher_revoke, "交易记录",
                new ExchangeRecordByTeacherAdapter(new ArrayList<>()));
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Only a non-null extra replaces the default 交易记录. The base initView must run after this
        // for the new title to show.
        if (intent.getStringExtra("title") != null) {
            pageTitle = intent.getStringExtra("title");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super.initView must come first because it assigns recyclerView, which the next line
        // uses.
        super.initView(savedInstanceState);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        UserBean user = Commons.Companion.getInstance().getUserBean();
        TermEntity term = Commons.Companion.getInstance().getTermEntity();
        // getUserBean must be non-null, since its org and user ids are read directly. The
        // signed-in user's id is passed along; the four nulls leave the other arguments unset, and
        // the leading and trailing 1 are fixed. A missing term sends null id and year and type 0.
        mPresenter.loadSearchResults(1, user.getOrgId(), term == null ? null : term.getId(),
                term == null ? null : term.getTermYear(), term == null ? 0 : term.getTermType(),
                user.getUserId(), null, null, null, null, 1);
    }

    @Override
    public void showExchangeBeans(List<ExchangeBean> beans) {
        // A null reply becomes an empty list, so the adapter is cleared rather than handed null.
        adapter.notify(beans == null ? new ArrayList<>() : beans);
    }
}
