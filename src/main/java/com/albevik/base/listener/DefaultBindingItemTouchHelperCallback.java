/*
 * Connects a RecyclerView ItemTouchHelper to a BaseBindingItemDragAdapter. getMovementFlags
 * chooses the allowed drag directions from the current layout manager. onMove forwards the adapter
 * positions of each drag step to the adapter's onItemMove. isLongPressDragEnabled reads a flag on
 * every press, so setDragEnable can switch dragging on or off while the list is showing.
 */
package com.albevik.base.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.albevik.base.base.vm.BaseBindingItemDragAdapter;

/**
 * Long-press drag for a data-binding adapter: moves are passed to the adapter, swipes are off.
 */
public class DefaultBindingItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move, and the result of its onItemMove is returned from onMove, which tells
     * ItemTouchHelper whether the item really moved.
     */
    private final BaseBindingItemDragAdapter<?, ?> mAdapter;
    /**
     * Starts true, so long-press dragging works until setDragEnable(false) is called.
     */
    private boolean mDragEnable = true;

    public DefaultBindingItemTouchHelperCallback(BaseBindingItemDragAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    public void setDragEnable(boolean dragEnable) {
        mDragEnable = dragEnable;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid layouts place neighbours on both axes, so items may be dragged in all four
        // directions; linear lists only need up and down.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags of 0 keep swiping off for every item.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Adapter positions are read at the moment of each move, so after a swap the dragged
        // holder reports its new place. For example, dragging from 2 past items 3 and 4 gives the
        // calls (2,3) and then (3,4).
        return mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mDragEnable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
