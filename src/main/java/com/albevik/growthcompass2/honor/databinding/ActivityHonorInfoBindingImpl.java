/*
 * Maps activity_honor_info into ActivityHonorInfoBinding. Because sIncludes is null, the two
 * included layouts are found by id like plain views in slots 2 and 3, and each root is then
 * wrapped in its own binding class. The layout binds no variables, so the dirty flag only records
 * whether the first pass has run.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.growthcompass2.honor.R;

/**
 * activity_honor_info: the LinearLayout root in slot 0, the views with ids in slots 1 to 3, included layouts bound from their root view.
 */
public class ActivityHonorInfoBindingImpl extends ActivityHonorInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.detailView, 2);
        // The view with id starDetail becomes the starDetail field, but the view with id
        // detailView becomes honorDetail, so field names don't always follow ids.
        sViewsWithIds.put(R.id.starDetail, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityHonorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHonorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , new LayoutHonorDetailBindingImpl(bindingComponent, (View) bindings[2])
            , new LayoutHonorStarDetailBindingImpl(bindingComponent, (View) bindings[3])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, so the rebind is requested only after every field, including both
        // nested bindings, has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super() returns, so this all-ones value is already in place
     * when invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
