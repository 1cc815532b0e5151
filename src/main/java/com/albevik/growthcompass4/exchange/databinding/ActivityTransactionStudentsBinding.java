/*
 * Abstract data-binding class for a layout with a FrameLayout container: the constructor forwards
 * the binding component, root view and local field count to ViewDataBinding and keeps the
 * container view.
 */
package com.albevik.growthcompass4.exchange.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransactionStudentsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public ActivityTransactionStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
