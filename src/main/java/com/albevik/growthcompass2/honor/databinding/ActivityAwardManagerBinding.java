/*
 * Declares the typed view handle for the award manager screen. Its single RecyclerView is passed
 * in by the concrete subclass and kept in a final field.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAwardManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAwardManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
