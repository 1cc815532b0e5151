/*
 * Shows one child view per adapter item in a flexbox and tracks which item positions are selected.
 * setAdapter rebuilds the children from the adapter and wires each one with bindItemClick. A click
 * first notifies the listener, then updates selectedPositions and calls the adapter's
 * onItemSelected or onItemDeselected. multiType chooses between a single selection that replaces
 * the previous one and independent toggling. Positions recorded with setDefauleSelect take effect
 * on the next setAdapter call.
 */
package com.albevik.base.widget.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import app.ui.adapter.BaseListAdapter;

import com.google.android.flexbox.FlexboxLayout;

import java.util.HashSet;
import java.util.Set;

public class FlexLayout extends FlexboxLayout {

    // 273: single selection; any other value allows multiple selection
    public int multiType = 273;
    /**
     * Set by setAdapter; clicks call back into it, so bindItemClick must not run before an adapter
     * is set.
     */
    public BaseListAdapter adapter;
    /**
     * Item positions currently selected; in single mode it holds at most one position.
     */
    public Set<Integer> selectedPositions = new HashSet<Integer>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ViewGroup layout, int position);
    }

    public FlexLayout(Context context) {
        super(context);
    }

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectBg(@IdRes int selectBackground) {
        this.selectBackground = selectBackground;
    }

    public void setMulitType(int multiType) {
        this.multiType = multiType;
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        // Children are rebuilt from scratch, so views and click handlers from a previous adapter
        // are dropped, while selectedPositions is kept.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.createView(this, i, adapter.getItem(i));
            addView(itemView);
            bindItemClick(itemView, i);
            // If several positions are preselected, the last matching child becomes selectedView.
            // The adapter's onItemSelected is not called here.
            if (selectedPositions.contains(i)) {
                selectedView = itemView;
            }
        }
    }

    public final void bindItemClick(final View itemView, final int position) {
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is called before the selection state changes.
                    onItemClickListener.onItemClick((ViewGroup) itemView.getParent(), position);
                }
                // In single mode, the deselect call passes the position of the previously selected
                // view, which is its index among the children.
                if (multiType == 273) {
                        // Clicking the already selected item deselects it and selects it again, so
                        // a single selection is never cleared by clicking.
                        if (selectedView != null) {
                            adapter.onItemDeselected(FlexLayout.this, selectedView, indexOfChild(selectedView));
                        }
                        adapter.onItemSelected(FlexLayout.this, itemView, position);
                        selectedView = itemView;
                        selectedPositions.clear();
                        selectedPositions.add(position);

                } else {
                    // In multi mode each click toggles its own position, and the adapter is told
                    // of the change.
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position);
                        adapter.onItemDeselected(FlexLayout.this, itemView, position);
                    } else {
                        selectedPositions.add(position);
                        adapter.onItemSelected(FlexLayout.this, itemView, position);
                    }
                }
            }
        });
    }

    public View selectedView;
    public int selectBackground;

    /**
     * 设置默认选中
     *
     * @param position
     */
    public void setDefauleSelect(int position) {
        // Only records the position, with no redraw and no adapter callback; it has an effect only
        // if setAdapter is called afterwards.
        selectedPositions.add(position);
    }
}
