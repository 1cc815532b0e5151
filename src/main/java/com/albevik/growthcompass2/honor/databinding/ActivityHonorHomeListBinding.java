/*
 * Declares typed view handles for the honor home list screen: a DropTabView, a SearchView, a
 * RecyclerView and a SwipeRefreshLayout. All four arrive through the constructor from a concrete
 * subclass and are kept in final fields.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.widget.DropTabView;
import com.albevik.base.widget.SearchView;

public abstract class ActivityHonorHomeListBinding extends ViewDataBinding {
  @NonNull
  public final DropTabView dropTabView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order differs from field order, with swipeRefreshLayout before searchView, so
   * callers must pass the views in this sequence.
   */
  public ActivityHonorHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropTabView dropTabView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropTabView = dropTabView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.searchView = searchView;
  }
}
