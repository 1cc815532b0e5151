/*
 * Turns a list of strings into menu rows. Each row shows its string as the label and picks one of
 * three icons by row position alone. If the list is reordered, the icons stay with the positions
 * and not with the text.
 */
package com.albevik.growthcompass2.honor.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass2.honor.R;

public class PrizePersonAdapter extends  BaseRecyclerViewAdapter<String, BaseViewHolder>{

    protected PrizePersonAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_menu;
    }

    @Override
    public void bindView(BaseViewHolder holder, String aData, int position) {
        holder.setText(R.id.item_menu_text, aData);
        // Positions 0 and 1 each get their own icon, and every later position shares the third.
        // For example, rows 2 and 5 both show the same icon.
        if (position == 0) {
            holder.setImage(R.id.item_menu_logo, R.drawable.icon_newaward);
        } else if (position == 1) {
            holder.setImage(R.id.item_menu_logo, R.drawable.icon_honoquery);
        } else {
            holder.setImage(R.id.item_menu_logo, R.drawable.icon_awardsaudit);
        }
    }
}
