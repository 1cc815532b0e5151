/*
 * Holds the single class name text view of a class row as a final field set once by the
 * constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_layout_classes_binding: one class name.
 */
public abstract class ItemLayoutClassesBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClassName;

  /**
   * The subclass passes its slot 0 view here.
   */
  public ItemLayoutClassesBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvClassName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassName = tvClassName;
  }
}
