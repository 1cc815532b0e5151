/*
 * Binds a student list row to its views: the root RelativeLayout, a CircleImageView photo, a check
 * box and a name TextView. Each view is looked up once and kept for direct access. The public
 * constructor collects the views into an array by slot, and the second constructor casts those
 * slots to their types in the parent's parameter order before scheduling a first bind. Nothing
 * observable is bound, so the only state is a dirty flag that becomes 0x1 on invalidation and 0
 * after executeBindings.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.base.R;

public class ItemManageStudentBindingImpl extends ItemManageStudentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 1 to 3; a changed number here has to be matched by the cast index
        // below, or the wrong view is cast and assigned.
        sViewsWithIds.put(R.id.item_student_photo, 1);
        sViewsWithIds.put(R.id.item_student_check, 2);
        sViewsWithIds.put(R.id.item_student_name, 3);
    }

    public ItemManageStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slot 0 for the root and the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemManageStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (root, check box, name, photo), not slot
        // order, so bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zenlavex.lib.widget.view.CircleImageView) bindings[1]
            );
        // Drops the tag the layout used for mapping; setRootTag then lets this binding be found
        // from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a bind as pending; requestRebind then schedules executeBindings.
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
            // Reports success for every id because the layout has no variables to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
