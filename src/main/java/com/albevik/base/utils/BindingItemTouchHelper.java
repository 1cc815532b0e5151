/*
 * Item touch helper that keeps its callback typed as DefaultBindingItemTouchHelperCallback so that
 * dragging can be switched on and off.
 */
package com.albevik.base.utils;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenlavex.lib.widget.helper.MyItemTouchHelper;
import com.albevik.base.listener.DefaultBindingItemTouchHelperCallback;

public class BindingItemTouchHelper extends MyItemTouchHelper {
    public DefaultBindingItemTouchHelperCallback callback;
    public BindingItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        // Whatever getCallback returns must be a DefaultBindingItemTouchHelperCallback, or this
        // cast throws ClassCastException.
        this.callback=(DefaultBindingItemTouchHelperCallback) getCallback();
    }
    public void setDragEnable(boolean dragEnable){
        callback.setDragEnable(dragEnable);
    }
}
