/*
 * Builds the class picker binding from an inflated root. mapBindings fills a three-slot array
 * using the ids in sViewsWithIds, and the second constructor casts slots 1 and 2 into the list
 * fields. With nothing bound, a rebind only clears the dirty flags.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.base.R;

/**
 * The layout declares no variables: the binding only maps its views with ids (slot 0 is the root).
 */
public class ActivityClassSelectBindingImpl extends ActivityClassSelectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array, so the size given to mapBindings is 3: the root
        // plus two ids.
        sViewsWithIds.put(R.id.classRecycler, 1);
        sViewsWithIds.put(R.id.gradeRecycler, 2);
    }

    public ActivityClassSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityClassSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value comes from the field initializer, which runs after
                // super(); invalidateAll then narrows it to 0x1 during construction.
                // executeBindings clears it to 0, after which hasPendingBindings returns false.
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
        // Returns true for any id; nothing is stored.
        return true;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
