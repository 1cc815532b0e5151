/*
 * Gives the audit fragment direct, non-null references to its tab strip, refresh container and
 * list. They are assigned once in the constructor, in the order FragmentHonorAuditBindingImpl
 * casts its slots 1 to 3. No view is looked up later, so code holding this binding uses the fields
 * without searching the layout.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Award audit list: pending/approved tabs above a refreshable list.
 */
public abstract class FragmentHonorAuditBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentHonorAuditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
