/*
 * Keeps the logo image and name text of one home menu tile as final fields, set once by the
 * constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A home function tile: logo above its name.
 */
public abstract class ItemHomeMenuNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMenuLogo;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The logo comes first and the name second, matching slots 1 and 2 of the subclass.
     */
    public ItemHomeMenuNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMenuLogo
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenuLogo = ivMenuLogo;
        this.tvName = tvName;
    }
}
