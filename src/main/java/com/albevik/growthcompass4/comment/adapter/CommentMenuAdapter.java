/*
 * Binds a list of CommentMenu entries to a recycler list and draws each one as an icon and a label
 * in one shared row layout.
 */
package com.albevik.growthcompass4.comment.adapter;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.comment.R;
import com.albevik.growthcompass4.comment.bean.CommentMenu;

import java.util.List;

/**
 * @Description:点评员菜单
 */
public class CommentMenuAdapter extends BaseRecyclerViewAdapter<CommentMenu, BaseViewHolder> {
    public CommentMenuAdapter(List<CommentMenu> data) {
        super(data);
    }

    /**
     * Ignores viewType, so every row uses the same layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment_manager_item;
    }

    @Override
    public void bindView(BaseViewHolder holder, CommentMenu item, int position) {
        // Each row shows the entry's icon and name. Both view ids must belong to
        // item_comment_manager_item.
        holder.setImage(R.id.item_menu_logo, item.getIcon());
        holder.setText(R.id.item_menu_text, item.getName());
    }
}
