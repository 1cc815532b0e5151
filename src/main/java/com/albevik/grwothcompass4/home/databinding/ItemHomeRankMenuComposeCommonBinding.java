/*
 * Gives the compose-common report tile a binding type with no view fields; the constructor only
 * forwards its arguments to the base class.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A report tile of the home rank area; it binds nothing.
 */
public abstract class ItemHomeRankMenuComposeCommonBinding extends ViewDataBinding {
    public ItemHomeRankMenuComposeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
