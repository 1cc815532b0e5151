/*
 * Shows one row per class with its name, exchange count and transaction count.
 */
package com.albevik.growthcompass4.exchange.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeReportInfo;

import java.util.List;

public class ExchangeReportAdapter extends BaseRecyclerViewAdapter<ExchangeReportInfo, BaseViewHolder> {

    public ExchangeReportAdapter(List<ExchangeReportInfo> list) {
        super(list);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_report;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeReportInfo item, int position) {

        holder.setText(R.id.tv_class,item.getClassName());
        // Both counts go through String.valueOf to become text, so a count of 7 shows as "7".
        holder.setText(R.id.tv_exchange_num,String.valueOf(item.getExchangeCount()));
        holder.setText(R.id.tv_use_num,String.valueOf(item.getTransactionCount()));
    }


}
