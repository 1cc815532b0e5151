/*
 * Base binding for a divider row that holds a single TextView, charTextView, received from the
 * subclass constructor and fixed from then on.
 */
package com.albevik.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberDividerBindingBinding extends ViewDataBinding {
    @NonNull
    public final TextView charTextView;

    public ItemMemberDividerBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView charTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view arrives already cast by the subclass from its slot array.
        this.charTextView = charTextView;
    }

}
