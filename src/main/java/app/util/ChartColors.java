/*
 * Holds a fixed set of parsed colors for charts and exposes them as a palette array, as a boxed
 * list, and as the color scheme of a pull-to-refresh spinner.
 */
package app.util;

import android.graphics.Color;

import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChartColors {
    public static final int grayLight = Color.parseColor("#DFDFDF");
    public static final int grayMedium = Color.parseColor("#DDDDDD");
    public static final int blueSky = Color.parseColor("#33B5E5");
    public static final int purpleOrchid = Color.parseColor("#AA66CC");
    public static final int greenLime = Color.parseColor("#99CC00");
    public static final int amberBright = Color.parseColor("#FFBB33");
    public static final int redBright = Color.parseColor("#FF4444");
    public static final int greenMint = Color.parseColor("#47E78E");
    public static final int coralOrange = Color.parseColor("#FF754A");
    public static final int skyBlue = Color.parseColor("#5EC4FF");
    public static final int amberSoft = Color.parseColor("#FFB03E");
    public static final int blueCornflower = Color.parseColor("#549CFF");
    public static final int violetTranslucent = Color.parseColor("#FF9D24C8");
    public static final int vermilion = Color.parseColor("#fa6432");
    public static final int redCrimson = Color.parseColor("#e13831");
    public static final int tealBlue = Color.parseColor("#47a8cd");
    public static final int greenEmerald = Color.parseColor("#14d089");

    /**
     * Holds 16 of the 17 colors declared above, leaving out grayMedium, in its own order; callers
     * indexing into it get greenMint at 0 and redBright at 15.
     */
    public static final int[] palette = {
            greenMint,
            amberSoft,
            skyBlue,
            blueCornflower,
            coralOrange,
            violetTranslucent,
            vermilion,
            redCrimson,
            tealBlue,
            greenEmerald,
            grayLight,
            blueSky,
            purpleOrchid,
            greenLime,
            amberBright,
            redBright
    };

    /**
     * Builds a fresh ArrayList on every call by boxing each palette entry in order, so callers can
     * change the returned list without affecting palette or other callers.
     */
    public static List<Integer> toColorList() {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < palette.length; i++) {
            colors.add(palette[i]);
        }
        return colors;
    }

    /**
     * Uses the first four palette entries, in the same order, as the spinner's cycling colors.
     */
    public static void applySwipeColors(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(
                greenMint,
                amberSoft,
                skyBlue,
                blueCornflower
        );
    }
}
