/*
 * Stores the callback passed to the constructor in its own field and returns it from getCallback,
 * so code holding the helper can reach the callback that sets its drag and swipe rules.
 */
package com.zenlavex.lib.widget.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper that hands back the callback it was built with.
 */
public class MyItemTouchHelper extends ItemTouchHelper {

    private final Callback mCallback;

    public MyItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }
}
