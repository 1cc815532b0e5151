/*
 * Abstract data-binding holder exposing six views as final public fields: a Toolbar, a class-name
 * frame and label, a RecyclerView, an IndexBar and a side-bar hint label. A generated subclass
 * finds them once and hands them to the constructor, so callers use the fields directly.
 */
package com.albevik.manage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.indexrecyclerview.widget.IndexBar;

public abstract class ActivityTeachersBindingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flClassName;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * The argument order here differs from the slot order in the subclass, so each view is matched
   * by its parameter name. _localFieldCount is 0 in the shown subclass.
   */
  public ActivityTeachersBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flClassName, IndexBar indexBar, RecyclerView recyclerView,
      Toolbar toolbar, TextView tvClassName, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClassName = flClassName;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvClassName = tvClassName;
    this.tvSideBarHint = tvSideBarHint;
  }
}
