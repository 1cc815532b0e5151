/*
 * Resolves the app's theme color and applies it to views. The color is a string saved in the
 * "theme_color" preferences file, with the albumColorPrimary resource as the fallback. It is
 * turned into rounded backgrounds with pressed and normal variants, tab text and indicator colors,
 * and text color state lists, with withAlpha deriving the faded variants. Separate helpers check
 * the package-name suffix, the stored user type and the installed versionCode. Every lookup goes
 * through the application context from AppContextHolder.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.ui.w2.AppContextHolder;
import app.ui.w2.ShapeDrawableBuilder;
import app.ui.w2.StateDrawableBuilder;

import com.zenlavex.lib.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.albevik.base.R;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.UserBean;

public class ThemeColors {
    public static class ThemeHolder {
        public static ThemeColors INSTANCE = new ThemeColors();
    }

    // Kotlin callers read ThemeColors.instance
    public static final ThemeColors instance = ThemeHolder.INSTANCE;

    public ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return ThemeHolder.INSTANCE;
    }

    /**
     * 颜色值添加透明度
     *
     * @param alphaProportion 透明度比例 0~1
     * @param color           颜色值
     */
    public int withAlpha(float alphaProportion, @ColorInt int color) {
        // The proportion is scaled to 0..255 and clamped. For example, 0.8 gives 204 (0xCC), 0.6
        // gives 153, and 1.5 gives 382, which is capped at 255.
        int alpha = Math.min(0xFF, Math.max(0, (int) (alphaProportion * 0xFF)));
        // The mask clears the old alpha byte, so adding the shifted alpha works like an OR. For
        // example, 0xFF336699 with 0.8 becomes 0xCC336699.
        return (color & 0x00_FF_FF_FF) + (alpha << 24);
    }

    /**
     * 获取主题色
     */
    @ColorInt
    public int getThemeColor() {
        int color;
        // An empty or missing value means no saved color, so the resource default is used.
        String themeKey = SPUtils.getInstance("theme_color").getString("theme_color");

        try {
            if (!TextUtils.isEmpty(themeKey)) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. A malformed string
                // throws and lands in the catch below, which uses the same resource fallback.
                color = Color.parseColor(themeKey);
            } else {
                Context context = AppContextHolder.getAppContext();
                color = context.getResources().getColor(R.color.albumColorPrimary);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Context context = AppContextHolder.getAppContext();
            color = context.getResources().getColor(R.color.albumColorPrimary);
        }

        return color;
    }

    /**
     * 设置带圆角的背景色（设置 color 及 color 0.8 两种背景备选）
     *
     * @param view   view
     * @param color  颜色值
     * @param radius 圆角
     */
    public void applyRoundedBackground(View view, @ColorInt int color, float radius) {
        // The pressed variant is the same shape at 80% alpha, derived through withAlpha.
        Drawable pressBgDrawable = ShapeDrawableBuilder.getInstance()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(radius)
                .setSolidColor(withAlpha(0.8f, color))
                .build();

        Drawable normalBgDrawable = ShapeDrawableBuilder.getInstance()
                .setShape(GradientDrawable.RECTANGLE)
                .setCornerRadius(radius)
                .setSolidColor(color)
                .build();

        // The pressed drawable is passed first and the normal one second.
        AppContextHolder.setPressedBackground(pressBgDrawable, normalBgDrawable, view);
    }

    /**
     * 为背景添加主题色
     */
    public void applyThemeBackground(final View view, float radiusPx) {
        applyRoundedBackground(view, getThemeColor(), radiusPx);
    }

    /**
     * 为 {@link TabLayout} 设置 tintColor
     */
    public void tintTabLayout(TabLayout tabLayout) {
        // Unselected tabs use the color_99 resource and the selected tab uses the theme color. The
        // preferences are read again on each getThemeColor call.
        tabLayout.setTabTextColors(
                tabLayout.getContext().getResources().getColor(R.color.color_99),
                getThemeColor()
        );
        tabLayout.setSelectedTabIndicatorColor(getThemeColor());
    }

    /**
     * 更新文字颜色为主题色
     */
    public void applyThemeTextColor(View view) {
        applyTextColor(view, getThemeColor());
    }

    /**
     * 更新文字颜色
     *
     * @param view  view
     * @param color 颜色值
     */
    public void applyTextColor(View view, @ColorInt int color) {
        // Passes the 60% alpha version as normalColor and the full color as highLightedColor.
        applyTextColorStates(
                view,
                withAlpha(0.6f, color),
                color
        );
    }

    /**
     * 更新文字颜色
     *
     * @param view             view
     * @param normalColor      正常颜色值
     * @param highLightedColor 按下颜色值
     */
    public void applyTextColorStates(View view, @ColorInt int normalColor, @ColorInt int highLightedColor) {
        ColorStateList colorStateList =
                StateDrawableBuilder.getInstance()
                        .setStateColors(
                                android.R.attr.state_pressed,
                                normalColor,
                                highLightedColor)
                        .createColorStateList();

        // Views that are not TextViews are left unchanged without any error.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colorStateList);
        }
    }

    public void applyTextColorRes(View view, @ColorRes int colorId) {
        // The color is resolved through the application context, not the view's own context.
        int color = AppContextHolder.getAppContext().getResources().getColor(colorId);
        applyTextColorStates(
                view,
                withAlpha(0.6f, color),
                color

        );
    }

    /**
     * 用户类型是否是家长产品
     */
    public boolean isParentUser() {
        UserBean userInfo = Commons.Companion.getInstance().getUserBean();

        // With no user loaded, only the ".parent" package suffix decides. Otherwise the stored
        // user type must also equal 3.
        if (userInfo == null) {
            return AppContextHolder.getAppContext().getPackageName().endsWith(".parent");
        } else {
            return AppContextHolder.getAppContext().getPackageName().endsWith(".parent")
                    && userInfo.getUserType() == 3;
        }
    }

    public boolean isParentPackage() {
        return AppContextHolder.getAppContext().getPackageName().endsWith(".parent");
    }

    /**
     * 当前应用的 versionCode 是否大于 6
     */
    public boolean hasNewerVersion() {

        try {
            PackageInfo info = AppContextHolder.getAppContext().getPackageManager().getPackageInfo(AppContextHolder.getAppContext().getPackageName(), 0);
            // Only a versionCode strictly above 6 returns true. A NameNotFoundException also ends
            // in false.
            if (info.versionCode > 6) {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 保存主题色
     */
    public void saveThemeColor(String color) {
        // Stores the raw string without checking it. getThemeColor parses it on every read and
        // falls back to the resource if it is invalid.
        SPUtils.getInstance("theme_color").put("theme_color", color);
    }
}
