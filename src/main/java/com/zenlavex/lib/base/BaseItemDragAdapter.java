/*
 * onItemMove turns adapter positions into data indexes by subtracting the head count, asks the
 * listener, shifts the item in mDatas and then animates the move. Swipes are only reported to the
 * listener; the adapter itself removes nothing.
 */
package com.zenlavex.lib.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * BaseRecyclerViewAdapter whose rows can be dragged to reorder (and swiped), driven by
 * callback.DefaultItemTouchHelperCallback.
 */
public abstract class BaseItemDragAdapter<T, VH extends BaseViewHolder> extends BaseRecyclerViewAdapter<T, VH> {

    private OnItemTouchCallbackListener mOnItemTouchCallbackListener;

    public BaseItemDragAdapter(List<T> datas) {
        super(datas);
    }

    public void setOnItemTouchCallbackListener(OnItemTouchCallbackListener listener) {
        mOnItemTouchCallbackListener = listener;
    }

    /**
     * Only data rows move; head, foot and empty rows stay where they are.
     */
    public boolean isDraggable(RecyclerView.ViewHolder holder) {
        return !isFixedViewType(holder.getItemViewType());
    }

    /**
     * Moves the dragged row onto the target row's place when the listener (if any) agrees.
     */
    public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Example: with 1 head row, adapter position 3 is data index 2; head, foot or empty rows
        // give a negative or too large index and are refused.
        int from = source.getAdapterPosition() - getHeadCount();
        int to = target.getAdapterPosition() - getHeadCount();
        if (from < 0 || to < 0 || from >= getDataCount() || to >= getDataCount()) {
            return false;
        }
        if (mOnItemTouchCallbackListener != null && !mOnItemTouchCallbackListener.onMove(from, to)) {
            return false;
        }
        // Stepwise swaps move the item and shift every row between by one; example: A B C D moved
        // from 0 to 2 goes B A C D, then B C A D.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        // Uses the adapter positions, not data indexes, so the head rows are counted in the
        // animation.
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        if (mOnItemTouchCallbackListener != null) {
            // The value passed is the data index with the head rows subtracted.
            mOnItemTouchCallbackListener.onSwiped(holder.getAdapterPosition() - getHeadCount());
        }
    }

    public interface OnItemTouchCallbackListener {
        /**
         * @return true to let the rows swap places
         */
        boolean onMove(int srcPosition, int targetPosition);

        void onSwiped(int adapterPosition);
    }
}
