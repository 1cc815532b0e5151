/*
 * Converts dp and sp to whole pixels with the display metrics of the context held by Utils,
 * rounding to the nearest integer. The screen width comes from ScreenUtils.
 */
package com.zenlavex.lib.utils;

import android.util.TypedValue;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Utils.getContext().getResources().getDisplayMetrics()));
    }

    public static int sp2px(float spValue) {
        // sp also applies the user's font scale; for example, 10sp at density 2 and font scale 1.5
        // gives 30 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                Utils.getContext().getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
