/*
 * Holds direct references to the label row's ImageView and two TextViews, so adapter code reaches
 * them without a lookup; a subclass resolves the views from the inflated layout and decides how
 * rebinding works.
 */
package com.albevik.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A growth system's icon and name.
 */
public abstract class ItemGrowthSystemLableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Keeps each view exactly as passed in; nothing is inflated or searched for here.
     */
    public ItemGrowthSystemLableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView nameText
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.nameText = nameText;
        this.tvName = tvName;
    }
}
