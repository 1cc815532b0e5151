/*
 * Wraps the name text view of a class picker row in a final field set once by the constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_class_select_vm: one class name of a class picker.
 */
public abstract class ItemClassSelectVmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClassSelectName;

  /**
   * The subclass takes this view from slot 0, the root.
   */
  public ItemClassSelectVmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvClassSelectName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassSelectName = tvClassSelectName;
  }
}
