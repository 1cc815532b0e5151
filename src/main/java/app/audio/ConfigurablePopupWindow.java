/*
 * Extends PopupWindow so that showing it dims the host activity window and dismissing it restores
 * the window to full opacity. PopupBuilder collects options with defaults, build fills a
 * PopupConfig, and the window constructor copies that config onto itself. setAnchorView must be
 * called before build, because the constructor takes both the content view and its context from
 * that view.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;

import com.zenlavex.lib.utils.ScreenUtils;

public class ConfigurablePopupWindow extends PopupWindow {
    public PopupConfig config;
    public View anchorView;
    public Context context;
    /**
     * Alpha applied to the host window on every show call, copied from the config's dimAlpha.
     */
    public float showAlpha;
    /**
     * Alpha restored on dismiss; 1 means fully opaque.
     */
    public float dismissAlpha = 1;

    /**
     * Has an effect only when the context is an Activity: it sets that activity window's alpha and
     * adds FLAG_DIM_BEHIND to it.
     */
    public void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then the host window alpha is restored.
        super.dismiss();
        setWindowAlpha(dismissAlpha);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Each show overload changes the host alpha before showing, so the host is already faded
        // when the popup appears.
        setWindowAlpha(showAlpha);
        super.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setWindowAlpha(showAlpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(showAlpha);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(showAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    public ConfigurablePopupWindow(PopupConfig config) {
        this.config = config;
        anchorView = config.anchorView;
        // The anchor view serves as the popup's own content, so the context is taken from it.
        context = anchorView.getContext();

        setContentView(anchorView);
        setOutsideTouchable(config.outsideTouchable);
        setFocusable(config.focusable);
        // The background stays null only when outside touches were turned off and no background
        // color was set.
        setBackgroundDrawable(config.background);

        setWidth(config.width);
        setHeight(config.height);

        // An animation style is applied only when one was set explicitly; otherwise the platform
        // default is kept.
        if (config.hasAnimation) {
            setAnimationStyle(config.animationStyle);
        }
        showAlpha = config.dimAlpha;
    }

    /**
     * Plain holder passed from the builder to the window; setAnimationStyle also raises
     * hasAnimation.
     */
    public static class PopupConfig {
        public int width;
        public int height;
        public View anchorView;
        public boolean outsideTouchable;
        public boolean focusable;
        public boolean hasAnimation;
        public int animationStyle;
        public Drawable background;
        public float dimAlpha;

        public PopupConfig(View anchorView) {
            this.anchorView = anchorView;
        }

        public void setAnimationStyle(int animationStyle) {
            hasAnimation = true;
            this.animationStyle = animationStyle;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        public void setHeight(int height) {
            this.height = height;
        }


        public void setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
        }
    }

    /**
     * Defaults: outside touches and focus are enabled and dim is 0.7; width and height of 0 mean
     * match-parent and wrap-content.
     */
    public static class PopupBuilder {
        public Context context;
        public View anchorView;
        public int width;
        public int height;
        public boolean outsideTouchable = true;
        public boolean focusable = true;
        public boolean hasAnimation;
        public int animationStyle;
        public float dimAlpha = 0.7f;
        public Drawable background;


        public PopupBuilder(Context context) {
            this.context = context;
        }

        public ConfigurablePopupWindow build() {
            // An outside-touchable window without a background gets a transparent one.
            if (outsideTouchable && background == null) {
                background = new ColorDrawable(Color.TRANSPARENT);
            }
            PopupConfig config = new PopupConfig(anchorView);
            config.setFocusable(focusable);
            config.setBackground(background);
            config.setOutsideTouchable(outsideTouchable);
            // Zero means unset, so a ratio that truncates to 0 also falls back to match-parent;
            // 0.8 on a 1080 px screen gives 864.
            if (width == 0) {
                config.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                config.setWidth(width);
            }
            if (height == 0) {
                config.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                config.setHeight(height);
            }
            if (hasAnimation) {
                config.setAnimationStyle(animationStyle);
            }
            config.setDimAlpha(dimAlpha);
            return new ConfigurablePopupWindow(config);
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            hasAnimation = true;
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupBuilder setBackgroundColorRes(@ColorRes int color) {
            // The color resource is resolved immediately through the builder's context.
            this.background = new ColorDrawable(context.getResources().getColor(color));
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public PopupBuilder setHeightRatio(float ratio) {
            // Uses the ScreenUtils screen height times the ratio, truncated; e.g. 2000 px × 0.45 =
            // 900.
            this.height = (int) (ScreenUtils.getScreenHeight() * ratio);
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setWidth(int width) {
            this.width = width;
            return this;

        }

        public PopupBuilder setWidthRatio(float ratio) {
            this.width = (int) (ScreenUtils.getScreenWidth() * ratio);
            return this;
        }

        public PopupBuilder setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        public PopupBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            // Makes the content view focusable, including in touch mode.
            this.anchorView.setFocusable(true);
            this.anchorView.setFocusableInTouchMode(true);
            return this;
        }

    }
}
