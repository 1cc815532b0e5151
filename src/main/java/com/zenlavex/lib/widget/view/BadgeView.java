/*
 * A centred TextView used as a small badge, placed at the end-top corner of a FrameLayout. It gets
 * there by joining a FrameLayout target directly, or by moving the target into a new FrameLayout
 * that takes the target's place in its parent. The dp values for margins and radius are converted
 * to pixels by truncation.
 */
package com.zenlavex.lib.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small badge (dot or count) laid over the top-right corner of a target view.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Set here so that setBadgeMargin can cast to FrameLayout.LayoutParams, and so that
        // addView(this) keeps the END | TOP gravity.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    /**
     * Rounded background.
     *
     * @param dipRadius corner radius in dp
     */
    public void setBackground(int dipRadius, int badgeColor) {
        // Each call builds a new drawable, so earlier settings such as the colour are not kept.
        GradientDrawable background = new GradientDrawable();
        // For example, a radius of 8dp is 16 pixels at density 2.
        background.setCornerRadius(dip2px(dipRadius));
        background.setColor(badgeColor);
        // Calls the View overload that takes a Drawable; this method takes two ints instead.
        setBackground(background);
    }

    /**
     * Margins (dp) from the target's edges.
     */
    public void setBadgeMargin(int leftDip, int topDip, int rightDip, int bottomDip) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2px(leftDip), dip2px(topDip), dip2px(rightDip), dip2px(bottomDip));
        // Setting the params again makes the view lay itself out with the new margins.
        setLayoutParams(params);
    }

    public void toggle(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the badge over the target: the target moves into a FrameLayout that takes its place
     * (a FrameLayout target holds the badge itself).
     */
    public void setTargetView(View target) {
        // Detaches the badge from any earlier parent first, so it sits on one target only; a null
        // target therefore just removes it.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this);
            return;
        }
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            // A target with no ViewGroup parent gets no badge, and the badge stays detached.
            return;
        }
        ViewGroup parentGroup = (ViewGroup) parent;
        // The index and params are read before the removal, so the container takes the target's
        // slot with the same params; for example, index 2 in a LinearLayout keeps its weight.
        int index = parentGroup.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parentGroup.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parentGroup.addView(container, index, targetParams);
        // The target fills the container, so the container sizes itself like the target did.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, so the badge is drawn over the target.
        container.addView(this);
    }

    private int dip2px(int dip) {
        // Truncates toward zero; for example, 3dp at density 1.5 is 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }
}
