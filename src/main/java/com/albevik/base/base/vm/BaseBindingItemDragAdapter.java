/*
 * Holds the data moves behind drag and swipe. onItemMove swaps two entries of datas and tells the
 * list, unless the optional listener's onMove refuses. onItemSwiped only hands the position on.
 */
package com.albevik.base.base.vm;

import java.util.Collections;
import java.util.List;

/**
 * Binding adapter whose items can be dragged to another place or swiped away; an
 * ItemTouchHelper callback reports the moves through onItemMove / onItemSwiped.
 */
public abstract class BaseBindingItemDragAdapter<T, VH extends BaseBindingViewHolder>
        extends BaseRecyclerViewBindingAdapter<T, VH> {

    private OnItemTouchCallbackListener onItemTouchCallbackListener;

    public BaseBindingItemDragAdapter(List<T> datas) {
        super(datas);
    }

    public void setOnItemTouchCallbackListener(OnItemTouchCallbackListener listener) {
        onItemTouchCallbackListener = listener;
    }

    /** Moves the item when the listener (if any) allows it. */
    public boolean onItemMove(int srcPosition, int targetPosition) {
        // With no listener set, every move is allowed.
        if (onItemTouchCallbackListener != null && !onItemTouchCallbackListener.onMove(srcPosition, targetPosition)) {
            return false;
        }
        // E.g. a move from 2 to 3 makes entries 2 and 3 change places.
        Collections.swap(datas, srcPosition, targetPosition);
        notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    public void onItemSwiped(int adapterPosition) {
        // The list is left unchanged here; any removal is up to the listener.
        if (onItemTouchCallbackListener != null) onItemTouchCallbackListener.onSwiped(adapterPosition);
    }

    public interface OnItemTouchCallbackListener {
        /**
         * False refuses the move, leaving datas unchanged.
         */
        boolean onMove(int srcPosition, int targetPosition);

        void onSwiped(int adapterPosition);
    }
}
