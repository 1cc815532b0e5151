/*
 * Records single-finger strokes into one Path, and onDraw replays that Path with a fixed
 * round-capped black paint, so every stroke since the last clear stays on screen together. The
 * drawn flag is set only once a finger has moved. getClearBlankBitmap uses it to decide whether to
 * crop the rendered pad to the strokes or return the pad whole. clear resets both the path and the
 * flag.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hand-written signature pad: finger strokes are drawn as a path; clear() wipes it and
 * getClearBlankBitmap() returns the drawing cropped to the strokes (the blank pad when nothing is drawn).
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean drawn;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down only starts a new subpath and draws nothing, so a tap without movement
                // leaves drawn false.
                path.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                drawn = true;
                invalidate();
                return true;
            // Up, cancel and any other action go to View's default handling.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        drawn = false;
        invalidate();
    }

    public Bitmap getClearBlankBitmap() {
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero size, as before
        // the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The path bounds cover only its points, not the stroke thickness, so they are widened by
        // the full stroke width and clamped to the bitmap. Strokes spanning x 100 to 300 on a
        // 400-wide view give left 92 and right 308, and a stroke at x 2 gives left 0.
        float pad = paint.getStrokeWidth();
        int left = (int) Math.max(0, bounds.left - pad);
        int top = (int) Math.max(0, bounds.top - pad);
        int right = (int) Math.min(bitmap.getWidth(), bounds.right + pad);
        int bottom = (int) Math.min(bitmap.getHeight(), bounds.bottom + pad);
        // When nothing has been drawn, or the crop collapses to nothing, the whole white pad is
        // returned instead of an invalid region.
        if (!drawn || right <= left || bottom <= top) return bitmap;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
