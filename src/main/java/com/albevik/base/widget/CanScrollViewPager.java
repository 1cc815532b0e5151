/*
 * ViewPager whose touch paging can be switched off, and is off by default. While scrollEnabled is
 * false it neither intercepts nor handles touches, so swipes never change the page and the touches
 * go to its children.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanScrollViewPager extends ViewPager{
    public boolean scrollEnabled = false;
    public CanScrollViewPager(Context context){
        this(context,null);
    }
    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else{
            // Returning false leaves the gesture with the child views instead of taking it for
            // paging.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onTouchEvent(ev);
        }else{
            // Returning false here means the pager does not consume touches that reach it.
            return false;
        }
    }

    /**
     * This takes effect from the next touch event.
     */
    public void setCanScroll(boolean b){
        this.scrollEnabled = b;
    }
}
