/*
 * Binds an inflated item_honor_list_item row. mapBindings walks the tree once and places the seven
 * id views in slots 1 to 7 by the map below, the array constructor casts them and hands them to
 * the superclass, and the root stays in mboundView0. The binding carries no variables, so the
 * pending-bit methods only record that a rebind was asked for, and executeBindings writes nothing
 * to the views.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.growthcompass2.honor.R;

/**
 * item_honor_list_item: the LinearLayout root in slot 0, the views with ids in slots 1 to 7.
 */
public class ItemHonorListItemBindingImpl extends ItemHonorListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id names differ from field names: prizeName becomes contentText, prizeCategories becomes
        // categoryText and prizeLevel becomes levelText, matched by slot number.
        sViewsWithIds.put(R.id.prizeUserHead, 1);
        sViewsWithIds.put(R.id.prizeUserName, 2);
        sViewsWithIds.put(R.id.prizeName, 3);
        sViewsWithIds.put(R.id.prizeCategories, 4);
        sViewsWithIds.put(R.id.prizeLevel, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.ivStatus, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemHonorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot 0 plus seven id slots; any new entry above needs this raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemHonorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenlavex.lib.widget.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and leaves 0x1, the only flag in the mapping below.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
