/*
 * Binds scoring indices as a logo, a name and a signed score. Mark type 1 prefixes "+", and mark
 * type 2 prefixes "-" and turns the score red. A row with an empty index id is an add entry: it
 * shows the add drawable and hides its score.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.ElectiveChildIndexBean;

import java.util.List;

/**
 * 描述：选修指标
 */
public class ElectiveIndexAdapter extends BaseRecyclerViewAdapter<ElectiveChildIndexBean, BaseViewHolder> {
    public ElectiveIndexAdapter(List<ElectiveChildIndexBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_index;
    }

    @Override
    public void bindView(BaseViewHolder helper, ElectiveChildIndexBean item, int position) {
        helper.setText(R.id.item_lessons_name, item.getIndexName());
        // Starts empty, so mark types other than 1 or 2 show the bare number. For example, score 3
        // shows "3" with type 0 and "-3" with type 2.
        String operation = "";
        if (item.getMarkType() == 1) {
            operation = "+";
        } else if (item.getMarkType() == 2) {
            operation = "-";
        }
        TextView textView = helper.getView(R.id.item_lessons_count);
        textView.setTextColor(mContext.getResources().getColor(item.getMarkType() == 2 ? R.color.red : R.color.colorPrimary));
        helper.setText(R.id.item_lessons_count, operation + item.getScore());
        CircleImageView imageView = helper.getView(R.id.item_lessons_logo);
        // INVISIBLE keeps the score's layout space. The other branch makes the score visible again
        // because rows are recycled.
        if (TextUtils.isEmpty(item.getIndexId())) {
            imageView.setImageResource(R.drawable.icon_prize_add);
            helper.getView(R.id.item_lessons_count).setVisibility(View.INVISIBLE);
        } else {
            int resId = R.drawable.icon_defaultindex;
            ImageLoader.getInstance().loadImage(mContext, item.getLogo(), imageView, resId);
            helper.setVisible(R.id.item_lessons_count, true);
        }
    }
}
