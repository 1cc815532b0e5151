/*
 * Exposes the three filters, the search box, the refresh container and the list as final non-null
 * fields set once by the constructor. Each filter has two fields, a FrameLayout and a TextView:
 * flTerm with tvTerm, flType with tvType, and flGrade with tvGrade.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Award query list: term, category and class filters, a search box and a refreshable list.
 */
public abstract class FragmentHonorListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flTerm;

    @NonNull
    public final android.widget.TextView tvTerm;

    @NonNull
    public final android.widget.FrameLayout flType;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final android.widget.FrameLayout flGrade;

    @NonNull
    public final android.widget.TextView tvGrade;

    @NonNull
    public final com.albevik.base.widget.SearchView searchView;

    @NonNull
    public final com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentHonorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTerm
        , android.widget.TextView tvTerm
        , android.widget.FrameLayout flType
        , android.widget.TextView tvType
        , android.widget.FrameLayout flGrade
        , android.widget.TextView tvGrade
        , com.albevik.base.widget.SearchView searchView
        , com.zenlavex.lib.widget.refresh.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The nine views arrive in slot order 1 to 9 from FragmentHonorListBindingImpl. Adding or
        // reordering a parameter must be mirrored there, or a field would receive the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTerm = flTerm;
        this.tvTerm = tvTerm;
        this.flType = flType;
        this.tvType = tvType;
        this.flGrade = flGrade;
        this.tvGrade = tvGrade;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
