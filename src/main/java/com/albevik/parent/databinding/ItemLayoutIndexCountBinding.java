/*
 * Holds direct references to the three TextViews of an index-count row, so an adapter can set
 * their text straight away; a subclass finds the views in the inflated layout and passes them to
 * the constructor.
 */
package com.albevik.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An index of a growth system with how often it was given.
 */
public abstract class ItemLayoutIndexCountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView indexCountText;
    @NonNull
    public final android.widget.TextView indexNameText;
    @NonNull
    public final android.widget.TextView indexText;

    public ItemLayoutIndexCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView indexCountText
        , android.widget.TextView indexNameText
        , android.widget.TextView indexText
    ) {
        // Keeps each view as passed; nothing is looked up here.
        super(_bindingComponent, _root, _localFieldCount);
        this.indexCountText = indexCountText;
        this.indexNameText = indexNameText;
        this.indexText = indexText;
    }
}
