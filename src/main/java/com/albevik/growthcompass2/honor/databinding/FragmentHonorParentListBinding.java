/*
 * Holds a parent's award screen views as final non-null fields set once by the constructor: the
 * DropTabView, the tip TextView, the refresh container and the list. Callers must pass them as
 * dropView, tvTip, refreshLayout, recyclerView. The types only stop a mix-up between different
 * view classes, and each of the four here has its own type.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A child's award list: category and level tabs, a summary tip and a refreshable list.
 */
public abstract class FragmentHonorParentListBinding extends ViewDataBinding {
    @NonNull
    public final com.albevik.base.widget.DropTabView dropView;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentHonorParentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.albevik.base.widget.DropTabView dropView
        , android.widget.TextView tvTip
        , com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropView = dropView;
        this.tvTip = tvTip;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
