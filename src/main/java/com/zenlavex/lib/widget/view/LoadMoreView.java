/*
 * Holds the footer's load-more status and turns it into the visibility of three views in a
 * BaseViewHolder row. A subclass names the layout and the view ids.
 */
package com.zenlavex.lib.widget.view;

import com.zenlavex.lib.base.BaseViewHolder;

/**
 * Footer shown while a list loads its next page: one of three child views is visible for the
 * status (loading, failed, no more data); subclasses name the layout and the three view ids.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * Starts at STATUS_DEFAULT, in which convert shows none of the three views.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        // Any int is accepted; a value other than 2, 3 or 4 hides all three views.
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Shows the child view of the current status in the footer row.
     */
    public void convert(BaseViewHolder holder) {
        // Each view is set on every call, so at most one of them is visible and a stale one from
        // an earlier status is hidden.
        holder.setVisible(getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        holder.setVisible(getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        holder.setVisible(getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
