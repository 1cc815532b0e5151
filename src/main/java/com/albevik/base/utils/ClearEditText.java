/*
 * Edit text with a clear icon in its right drawable slot. A touch released over that icon empties
 * the field. The icon is shown while the field has text and hidden when the text becomes empty or
 * focus is lost. Focus changes and text changes both go through setClearIconVisible, which swaps
 * only the right slot.
 */
package com.albevik.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.albevik.base.R;

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener,  TextWatcher{
    public Drawable clearDrawable;
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    /**
     *  初始化Icon
     */
    public final void initClearIcon() {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // icon set in XML, if there is one.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // With no icon given in XML, btn_delete is used.
            clearDrawable = getResources().getDrawable(
                    R.drawable.btn_delete);
        }
        // setCompoundDrawables draws only drawables that already have bounds, so the bounds are
        // set here to the intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        // The icon starts hidden even when XML supplied one.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     *  设置清除图标的可见性
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are kept, and only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus, the icon appears only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every text change whether or not the field has focus, so text set from code
        // can also show the icon.
        setClearIconVisible(s.length() > 0);
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
    /**
     * 清除图标可见时，判断抬起的位置是否在图标范围内，是则清空文本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null right slot means the icon is hidden, and touches are then left alone.
        if (getCompoundDrawables()[2] != null) {
            // Only the horizontal position is tested. For example, with width 400, right padding
            // 20 and an icon 40 wide, x must fall strictly between 340 and 380.
            boolean tappedX = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (tappedX) {
                // Clearing happens on release, not on press.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and focus handling still runs after a
        // clear.
        return super.onTouchEvent(event);
    }
}
