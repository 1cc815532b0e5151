/*
 * Holds direct references to the views of a student list row: the root RelativeLayout, a
 * CircleImageView photo, a check box and a name TextView. The views are found once when the
 * binding is built, so callers reach them without repeated lookups. The public constructor maps
 * the inflated tree into a slot array, the second constructor casts each slot and passes it to the
 * parent type, and then a first bind is scheduled. No variables or observable fields are bound, so
 * the dirty flag only moves between pending (set) and clean (cleared).
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.base.R;

public class ItemManageStudentBindingBindingImpl extends ItemManageStudentBindingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers 1 to 3 must match the bindings[] indices cast in the second constructor;
        // slot 0 is always the root.
        sViewsWithIds.put(R.id.item_student_photo, 1);
        sViewsWithIds.put(R.id.item_student_check, 2);
        sViewsWithIds.put(R.id.item_student_name, 3);
    }

    public ItemManageStudentBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemManageStudentBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zenlavex.lib.widget.view.CircleImageView) bindings[1]
            );
        // Clears the root's layout tag once mapBindings has read it, and setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the single flag 0x1, so
                // hasPendingBindings reports true until executeBindings runs.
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
            // Accepts any variable id and returns true without storing anything, since the flag
            // mapping lists no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a rebind only clears the flag under the
            // same lock that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
