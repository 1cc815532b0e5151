/*
 * Concrete binding for the student list layout. The static id table tells mapBindings which array
 * slot each identified view goes into. The constructor then casts those slots into the parent's
 * fields and schedules one binding pass. No variables or observables exist, so each binding pass
 * only clears the dirty flag.
 */
package com.albevik.manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.indexrecyclerview.widget.IndexBar;
import com.albevik.manage.R;

public class ActivityStudentsBindingBindingImpl extends ActivityStudentsBindingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to slot index in the bindings array; slot 0 is reserved for the root
        // LinearLayout, so the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flClassName, 1);
        sViewsWithIds.put(R.id.tvClassName, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.indexBar, 4);
        sViewsWithIds.put(R.id.tvSideBarHint, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityStudentsBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five identified views. The array is filled before
        // the second constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityStudentsBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds, for example the IndexBar at 4 and
        // the hint TextView at 5; reordering either side throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (IndexBar) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag used to pick this binding class, now that the views are mapped.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Accepts any variable id without storing anything and reports it as set.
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
            // Nothing is bound, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
