/*
 * Holds typed references to the views of the star list screen, each assigned once in the
 * constructor and never reassigned. The constructor first hands the binding component, root and
 * observed-field count to ViewDataBinding, then stores the five views that the subclass pulls from
 * its mapped slot array.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Star persons of a class or school: a type filter, a summary tip and a refreshable list.
 */
public abstract class FragmentHonorParentStarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flType;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Arguments arrive in slot order 1 to 5. tvType and tvTip share a type, so swapping them
     * compiles but binds each field to the other view.
     */
    public FragmentHonorParentStarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flType
        , android.widget.TextView tvType
        , android.widget.TextView tvTip
        , com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flType = flType;
        this.tvType = tvType;
        this.tvTip = tvTip;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
