/*
 * Displays IndexBean items as tiles with a name, a signed and colored score, a picture and a check
 * mark. At most one position is checked at a time, through selectedPosition. An item with an empty
 * id is drawn as an add tile with the add icon and a hidden score.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.view.View;
import android.widget.TextView;

import app.helper.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.utils.StringUtils;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.IndexBean;

import java.util.List;

public class LessonsAdapter extends BaseRecyclerViewAdapter<IndexBean, BaseViewHolder> {

    public LessonsAdapter(List<IndexBean> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, IndexBean item, int position) {
        holder.setText(R.id.item_lessons_name, item.getZBMC());

        // Mark type 1 prefixes "+", mark type 2 prefixes "-" and turns the count red, and any
        // other value adds no sign. For example, mark type 1 with score 5 shows "+5".
        String markType = "";

        if (item.getMarkType() == 1) {
            markType = "+";
        } else if (item.getMarkType() == 2) {
            markType = "-";
        }
        ((TextView) holder.getView(R.id.item_lessons_count)).setTextColor(mContext.getResources()
                .getColor(item.getMarkType() == 2 ? R.color.red : R.color.colorPrimary));
        holder.setText(R.id.item_lessons_count, markType + item.getScore());
        CircleImageView imageView = holder.getView(R.id.item_lessons_logo);
        // INVISIBLE keeps the count's space in the layout. The else branch must show the count
        // again because the view may be recycled from an add tile.
        if (StringUtils.isEmpty(item.getId())) {
            imageView.setImageResource(R.drawable.icon_prize_add);
            holder.getView(R.id.item_lessons_count).setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.getInstance().loadImage(mContext, item.getPictureUrl(), imageView, R.drawable.icon_defaultindex);
            holder.setVisible(R.id.item_lessons_count, true);
        }
        holder.setVisible(R.id.item_check, selectedPosition == position);

    }

    /**
     * -1 matches no position, so no check mark shows until a position is set.
     */
    public int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        // The whole list is rebound so the previously checked row also loses its mark.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lessons;
    }

}
