/*
 * Exposes the student list screen's index bar, recycler view and side-bar hint text as final
 * fields. The constructor assigns them once from views the subclass found by id.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_students_binding: the students, their index bar and its hint.
 */
public abstract class FragmentStudentsBindingBinding extends ViewDataBinding {
  @NonNull
  public final com.zenlavex.indexrecyclerview.widget.IndexBar indexBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSideBarHint;

  /**
   * The views arrive in the subclass's slot order, 1 to 3, and the subclass passes 0 for
   * _localFieldCount.
   */
  public FragmentStudentsBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zenlavex.indexrecyclerview.widget.IndexBar indexBar
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView tvSideBarHint
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.tvSideBarHint = tvSideBarHint;
  }
}
