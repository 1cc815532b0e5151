/*
 * Binds exchange records with the student, article, price, transaction status and creation date.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordBean;

import java.util.List;

public class ExchangeRecordsByManagerAdapter extends BaseRecyclerViewAdapter<ExchangeRecordBean, BaseViewHolder> {

    public ExchangeRecordsByManagerAdapter(List<ExchangeRecordBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record_by_manager;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeRecordBean item, int position) {
        holder.setText(R.id.tv_name, item.getStudentName());
        holder.setText(R.id.tv_article, item.getExchangeArticleName());
        // Prefers the price string; when it is null or empty, the numeric price is shown instead,
        // so an empty string with a price of 30 shows "30".
        holder.setText(R.id.tv_price,TextUtils.isEmpty(item.getCreditsPriceStr())?String.valueOf(item.getCreditsPrice()):item.getCreditsPriceStr());
        holder.setText(R.id.tv_status, item.getTransactionStatusStr());
        holder.setText(R.id.tv_time, DateHelper.toDashDate(item.getCreateTime()));
    }

}
