/*
 * Keeps the avatar and name views of one award member row as final fields. Both are set once
 * through the constructor, after ViewDataBinding receives the component, root and observed-field
 * count.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An award member: avatar above the name.
 */
public abstract class ItemAwardMemberBinding extends ViewDataBinding {
    @NonNull
    public final com.zenlavex.lib.widget.view.CircleImageView avatar;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * avatar receives the item_member_head view and nameText the item_member_name view, matched by
     * slot position.
     */
    public ItemAwardMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlavex.lib.widget.view.CircleImageView avatar
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
