/*
 * Shows each exchange detail as a name and value row in a list.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeDetailInfo;

import java.util.List;

public class ExchangeDetailAdapter extends BaseRecyclerViewAdapter<ExchangeDetailInfo, BaseViewHolder> {

    public ExchangeDetailAdapter(List<ExchangeDetailInfo> list) {
        super(list);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_detail;
    }
    @Override
    public void bindView(BaseViewHolder holder, ExchangeDetailInfo item, int position) {
        // TextUtils.isEmpty treats null and "" alike, so a missing name or value shows the
        // placeholder 无 rather than a blank cell.
        holder.setText(R.id.tv_key, TextUtils.isEmpty(item.getName())?"无":item.getName());
        holder.setText(R.id.tv_value,TextUtils.isEmpty(item.getValue())?"无":item.getValue());
    }
}
