/*
 * Binds exchange records showing the time, article, count and price, with mode choosing the date
 * source and the colors. In mode 0 the time comes from the creation time, the time, article and
 * count use textColor, and the price stands out in yellow_exchange. Any other mode uses the record
 * date and textColorLight for all four views. setModeAndData changes the mode and the list
 * together, so one refresh shows both.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

/**
 * @ Description: 兑换记录
 */
public class ExchangeRecordAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {

    public int mode = 0; // 0: 创建时间及高亮价格，其他: 记录时间及浅色

    public ExchangeRecordAdapter(List<ExchangeBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeBean item, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvArticle = holder.getView(R.id.tv_name);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Only mode 0 picks the creation time; values 1, 2 or anything else all fall to the record
        // date.
        if (mode == 0) {
            tvTime.setText(DateHelper.toDashDate(item.getCreateTime()));
        } else {
            tvTime.setText(DateHelper.toDashDate(item.getRecordDate()));
        }
        tvArticle.setText(item.getExchangeArticleName());
        tvCount.setText(item.getChangeNumber() + "");
        tvPrice.setText(item.getCreditsPriceStr() + "");
        // Colors are resolved and applied on every bind, so a recycled row cannot keep the colors
        // of the mode it was last bound in.
        int colorTimeAndArticle;
        int colorPrice;
        if (mode == 0) {
            colorTimeAndArticle = mContext.getResources().getColor(R.color.textColor);
            colorPrice = mContext.getResources().getColor(R.color.yellow_exchange);
        } else {
            colorTimeAndArticle = mContext.getResources().getColor(R.color.textColorLight);
            colorPrice = colorTimeAndArticle;
        }
        tvTime.setTextColor(colorTimeAndArticle);
        tvArticle.setTextColor(colorTimeAndArticle);
        tvCount.setTextColor(colorTimeAndArticle);
        tvPrice.setTextColor(colorPrice);
    }

    /**
     * Sets the mode before notify, so the rebinding that follows already sees it.
     */
    public void setModeAndData(@NonNull List<ExchangeBean> list,int mode) {
        this.mode = mode;
        super.notify(list);
    }
}
