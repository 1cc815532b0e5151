/*
 * Converts dp to pixels with the given context's display density and keeps the float result
 * unrounded; for example, 10dp at density 2.0 gives 20.0.
 */
package com.zenlavex.lib.utils;

import android.content.Context;
import android.util.TypedValue;

public final class PixelUtils {

    private PixelUtils() {
    }

    public static float dp2px(float dpValue, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
