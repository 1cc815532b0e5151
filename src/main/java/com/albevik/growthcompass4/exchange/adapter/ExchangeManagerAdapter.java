/*
 * Binds students to rows that show a round avatar, the score and the student name.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.util.AvatarLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;

import java.util.List;

public class ExchangeManagerAdapter extends BaseRecyclerViewAdapter<ExchangeStudentBean, BaseViewHolder> {
    public ExchangeManagerAdapter(List<ExchangeStudentBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager;
    }

    @Override
    public void bindView(BaseViewHolder holder, ExchangeStudentBean item, int position) {
        CircleImageView imageView = holder.getView(R.id.iv_head);
        // mContext comes from the base adapter; the photo value and the trailing 1 are passed to
        // AvatarLoader as given.
        AvatarLoader.loadStudentAvatarWithContext(mContext,item.getPhoto(),imageView, 1);
        // Appending an empty string turns the numeric score into text, so 12 shows as "12".
        holder.setText(R.id.tv_score, item.getScore() + "");
        holder.setText(R.id.tv_name, item.getStudentName());
    }
}
