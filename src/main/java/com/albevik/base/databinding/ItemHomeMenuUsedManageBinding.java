/*
 * Holds the logo, the name and the added mark of a tile in the common-used menu editor as final
 * fields, set once by the constructor.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A tile of the common-used menu editor: logo, name and the add/remove mark.
 */
public abstract class ItemHomeMenuUsedManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMenuLogo;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.ImageView itemManageAdded;

    /**
     * The arguments follow slots 1 to 3: logo, name, then the added mark.
     */
    public ItemHomeMenuUsedManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMenuLogo
        , android.widget.TextView tvName
        , android.widget.ImageView itemManageAdded
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenuLogo = ivMenuLogo;
        this.tvName = tvName;
        this.itemManageAdded = itemManageAdded;
    }
}
