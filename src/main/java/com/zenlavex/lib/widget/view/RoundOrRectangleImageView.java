/*
 * Clips the drawn image to a shape rebuilt on every size change: a circle when width equals
 * height, a rounded rectangle otherwise. onSizeChanged builds the path, and onDraw clips to it
 * around the normal ImageView drawing.
 */
package com.zenlavex.lib.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners: a circle when it is square, a rounded rectangle otherwise.
 */
public class RoundOrRectangleImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    /**
     * Converted from 6 dp to pixels once, in the constructor. For example, a density of 3 gives 18
     * px, used for both the x and y corner radii.
     */
    private final float mCornerRadius;

    public RoundOrRectangleImageView(Context context) {
        this(context, null);
    }

    public RoundOrRectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundOrRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cleared first, because add calls append to the path; without this, the old shape would
        // stay in the clip after a resize.
        mClip.reset();
        if (w == h) {
            // For example, a 100×100 view gets a circle centred at (50, 50) with radius 50, which
            // fills the square edge to edge.
            mClip.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CW);
        } else {
            mClip.addRoundRect(new RectF(0, 0, w, h), mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save count is kept so that restoreToCount undoes exactly this clip, and nothing
        // drawn after the content inherits it.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
