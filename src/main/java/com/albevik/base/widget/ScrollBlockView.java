/*
 * Draws a rounded track across the full width and a rounded block getWidth()/scale wide, placed at
 * leftRate times the free space, which is the width minus the block. A drag changes leftRate by
 * the finger's travel divided by that free space, clamps it through updateBlock and reports it to
 * the listener. Callers use updateBlock to keep the block in step with the chart.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal scroll bar under a zoomed chart: the block is the visible part (1 / scale of the
 * track) at leftRate of the free track; dragging it reports the new rate.
 */
public class ScrollBlockView extends View {

    public interface OnScrollListener {
        void onScroll(float leftRate);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int trackColor = Color.parseColor("#EEEEEE");
    private int blockColor = Color.parseColor("#CCCCCC");
    /**
     * 0 puts the block at the left end and 1 at the right end.
     */
    private float leftRate;
    private float scale = 1f;
    private float downX;
    /**
     * The rate at touch down. Moves are measured from here instead of being added up event by
     * event.
     */
    private float downRate;
    private OnScrollListener onScrollListener;

    public ScrollBlockView(Context context) {
        this(context, null);
    }

    public ScrollBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /** leftRate 0..1 of the free track; scale = content width / visible width (at least 1). */
    public void updateBlock(float leftRate, float scale) {
        this.leftRate = Math.max(0f, Math.min(1f, leftRate));
        this.scale = Math.max(1f, scale);
        invalidate();
    }

    private float blockWidth() {
        return getWidth() / scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(trackColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For example, width 300 and scale 3 give a block of 100 and free space of 200, so
        // leftRate 0.5 places the block at 100..200.
        float left = leftRate * (getWidth() - blockWidth());
        paint.setColor(blockColor);
        rect.set(left, 0, left + blockWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float free = getWidth() - blockWidth();
        // At scale 1 the block fills the track, nothing can move, and the touch is not taken.
        if (free <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downRate = leftRate;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the travel divided by the free space. Dragging 50 px with free space 200
                // adds 0.25 to the rate saved at touch down.
                updateBlock(downRate + (event.getX() - downX) / free, scale);
                if (onScrollListener != null) {
                    onScrollListener.onScroll(leftRate);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
