/*
 * Lists exchange records with the student, the exchanged article and the creation time as a dashed
 * date.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public class ExchangeManagerRecordsAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {

    public ExchangeManagerRecordsAdapter(List<ExchangeBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager_record;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeBean item, int position) {
        holder.setText(R.id.tv_student, item.getStudentName());
        holder.setText(R.id.tv_name, item.getExchangeArticleName());
        // Uses getCreateTime; the revoke and teacher adapters show getRecordDate instead.
        holder.setText(R.id.tv_time, DateHelper.toDashDate(item.getCreateTime()));

    }

}
