/*
 * Draws a progress ring as a custom View: a grey full circle, a coloured arc from the top sweeping
 * clockwise in proportion to progress/max, and up to two centred lines of text. Each setter stores
 * its value and calls invalidate(), so the next onDraw reads the current fields. setAnimProgress
 * drives setProgress repeatedly from runnables posted to the view.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with progress out of max, with a centre text and a smaller text
 * below it.
 */
public class RoundProgressBar extends View {

    /**
     * Shared by every onDraw pass and restyled within it, stroke first and then fill, so drawing
     * allocates no Paint; oval likewise holds the arc bounds between frames.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#E5E5E5");
    private int cricleProgressColor = Color.parseColor("#1E88E5");
    private int textColor = Color.parseColor("#333333");
    private int max = 100;
    private int progress;
    private String centerText;
    private String subText;
    private Runnable animation;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Floored at 1 so the sweep 360f * progress / max in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped into [0, max]; with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** Runs the ring from 0 up to the given progress, in place of an animation still running. */
    public void setAnimProgress(int target) {
        int end = Math.max(0, Math.min(target, max));
        // Cancels the pending frame of an earlier call, so the old runnable no longer steps the
        // ring toward its own end.
        removeCallbacks(animation);
        setProgress(0);
        post(animation = new Runnable() {
            @Override
            public void run() {
                if (progress < end) {
                    // Each frame adds max/50, at least 1, every 16 ms until end; with max 100 and
                    // target 73 the ring goes 0, 2, 4 … 72, then 73, stopping after 37 steps.
                    setProgress(Math.min(end, progress + Math.max(1, max / 50)));
                    postDelayed(this, 16);
                }
            }
        });
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
        invalidate();
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 240 x 240 view: stroke 20 and radius 100, so the ring's outer edge at radius +
        // stroke/2 = 110 stays inside the 120 half-width.
        float stroke = Math.max(4f, getWidth() / 12f);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(cricleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90°, the top; progress 25 of max 100 sweeps 90°, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        if (centerText != null) {
            paint.setTextSize(radius / 2f);
            // drawText puts the baseline at cy, so the centre text sits above the middle, and the
            // subtext's baseline is half a radius lower.
            canvas.drawText(centerText, cx, cy, paint);
        }
        if (subText != null) {
            paint.setTextSize(radius / 4f);
            canvas.drawText(subText, cx, cy + radius / 2f, paint);
        }
    }
}
