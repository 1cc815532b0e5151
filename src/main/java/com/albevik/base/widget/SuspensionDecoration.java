/*
 * Reserves a band above each group's first row in getItemOffsets and paints that group's title
 * into the band in onDraw. onDrawOver then paints the title of the topmost visible row at the
 * list's top padding, covering rows that scroll beneath it. All three steps read the same list
 * through tagAt and startsGroup, so that list must match the adapter's order. setDatas swaps the
 * list but asks for no relayout or redraw.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.listener.SuspensionItem;

/**
 * Draws a group title (the item's suspension tag) above the first item of each group, and keeps
 * the current group's title pinned at the top of the list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Items whose isShowSuspension is false count as having no tag. They never start a group, and
     * the next item with a tag starts a new one.
     */
    private List<? extends SuspensionItem> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;

    public SuspensionDecoration(Context context, List<? extends SuspensionItem> datas) {
        mDatas = datas;
        // The 28dp band height, e.g. 56px at density 2, is used both for the reserved offset and
        // for the drawn rectangle, so the two always line up.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setDatas(List<? extends SuspensionItem> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        // This also covers RecyclerView.NO_POSITION (-1), which a view being removed can report,
        // so such a view gets no offset and no title.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        SuspensionItem item = mDatas.get(position);
        return item.isShowSuspension() ? item.getSuspensionTag() : null;
    }

    /** The first item, and each item whose tag differs from the one before, starts a group. */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        return !TextUtils.isEmpty(tag) && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top edge ever gets space, and only for a group's first row.
        outRect.set(0, startsGroup(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // The band is drawn inside the offset reserved above the child, so it scrolls with
                // its row.
                drawTitle(c, parent, child.getTop() - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first child is the topmost laid-out row, even when it is partly scrolled off, so its
        // tag names the group being read.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        String tag = tagAt(position);
        if (!TextUtils.isEmpty(tag)) {
            // This runs after the rows are drawn, so the pinned title covers whatever scrolls
            // under the top padding, including a group's own band.
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#989898"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Text starts half a band height in from the left padding. Adding half the measured text
        // height to the band centre centres the text vertically: a 56px band at top 0 with text
        // 20px high puts the baseline at 38.
        c.drawText(tag, parent.getPaddingLeft() + mTitleHeight / 2f, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
