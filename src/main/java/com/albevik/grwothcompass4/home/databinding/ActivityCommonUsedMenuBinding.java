/*
 * Gives the common-used menu screen typed, non-null handles to its two RecyclerViews, which a
 * subclass passes in after finding them in the layout.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Common-used menu editor: the used menus and the other menus.
 */
public abstract class ActivityCommonUsedMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView otherRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView usedRecycler;

    /**
     * Hands the binding component, root and field count to ViewDataBinding, then stores the two
     * lists in the order given.
     */
    public ActivityCommonUsedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView otherRecycler
        , androidx.recyclerview.widget.RecyclerView usedRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherRecycler = otherRecycler;
        this.usedRecycler = usedRecycler;
    }
}
