/*
 * Gives typed access to the class picker's two lists, grade and class, as final fields set once in
 * the constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_class_select: the grade list and the class list.
 */
public abstract class ActivityClassSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView classRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gradeRecycler;

  /**
   * The subclass passes in the views it found by id; _localFieldCount is the number of observed
   * fields the binding watches.
   */
  public ActivityClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView classRecycler
      , androidx.recyclerview.widget.RecyclerView gradeRecycler
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classRecycler = classRecycler;
    this.gradeRecycler = gradeRecycler;
  }
}
