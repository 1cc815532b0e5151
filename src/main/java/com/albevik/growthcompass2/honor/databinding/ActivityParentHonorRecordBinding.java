/*
 * Keeps final, non-null references to the refresh container and the list, filled once by the
 * constructor from slots 1 and 2 of ActivityParentHonorRecordBindingImpl. The two parameters have
 * different types, so passing them in the wrong order there fails to compile.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A parent's submitted awards: a refreshable list.
 */
public abstract class ActivityParentHonorRecordBinding extends ViewDataBinding {
    @NonNull
    public final com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityParentHonorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
