/*
 * Binds exchange records with the student and article names, plus either the credit price or the
 * record date depending on the mode.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExchangeManagerRevokeAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {

    public int mode = 0; // 0: 显示价格，其他: 显示记录时间
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        public SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ExchangeManagerRevokeAdapter(List<ExchangeBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager_revoke;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeBean item, int position) {
        holder.setText(R.id.tv_student, item.getStudentName());
        holder.setText(R.id.tv_name, item.getExchangeArticleName());

        TextView textPrice = holder.getView(R.id.tv_price);
        TextView textTime = holder.getView(R.id.tv_time);
        // Both branches write both views, because a recycled row would otherwise keep text from
        // the other mode.
        if (mode == 0){
            textPrice.setText(item.getCreditsPrice()+"");
            textTime.setText("");
        }else {
            textPrice.setText("");
            textTime.setText(DateHelper.toDashDate(item.getRecordDate()));
        }

    }

    /**
     * Sets the mode before notify, so rows rebound for the new list already use it; the mode comes
     * first here, while ExchangeRecordAdapter.setModeAndData takes the list first.
     */
    public void setModeAndData(int mode,@NonNull List<ExchangeBean> list){
        this.mode = mode;
        super.notify(list);
    }


}
