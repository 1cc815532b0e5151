/*
 * Holds the toolbar and two nested bindings, one for each included detail layout, all fixed at
 * construction. The parameters come in the order ActivityHonorInfoBindingImpl passes them, so
 * adding one means changing both classes.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Award detail screen: its own toolbar over the award block or the star block.
 */
public abstract class ActivityHonorInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final LayoutHonorDetailBinding honorDetail;

    @NonNull
    public final LayoutHonorStarDetailBinding starDetail;

    public ActivityHonorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , LayoutHonorDetailBinding honorDetail
        , LayoutHonorStarDetailBinding starDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.honorDetail = honorDetail;
        this.starDetail = starDetail;
    }
}
