/*
 * Holds the four views of a member cell, namely its root layout, check box, name text and round
 * avatar image, as final fields set once by the constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_manage_student: a member cell with its check box, name and avatar.
 */
public abstract class ItemManageStudentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final com.zenlavex.lib.widget.view.CircleImageView ivAvatar;

  /**
   * The four views are taken in this order and stored unchanged; _localFieldCount goes straight to
   * the base class.
   */
  public ItemManageStudentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rootLayout
      , androidx.appcompat.widget.AppCompatCheckBox checkBox
      , android.widget.TextView tvName
      , com.zenlavex.lib.widget.view.CircleImageView ivAvatar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
  }
}
