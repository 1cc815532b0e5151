/*
 * Lists the signed-in teacher's exchange transactions for today in the current term, and opens a
 * detail screen for a tapped row. The title comes from the intent extras, with a fallback.
 * initData reads the user and term from Commons and asks the presenter for transactions whose date
 * range starts and ends today. Results replace the list through showExchangeBeans. When the detail
 * screen returns RESULT_OK with a position, that row is removed locally without reloading.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.view.ExchangeRecordListView;
import app.exchange.presenter.ExchangeTransactionPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeRevokeRecordsAdapter;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/exchange/ExchanteTeacherRevokeActivity")
public class ExchanteTeacherRevokeActivity extends BaseActivity<ExchangeRecordListView, ExchangeTransactionPresenter>
        implements ExchangeRecordListView {


    public RecyclerView recyclerView;
    public ExchangeRevokeRecordsAdapter adapter;
    public List<ExchangeBean> exchangeBeans;
    public String title;
    public UserBean user;
    public String termId;
    public int termType;
    public String termYear;
    /**
     * Besides its name, this value is passed as the request code in onItemClick.
     */
    public int pageSize=12;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @Override
    public int getLayoutId() {
        return R.layout.activity_exchante_teacher_revoke;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                // Falls back to the default title when the extra is absent. If there are no extras
                // at all, title stays null.
                title = bundle.getString("title", "交易记录");
            }
        }
    }

    @Override
    public void initData() {
        exchangeBeans = new ArrayList<>();
        user = Commons.Companion.getInstance().getUserBean();
        TermEntity termEntity = Commons.Companion.getInstance().getTermEntity();
        // Without a current term, termId and termYear stay null and termType stays 0, and they are
        // still sent to the presenter.
        if (termEntity != null) {
            termId = termEntity.getId();
            termYear=termEntity.getTermYear() ;
            termType=termEntity.getTermType() ;
        }
        // Both ends of the range are today's date in yyyy-MM-dd form, so only today's transactions
        // are asked for.
        String currentDate=dateFormat.format(new Date());
        adapter = new ExchangeRevokeRecordsAdapter(exchangeBeans);
        recyclerView.setAdapter(adapter);
        mPresenter.loadTransactions(1,user.getOrgId(),
                termId,termYear,termType,user.getUserId(),null,currentDate,currentDate,null,1);
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // The adapter exists only after initData, so this must run after it.
        adapter.setOnItemClickListener((v,p)->onItemClick(v,p));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // title is set in handleIntent, which has to run before this for the title to show.
        setTitle(title);
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void processClick(View v) {

    }
    private void onNavigationClick(View v) {
        onBackPressed();
    }
    private void onItemClick(View v, int p) {
        // The position travels with the bean so the detail screen can send it back and
        // onActivityResult can remove the same row.
        ExchangeBean exchangeBean=exchangeBeans.get(p);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",exchangeBean);
        bundle.putInt("position",p);
        gotoActivityForResult(ExchangeDetailByTeacherActivity.class,bundle,pageSize);
    }

    @Override
    public void showExchangeBeans(List<ExchangeBean> beans) {
        // Clear plus addAll keeps the list object the adapter was built with.
        exchangeBeans.clear();
        exchangeBeans.addAll(beans);
        adapter.notify(exchangeBeans);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result carrying a position removes a row. A
        // missing position gives -1, and nothing is removed.
        if (resultCode==RESULT_OK){
            int p=data.getIntExtra("position",-1);
            if (p>-1){
                exchangeBeans.remove(p);
                adapter.notify(exchangeBeans);
            }
        }

    }
}
