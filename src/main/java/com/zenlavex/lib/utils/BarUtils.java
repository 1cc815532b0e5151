/*
 * Sets an Activity's status bar colour or transparency, and reads system bar sizes. Both colour
 * methods end in the four-argument one. It clears translucency, lets the window draw bar
 * backgrounds, sets the colour after darkening it, and switches light-bar icons on or off. The
 * transparent variant instead lays content out under the bar. Height lookups read Android dimen
 * resources and return 0 when no resource id is found.
 */
package com.zenlavex.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    /**
     * Colours the status bar with a solid colour.
     *
     * @param isDecor dark status bar icons (for light colours)
     */
    public static void setColorBar(Activity activity, int color, boolean isDecor) {
        // An alpha of 0 makes darken return the colour unchanged.
        setColorBar(activity, color, 0, isDecor);
    }

    /**
     * Colours the status bar, darkened by alpha (0 = the colour itself, 255 = black).
     *
     * @param isDecor dark status bar icons (for light colours)
     */
    public static void setColorBar(Activity activity, int color, int alpha, boolean isDecor) {
        Window window = activity.getWindow();
        // A status bar colour only shows with translucency cleared and system bar backgrounds
        // enabled, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Below API 23 neither branch runs, and the flags are written back unchanged.
        if (isDecor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // Alpha is clamped to 255, so keep stays within 0..1. For example, alpha 51 gives keep
        // 0.8, and red 200 becomes (int) 160.5 = 160. The colour's own alpha is kept.
        float keep = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f));
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The existing flags are kept by OR. LAYOUT_FULLSCREEN puts content under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight() {
        // The system resources are used, so no Context is needed.
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationHeight(Context context) {
        Resources resources = context.getResources();
        // The size is read whether or not a bar is present; checkDeviceHasNavigationBar tests
        // that.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether a navigation bar takes part of the screen (real size larger than the usable size).
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // Either axis counts, so a bar at the side in landscape is also detected.
        return real.y > usable.y || real.x > usable.x;
    }
}
