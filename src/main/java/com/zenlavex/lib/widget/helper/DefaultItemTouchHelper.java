/*
 * Keeps the callback with its own type, so setDragEnable can pass the flag straight to it, while
 * the base class still returns it as a plain Callback.
 */
package com.zenlavex.lib.widget.helper;

import com.zenlavex.lib.base.callback.DefaultItemTouchHelperCallback;

/**
 * Touch helper for a DefaultItemTouchHelperCallback; dragging can be switched on and off.
 */
public class DefaultItemTouchHelper extends MyItemTouchHelper {

    private final DefaultItemTouchHelperCallback mCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelperCallback callback) {
        super(callback);
        mCallback = callback;
    }

    public void setDragEnable(boolean dragEnable) {
        mCallback.setDragEnable(dragEnable);
    }
}
