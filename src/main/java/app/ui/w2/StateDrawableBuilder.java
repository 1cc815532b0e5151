/*
 * Produces two-state ColorStateList and StateListDrawable objects from one shared instance: a
 * state attribute, a value for when that state is set and a value for when it is not. Setters
 * store these values and the create methods read them, so all callers share and overwrite one
 * configuration.
 */
package app.ui.w2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * 1.颜色
 * 2.ColorStateList创建
 * 3.StateListDrawable创建
 */
public class StateDrawableBuilder {

    /**
     * Defaults to pressed; the negated attribute marks the entry used when the state is off.
     */
    public int stateAttr = android.R.attr.state_pressed;
    public int pressedColor;
    public int normalColor;
    public Drawable pressedDrawable;
    public Drawable normalDrawable;

    public static class InstanceHolder {
        public static StateDrawableBuilder instance = new StateDrawableBuilder();
    }

    public static StateDrawableBuilder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 颜色
     */
    public StateDrawableBuilder setStateColors(int stateAttr, @ColorInt int pressedColor, @ColorInt int normalColor) {
        this.stateAttr = stateAttr;
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
        return this;
    }

    public StateDrawableBuilder setFocusedDrawables(Drawable focusedDrawable, Drawable normalDrawable) {
        return setStateDrawables(android.R.attr.state_focused, focusedDrawable, normalDrawable);
    }

    public StateDrawableBuilder setPressedDrawables(Drawable pressedDrawable, Drawable normalDrawable) {
        return setStateDrawables(android.R.attr.state_pressed, pressedDrawable, normalDrawable);
    }

    public StateDrawableBuilder setStateDrawables(int stateAttr, Drawable pressedDrawable, Drawable normalDrawable) {
        this.stateAttr = stateAttr;
        this.pressedDrawable = pressedDrawable;
        this.normalDrawable = normalDrawable;
        return this;
    }

    /**
     * ColorStateList创建
     */
    public ColorStateList createColorStateList() {
        int[] colors = new int[]{pressedColor, normalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{stateAttr};
        // Entries are matched in order: the first requires the state and the second requires its
        // absence, so exactly one of them applies.
        states[1] = new int[]{-stateAttr};
        return new ColorStateList(states, colors);
    }

    /**
     * StateListDrawable创建
     */
    public StateListDrawable createStateListDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        // The state-on entry is added first; e.g. a pressed view shows pressedDrawable and any
        // other view shows normalDrawable.
        drawable.addState(new int[]{stateAttr}, pressedDrawable);
        drawable.addState(new int[]{-stateAttr}, normalDrawable);
        return drawable;
    }

    public void applyBackground(View object) {
        // Builds a new StateListDrawable on each call from the drawables set at that moment.
        object.setBackground(createStateListDrawable());
    }

}
