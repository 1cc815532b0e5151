/*
 * Loads a drawable through ContextCompat and sets its bounds from (0,0) to its intrinsic width and
 * height, because setCompoundDrawables uses the bounds as they are.
 */
package com.zenlavex.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResHelper {

    private ResHelper() {
    }

    /**
     * The drawable with its bounds set to its intrinsic size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A missing drawable comes back as null, with nothing set on it.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
