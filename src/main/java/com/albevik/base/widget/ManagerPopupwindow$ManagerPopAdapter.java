/*
 * Adapter whose rows use the item_simple_text2 layout. Its protected constructor passes null as
 * the data list to BaseRecyclerViewAdapter, so it can only be created from this package or from a
 * subclass.
 */
package com.albevik.base.widget;

import android.widget.TextView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;

public class ManagerPopupwindow$ManagerPopAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {

    @Override
    public void bindView(BaseViewHolder holder, T item, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_simple_textview);
        textView.setBackgroundColor(0);
        // item binding is not supported here and always fails with a NullPointerException
        throw null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_simple_text2;
    }

    protected ManagerPopupwindow$ManagerPopAdapter() {
        super(null);
    }

}
