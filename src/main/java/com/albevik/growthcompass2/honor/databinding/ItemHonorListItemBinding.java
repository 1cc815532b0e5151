/*
 * Holds the seven views of one award list row as final fields. Each is set once in the constructor
 * after ViewDataBinding gets the component, root and observed-field count, and the subclass
 * supplies them from slots 1 to 7 in parameter order.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An award row: member photo and name, award name, category, level, time and audit stamp.
 */
public abstract class ItemHonorListItemBinding extends ViewDataBinding {
    @NonNull
    public final com.zenlavex.lib.widget.view.CircleImageView headImage;

    @NonNull
    public final android.widget.TextView memberNameText;

    /**
     * Filled from the view with id prizeName (slot 3).
     */
    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView categoryText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.ImageView statusImage;

    /**
     * Five TextView parameters sit in a row, so swapping two of them still compiles but shows the
     * wrong text in each view.
     */
    public ItemHonorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlavex.lib.widget.view.CircleImageView headImage
        , android.widget.TextView memberNameText
        , android.widget.TextView contentText
        , android.widget.TextView categoryText
        , android.widget.TextView levelText
        , android.widget.TextView timeText
        , android.widget.ImageView statusImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.memberNameText = memberNameText;
        this.contentText = contentText;
        this.categoryText = categoryText;
        this.levelText = levelText;
        this.timeText = timeText;
        this.statusImage = statusImage;
    }
}
