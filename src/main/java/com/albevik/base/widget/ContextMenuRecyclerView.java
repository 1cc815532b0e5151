/*
 * Gives a RecyclerView the AdapterContextMenuInfo that list context menus expect. When a row asks
 * for a context menu, the view records that row with its adapter position and item id, and
 * getContextMenuInfo returns that record to the menu callbacks.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ContextMenuRecyclerView extends RecyclerView {
    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdapterView.AdapterContextMenuInfo contextMenuInfo;

    @Override
    public AdapterView.AdapterContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        long id = getChildItemId(originalView);
        // The record is built before the super call because super starts the menu, which reads
        // getContextMenuInfo. Position is -1 if the row is no longer bound, and id is -1 unless
        // the adapter has stable ids.
        contextMenuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, id);
        return super.showContextMenuForChild(originalView);
    }
}
