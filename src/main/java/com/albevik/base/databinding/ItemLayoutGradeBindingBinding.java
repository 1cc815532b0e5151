/*
 * Holds the single grade name text view of a grade row as a final field set once by the
 * constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_layout_grade_binding: one grade name.
 */
public abstract class ItemLayoutGradeBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGradeName;

  /**
   * The subclass hands over its slot 0 view.
   */
  public ItemLayoutGradeBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvGradeName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGradeName = tvGradeName;
  }
}
