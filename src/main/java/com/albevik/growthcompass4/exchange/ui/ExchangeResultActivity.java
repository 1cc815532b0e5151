/*
 * Shows the outcome of an exchange or a revoke from values passed in the extras. handleIntent
 * reads those values, initView sets the title and finds the views, and initData fills them in.
 * Both the toolbar arrow and the confirm button end through finishWithResult.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.albevik.base.base.BaseActivity;
import com.albevik.growthcompass4.exchange.R;

/**
 * Result of an exchange (type 1) or a revoke (type 2): the article, its price and the balance
 * left; closing it returns RESULT_OK so the caller can refresh.
 */
public class ExchangeResultActivity extends BaseActivity {

    public String articleId;
    public String articleName;
    public String recordId;
    public double price;
    public double studentScore;
    public int type;

    public TextView resultView;
    public TextView nameView;
    public TextView priceView;
    public TextView balanceView;
    public TextView sureView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_result;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            articleId = bundle.getString("articleId");
            articleName = bundle.getString("articleName");
            recordId = bundle.getString("recordId");
            price = bundle.getDouble("price");
            studentScore = bundle.getDouble("studentScore");
            // Every type other than 1 is treated as a revoke in the title, result text and
            // balance.
            type = bundle.getInt("type", 1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle(type == 1 ? "兑换结果" : "撤销结果");
        resultView = findViewById(R.id.tv_result);
        nameView = findViewById(R.id.tv_name);
        priceView = findViewById(R.id.tv_price);
        balanceView = findViewById(R.id.tv_balance);
        sureView = findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        resultView.setText(type == 1 ? "兑换成功" : "撤销成功");
        nameView.setText(articleName);
        // The price is shown as the raw double, so 5 shows as 5.0. For the balance below, a score
        // of 20 and a price of 5 give 15.0 after an exchange and 25.0 after a revoke.
        priceView.setText(String.valueOf(price));
        // An exchange takes the price off the balance, a revoke gives it back.
        balanceView.setText(String.valueOf(type == 1 ? studentScore - price : studentScore + price));
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> finishWithResult());
        setOnClick(sureView);
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        // The starting intent goes back as the result data, so the caller receives the same extras
        // it sent.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
