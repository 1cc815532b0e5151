/*
 * Resolves the views of the signature layout: the ConstraintLayout root, a SignatureView, and four
 * AppCompatTextViews (bg, tvCancle, tvClear, tvSure). The public constructor maps the inflated
 * tree into six slots. The second constructor casts them in the parent's parameter order, keeps
 * the root as mboundView0 and schedules a first bind. Nothing is bound from data, so the dirty
 * flag only goes from pending to clean.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.base.R;

public class LayoutSignatureBindingImpl extends LayoutSignatureBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order differs from the parent's parameter order: signatureView takes 1 but bg takes
        // 2.
        sViewsWithIds.put(R.id.signatureView, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.tvCancle, 3);
        sViewsWithIds.put(R.id.tvClear, 4);
        sViewsWithIds.put(R.id.tvSure, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five registered ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bg is the first parent parameter, so bindings[2] comes first here and bindings[1], the
        // SignatureView, second; swapping indices would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.albevik.base.widget.SignatureView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's mapping tag; setRootTag then lets this binding be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks a bind as pending until executeBindings clears it.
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
            // Returns true for any id because the layout defines no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is resetting the flag under the shared lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
