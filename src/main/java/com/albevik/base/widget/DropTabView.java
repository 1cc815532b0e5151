/*
 * Horizontal strip of equal-width tabs, each a frame holding centred text with a drop arrow on its
 * right. Text size, minimum ems and padding are read when a tab is built, so set them before
 * setTabs or setTabCount. Each tab stores its index as a tag, and onClick reads it back and passes
 * the tab and index to the listener.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.zenlavex.lib.utils.ResHelper;
import com.zenlavex.lib.utils.SizeUtils;
import com.albevik.base.R;

public class DropTabView extends LinearLayout implements View.OnClickListener {
    /**
     * Number of tabs built by the next addTabs call; the annotated range is 1 to 4.
     */
    public int tabCount = 1;
    public OnTabClickListener onTabClickListener;
    /**
     * This is in sp, since it goes to TextView.setTextSize(float).
     */
    public int textSize = 13;
    /**
     * 0 leaves the TextView's minimum ems unchanged.
     */
    public int minEms;
    public int padding = 0;

    public DropTabView(Context context) {
        super(context);
        init();
    }


    public DropTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
        padding = SizeUtils.dp2px(16);
    }

    public final FrameLayout createTab(int position, String tabContent) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every tab splits the strip's spare width equally among them.
        layoutParams.weight = 1;
        frameLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.color_63));
        textView.setTextSize(textSize);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(6));
        textView.setText(tabContent);
        if (minEms != 0) {
            textView.setMinEms(minEms);
        }
        textView.setPadding(padding, padding, padding, padding);
        textView.setCompoundDrawables(null, null, ResHelper.getDrawable(getContext(), R.drawable.icon_bott_drag), null);
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(textLayoutParams);
        frameLayout.addView(textView);
        bindClickListener(frameLayout, position);
        return frameLayout;
    }

    public final void addTabs(String[] tabContents) {
        for (int i = 0; i < tabCount; i++) {
            // tabContents must have at least tabCount entries, and null gives tabs with no text.
            // Tabs are appended after any existing children, and tags restart at 0 on each call.
            addView(createTab(i, tabContents == null ? null : tabContents[i]));
        }

    }

    public final void bindClickListener(View tab, int position) {
        tab.setOnClickListener(this);
        tab.setTag(position);
    }

    public void setTabs(@IntRange(from = 1, to = 4) int tabCount, String[] tabContents) {
        this.tabCount = tabCount;
        addTabs(tabContents);
    }

    public void setTabText(int position, String text) {
        // position must be a current child index, since getChildAt returns null otherwise.
        ViewGroup tab = (ViewGroup) getChildAt(position);
        if (tab.getChildCount() > 0) {
            TextView textView = (TextView) tab.getChildAt(0);
            textView.setText(text);
        }
    }

    public void setTabVisibility(int position, int visibility) {
        // The same index rule as setTabText applies.
        ViewGroup tab = (ViewGroup) getChildAt(position);
        tab.setVisibility(visibility);
    }


    public void setTabCount(@IntRange(from = 1, to = 4) int tabCount) {
        setTabs(tabCount, null);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // Unboxes the Integer set in bindClickListener.
        int position = (int) tag;
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(v, position);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMinEms(int minEms) {
        this.minEms = minEms;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setPadding(int padding) {
        // The argument is in dp and is converted to pixels. It overloads View.setPadding with four
        // ints rather than replacing it, and it affects only tabs built afterwards.
        this.padding = SizeUtils.dp2px(padding);
    }

    public interface OnTabClickListener {
        void onTabClick(View v, int position);
    }
}
