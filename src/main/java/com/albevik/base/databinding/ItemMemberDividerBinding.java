/*
 * Base binding type for a divider row that exposes one TextView, charTextView, which a subclass
 * locates and passes in when it is built.
 */
package com.albevik.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberDividerBinding extends ViewDataBinding {
    @NonNull
    public final TextView charTextView;

    public ItemMemberDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView charTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the reference stays fixed for the life of the binding.
        this.charTextView = charTextView;
    }

}
