/*
 * Concrete binding that finds the layout's views through mapBindings and exposes the root
 * LinearLayout and the container FrameLayout. It tracks pending work in a single dirty-flag word,
 * guarded by synchronizing on the binding itself. No variables or observable fields feed it, so
 * executeBindings only clears the flags.
 */
package com.albevik.growthcompass4.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.exchange.R;

public class ActivityTransactionStudentsBindingImpl extends ActivityTransactionStudentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the container in binding slot 1; slot 0 is read by the constructor below as the
        // root LinearLayout.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;

    public ActivityTransactionStudentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated to match indices 0 and 1 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityTransactionStudentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so the following setRootTag call can attach this binding to
        // it.
        this.contentLayout.setTag(null);
        setRootTag(root);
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
