/*
 * Places every item by arithmetic on its index. The page is index / (rows*columns), and inside a
 * page the cells fill columns left to right, then rows; the whole strip is shifted left by
 * offsetX, the horizontal scroll in pixels. scrollHorizontallyBy clamps offsetX to the page range
 * and lays out again. When scrolling goes idle, onScrollStateChanged smooth-scrolls to the nearest
 * page edge, and the idle that follows that scroll reports the page through selectPage.
 * scrollToPage jumps straight to a page and reports it at once.
 */
package com.albevik.base.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns cells (filled row by row) and snaps the
 * scroll to whole pages; the listener hears the page that became current.
 */
public class PageLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageSelectListener {
        void onPageSelect(int page);
    }

    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the left edge of page 0, kept between 0 and (pageCount - 1) *
     * pageWidth.
     */
    private int offsetX;
    /**
     * Starts at 0 and changes only in selectPage, so the listener does not hear page 0 until
     * another page has been selected first.
     */
    private int currentPage;
    private OnPageSelectListener onPageSelectListener;
    /**
     * Captured on attach so that the idle snap can call smoothScrollBy.
     */
    private RecyclerView recyclerView;

    public PageLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        onPageSelectListener = listener;
    }

    public void scrollToPage(int page) {
        // Clamped to the valid pages. With 10 items on 2x3 pages there are 2 pages, so a request
        // for page 5 goes to page 1.
        int target = Math.max(0, Math.min(page, getPageCount() - 1));
        offsetX = target * pageWidth();
        selectPage(target);
        requestLayout();
    }

    private int pageSize() {
        return rows * columns;
    }

    private int getPageCount() {
        // Ceiling division, with at least one page even when the list is empty. For example, 7
        // items at 6 per page gives (7+5)/6 = 2.
        return Math.max(1, (getItemCount() + pageSize() - 1) / pageSize());
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int cellHeight = 0;
        if (state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            // The first item is measured with the other columns' share of the width already used,
            // so its height stands for every cell. It is recycled at once because only its size is
            // needed.
            measureChildWithMargins(first, width - width / columns, 0);
            cellHeight = getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        // Counts the rows that are actually filled, capped at rows. For example, 4 items in 3
        // columns need 2 rows.
        int rowCount = Math.min(rows, (state.getItemCount() + columns - 1) / columns);
        int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightSpec) : cellHeight * rowCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass detaches all children and adds back only the ones that overlap the visible
        // width.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            offsetX = 0;
            return;
        }
        // Pulls the offset back when removed items make the last page disappear.
        offsetX = Math.min(offsetX, (getPageCount() - 1) * pageWidth());
        int cellWidth = pageWidth() / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < count; i++) {
            int page = i / pageSize();
            int inPage = i % pageSize();
            int left = getPaddingLeft() + page * pageWidth() + (inPage % columns) * cellWidth - offsetX;
            // Cells that lie wholly left of 0 or right of the width are skipped, so only the
            // current page and any partly scrolled-in neighbour get views.
            if (left + cellWidth < 0 || left > getWidth()) {
                continue;
            }
            int top = getPaddingTop() + (inPage / columns) * cellHeight;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, pageWidth() - cellWidth, getHeight() - cellHeight);
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = (getPageCount() - 1) * pageWidth();
        // dx is clamped so that offsetX stays within 0..max. Returning less than dx tells
        // RecyclerView that an edge was reached; for example, offsetX 0 with dx -30 consumes 0.
        int consumed = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += consumed;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0) {
            // Finds the nearest page by rounding. With offsetX 650 and pageWidth 1000 it rounds to
            // page 1, so 350 px are scrolled; the next idle then finds dx 0 and selects page 1.
            int page = Math.round(offsetX / (float) pageWidth());
            int dx = page * pageWidth() - offsetX;
            if (dx != 0 && recyclerView != null) {
                recyclerView.smoothScrollBy(dx, 0);
            } else {
                selectPage(page);
            }
        }
    }

    private void selectPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (onPageSelectListener != null) {
                onPageSelectListener.onPageSelect(page);
            }
        }
    }
}
