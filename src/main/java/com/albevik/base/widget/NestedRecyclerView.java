/*
 * Blocks the parent from intercepting while a touch is down or moving, so a list nested in a
 * scrolling parent keeps the gesture. On up or cancel the request is lifted again.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontally paged list inside a vertical scroll view: while the finger moves it keeps the
 * parent from taking over the gesture.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // This is set before super dispatches, so the parent's flag is already updated when
        // RecyclerView handles the event.
        getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        return super.dispatchTouchEvent(ev);
    }
}
