/*
 * Holds the shared page frame's content container and toolbar as final fields, which the subclass
 * fills once from the inflated layout.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_layout_root: the shared toolbar above the page content of BaseVMActivity.
 */
public abstract class BaseLayoutRootBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The arguments come in slot order: the container from slot 1, the toolbar from slot 2.
   */
  public BaseLayoutRootBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentContainer
      , androidx.appcompat.widget.Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }
}
