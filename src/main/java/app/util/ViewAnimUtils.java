/*
 * Animates views. collapse and expand tween a view's layout height between zero and its full
 * height while switching its visibility, using the animator's default 300 ms.
 * animateScaleTranslate scales a view about its bottom centre while moving it vertically.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimUtils {

    public static void collapse(final View view) {
        if (view != null) {
            if (view.getVisibility() == View.INVISIBLE) {
                return;
            }
            // A height of zero means the view has not been laid out yet or was collapsed, so it is
            // measured without constraints to find its natural height.
            int measuredHeight = view.getHeight();
            if (measuredHeight == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredHeight, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The animated height is written to the layout params on every frame. The view
                    // turns invisible from the first frame, so it stays hidden while the space it
                    // holds shrinks to zero.
                    layoutParams.height = (int) animation.getAnimatedValue();
                    view.setLayoutParams(layoutParams);
                    view.setVisibility(View.INVISIBLE);
                }
            });
            valueAnimator.start();
        }
    }

    public static void expand(final View view) {
        if (view != null) {
            // Views that are already visible are skipped. After a collapse the layout height is 0,
            // so the target height comes from measuring.
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            int measuredHeight = view.getHeight();
            if (measuredHeight == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, measuredHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The final height is a fixed pixel value, so after expanding the view no
                    // longer wraps its content.
                    layoutParams.height = (int) animation.getAnimatedValue();
                    view.setLayoutParams(layoutParams);
                    view.setVisibility(View.VISIBLE);
                }
            });
            valueAnimator.start();
        }
    }

    public static void animateScaleTranslate(View view, float fromY, float toY, float scale, float toScale) {
        // The pivot comes from the current size, so the view must already be laid out. Both
        // play().with() calls start all three animators together for 300 ms.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", scale, toScale);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", scale, toScale);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        set.play(anim3).with(anim);
        set.play(anim).with(anim2);
        set.setDuration(300);
        set.start();
    }
}
