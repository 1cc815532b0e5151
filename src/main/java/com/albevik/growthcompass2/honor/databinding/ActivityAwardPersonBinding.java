/*
 * Declares the typed view handle for the award person screen. One RecyclerView comes in through
 * the constructor from the concrete subclass and is kept in a final field.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAwardPersonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAwardPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
