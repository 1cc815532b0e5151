/*
 * Binds balance change records to rows, showing the name, a signed score colored by the direction
 * of the change, and the creation date.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.util.DateHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;

import java.util.List;

public class ExchangeBlanceRecordsAdapter extends BaseRecyclerViewAdapter<BlanceRecordBean, BaseViewHolder> {
    public ExchangeBlanceRecordsAdapter(List<BlanceRecordBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blance_records;
    }

    @Override
    public void bindView(BaseViewHolder holder, BlanceRecordBean item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        String name = item.getName();
        // A null or empty name shows as an empty string.
        tvTitle.setText(TextUtils.isEmpty(name)?"":name);
        TextView tvScore = holder.getView(R.id.tv_score);
        // changeType 2 gets a minus sign and red: a change of 5 shows as "-5"; every other
        // changeType, unknown values included, shows "+5" in green.
        tvScore.setText((item.getChangeType()==2?"-":"+")+item.getScoreChange());
        @ColorRes int color;
        if (item.getChangeType()==2){
            color = R.color.red;
        }else {
            color = R.color.green;
        }
        // The color is set on every bind, so a recycled row never keeps the previous item's color.
        tvScore.setTextColor(mContext.getResources().getColor(color));
        holder.setText(R.id.tv_time, DateHelper.toDashDate(item.getCreateTime()));
    }


}
