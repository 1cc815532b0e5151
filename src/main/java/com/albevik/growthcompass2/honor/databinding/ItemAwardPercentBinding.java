/*
 * Holds the one text view of an item_award_percent row as a final field. It is set once, after the
 * ViewDataBinding constructor has received the component, root and observed-field count.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One score-ratio option.
 */
public abstract class ItemAwardPercentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvPercent;

    public ItemAwardPercentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvPercent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPercent = tvPercent;
    }
}
