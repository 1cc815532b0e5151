/*
 * Exposes the empty view's LinearLayout root as the final field rootLayout, set once by the
 * constructor.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Empty view of the home common-used menus; its root (rootLayout) opens the editor.
 */
public abstract class LayoutUsedEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * In the subclass this field receives slot 0, the root of the tree.
     */
    public LayoutUsedEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
