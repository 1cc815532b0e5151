/*
 * Builds GradientDrawable backgrounds from settings stored on one shared instance. Setters return
 * the builder for chaining, and build reads the fields as they stand, so values from an earlier
 * caller remain until overwritten. Color resources are resolved through AppContextHolder, and
 * corner and gradient radii are given in dp and converted with the current display density.
 */
package app.ui.w2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

/**
 * 1.样式
 * 2.尺寸 高、宽
 * 3.颜色
 * 4.渐变矢量
 * 5.描边
 * 6.GradientDrawable 构造
 * <p>
 * 圆角
 */
public class ShapeDrawableBuilder {

    public static class InstanceHolder {
        public static ShapeDrawableBuilder instance = new ShapeDrawableBuilder();
    }

    public static ShapeDrawableBuilder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 0 is GradientDrawable.RECTANGLE.
     */
    public int shape = 0;
    /**
     * -1 for width and height leaves the drawable without an intrinsic size.
     */
    public int width = -1;
    public int height = -1;
    public int gradientType = GradientDrawable.LINEAR_GRADIENT;
    public float startCornerRadius;
    public float endCornerRadius;
    public float topCornerRadius;
    public float bottomCornerRadius;
    public int solidColor;
    public float gradientCenterX = 0.5f;
    public float gradientCenterY = 0.5f;
    public float gradientRadius;
    public int[] gradientColors;
    public int strokeWidth;
    public int strokeColor;
    public float dashWidth;
    public float dashGap;
    public GradientDrawable.Orientation gradientOrientation;

    public Drawable build() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(this.shape);
        shape.setColor(solidColor);
        shape.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        // Each radius is converted to px and used for both the x and the y value of one corner
        // pair.
        shape.setCornerRadii(new float[]{
                dpToPx(topCornerRadius), dpToPx(topCornerRadius),
                dpToPx(bottomCornerRadius), dpToPx(bottomCornerRadius),
                dpToPx(startCornerRadius), dpToPx(startCornerRadius),
                dpToPx(endCornerRadius), dpToPx(endCornerRadius)});
        // A linear gradient uses the orientation, a radial one uses the radius and center, and a
        // sweep uses only the center.
        if (gradientType == GradientDrawable.LINEAR_GRADIENT) {
            shape.setOrientation(gradientOrientation);
        } else if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            shape.setGradientRadius(dpToPx(gradientRadius));
            shape.setGradientCenter(gradientCenterX, gradientCenterY);
        } else if (gradientType == GradientDrawable.SWEEP_GRADIENT) {
            shape.setGradientCenter(gradientCenterX, gradientCenterY);
        }
        shape.setGradientType(gradientType);
        // When gradient colors are given, they replace the solid color set above.
        if (gradientColors != null) {
            shape.setColors(gradientColors);
        }
        shape.setSize(width, height);
        return shape;
    }

    /**
     * 描边
     */
    public ShapeDrawableBuilder setStroke(int strokeWidth, @ColorRes int strokeColor, float dashWidth, float dashGap) {
        this.strokeWidth = strokeWidth;
        // The color is a resource id resolved at once, so AppContextHolder.init must already have
        // run.
        this.strokeColor = AppContextHolder.getAppContext().getResources().getColor(strokeColor);
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    /**
     * dp转px
     */
    public final int dpToPx(float dp) {
        final float scale = AppContextHolder.getAppContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 + 0.5, so 15; 3 dp at 2.75
        // gives 8.25 + 0.5, so 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 圆角
     */
    public ShapeDrawableBuilder setCornerRadius(float cornerRadius) {
        this.topCornerRadius = cornerRadius;
        this.bottomCornerRadius = cornerRadius;
        this.endCornerRadius = cornerRadius;
        this.startCornerRadius = cornerRadius;
        return this;
    }

    /**
     * 样式
     */
    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    /**
     * 颜色
     */
    public ShapeDrawableBuilder setSolidColor(@ColorInt int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    /**
     * 颜色
     */
    public ShapeDrawableBuilder setSolidColorRes(@ColorRes int solidColor) {
        this.solidColor = AppContextHolder.getAppContext().getResources().getColor(solidColor);
        return this;
    }
}
