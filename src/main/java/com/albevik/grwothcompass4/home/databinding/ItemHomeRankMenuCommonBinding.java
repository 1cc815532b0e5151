/*
 * Holds typed references to the four views of a rank tile, two image views around a title and a
 * count, so callers reach them without lookups.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Rank tile of the personal or class list.
 */
public abstract class ItemHomeRankMenuCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.ImageView ivRight;

    /**
     * The fields are final and set only here; the local field count goes to the base class
     * unchanged.
     */
    public ItemHomeRankMenuCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLeft
        , android.widget.TextView tvTitle
        , android.widget.TextView tvCount
        , android.widget.ImageView ivRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.ivRight = ivRight;
    }
}
