/*
 * Abstract data-binding holder that exposes five views (a class-name frame and label, a
 * RecyclerView, an IndexBar and a side-bar hint label) as final public fields. A generated
 * subclass locates the views once and passes them to the constructor, so callers read the fields
 * directly instead of searching the view tree.
 */
package com.albevik.manage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.indexrecyclerview.widget.IndexBar;

public abstract class ActivityStudentsBindingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flClassName;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the shown subclass
   * passes 0 because it observes none.
   */
  public ActivityStudentsBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClassName, IndexBar indexBar, RecyclerView recyclerView, TextView tvClassName,
      TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClassName = flClassName;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.tvClassName = tvClassName;
    this.tvSideBarHint = tvSideBarHint;
  }
}
