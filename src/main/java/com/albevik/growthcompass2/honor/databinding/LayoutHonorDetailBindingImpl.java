/*
 * Binds an inflated layout_honor_detail tree to the 23 fields of its superclass. mapBindings walks
 * the views once and files each id view in the slot given by the map below, the array constructor
 * casts slots 1 to 23 in order into the super call, and slot 0 becomes mboundView0. No variables
 * or observed fields exist, so executeBindings only clears the pending bit that invalidateAll set.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.growthcompass2.honor.R;

/**
 * layout_honor_detail: the LinearLayout root in slot 0, the views with ids in slots 1 to 23.
 */
public class LayoutHonorDetailBindingImpl extends LayoutHonorDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the superclass parameter order. Adding a view means a new index
        // here, a larger count in the first constructor and a cast at the matching position.
        sViewsWithIds.put(R.id.cardTitle, 1);
        sViewsWithIds.put(R.id.groupBanner, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tvSpace, 4);
        sViewsWithIds.put(R.id.tvAwardName, 5);
        sViewsWithIds.put(R.id.awardTime, 6);
        sViewsWithIds.put(R.id.tvAwardTime, 7);
        sViewsWithIds.put(R.id.tvLevel, 8);
        sViewsWithIds.put(R.id.tvCategory, 9);
        sViewsWithIds.put(R.id.tvScore, 10);
        sViewsWithIds.put(R.id.ivPhoto, 11);
        sViewsWithIds.put(R.id.tvMemberName, 12);
        sViewsWithIds.put(R.id.vertifyContent, 13);
        sViewsWithIds.put(R.id.createHead, 14);
        sViewsWithIds.put(R.id.createName, 15);
        sViewsWithIds.put(R.id.createTime, 16);
        sViewsWithIds.put(R.id.groupAudit, 17);
        sViewsWithIds.put(R.id.vertifyHead, 18);
        sViewsWithIds.put(R.id.vertifyName, 19);
        sViewsWithIds.put(R.id.vertifyTime, 20);
        sViewsWithIds.put(R.id.vertifyState, 21);
        sViewsWithIds.put(R.id.tvResult, 22);
        sViewsWithIds.put(R.id.llVertify, 23);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutHonorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public LayoutHonorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view in the layout, or construction fails with
        // ClassCastException. The ConvenientBanner cast checks only the raw class, since its
        // Attachment type argument is erased.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.Attachment>) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root. setRootTag then records this
        // binding on the root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock and requests a rebind. With no variables this is the only bit, so
     * any call after executeBindings makes one more empty pass pending.
     */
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

    /**
     * No observed fields exist (count 0 in the super call), so nothing is marked dirty and false
     * is returned for every id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the bit under the lock; no view is written because the layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
