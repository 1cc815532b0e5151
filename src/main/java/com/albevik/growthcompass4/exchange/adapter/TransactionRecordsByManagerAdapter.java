/*
 * Shows exchange records for the manager's view, one ExchangeRecordBean per row, in the
 * item_exchange_record_by_teacher layout, with no caching or lookups.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordBean;

import java.util.List;

public class TransactionRecordsByManagerAdapter extends BaseRecyclerViewAdapter<ExchangeRecordBean, BaseViewHolder> {


    public TransactionRecordsByManagerAdapter(List<ExchangeRecordBean> requestData) {
        super(requestData);
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeRecordBean data, int position) {

        viewHolder.setText(R.id.tv_name, data.getStudentName());
        // The view ids do not match their contents here: tv_class shows the article name and
        // tv_article shows the credit price.
        viewHolder.setText(R.id.tv_class, data.getExchangeArticleName());
        // The double is turned into text by string concatenation, so a price of 12 shows as
        // "12.0".
        viewHolder.setText(R.id.tv_article, data.getCreditsPrice() + "");
        viewHolder.setText(R.id.tv_status, data.getTransactionStatusStr());
        // The raw record date string goes through DateHelper.toDashDate before display.
        viewHolder.setText(R.id.tv_time, DateHelper.toDashDate(data.getRecordDate()));

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record_by_teacher;
    }
}
