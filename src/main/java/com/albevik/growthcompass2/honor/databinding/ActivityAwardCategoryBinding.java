/*
 * Declares the typed view handle for the award category screen. The one RecyclerView arrives
 * through the constructor and is kept in a final field, and the concrete subclass supplies it
 * after mapping the layout.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAwardCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecycler;

  public ActivityAwardCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
  }
}
