/*
 * Binds the fragment_home_vm view tree to typed fields. The two-argument constructor lets
 * mapBindings gather the tree into a 14-slot array through the id table. The array constructor
 * then casts slots 1 to 13 for the base class and keeps slot 0 in mboundView0. mDirtyFlags,
 * guarded by the instance lock, is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.albevik.grwothcompass4.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albevik.grwothcompass4.home.R;

/**
 * fragment_home_vm: the NestedScrollView root in slot 0, the views with ids in slots 1 to 13.
 */
public class FragmentHomeVmBindingImpl extends FragmentHomeVmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.menuTabs, 2);
        sViewsWithIds.put(R.id.menuRecycler, 3);
        sViewsWithIds.put(R.id.indicatorGroup, 4);
        sViewsWithIds.put(R.id.usedRecycler, 5);
        sViewsWithIds.put(R.id.rankRecycler, 6);
        sViewsWithIds.put(R.id.evaluationCard, 7);
        sViewsWithIds.put(R.id.evaluationWeekText, 8);
        sViewsWithIds.put(R.id.evaluationTodayText, 9);
        sViewsWithIds.put(R.id.evaluationTotalText, 10);
        sViewsWithIds.put(R.id.honorCard, 11);
        sViewsWithIds.put(R.id.awardTodayText, 12);
        sViewsWithIds.put(R.id.awardTotalText, 13);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHomeVmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is slot 0 for the NestedScrollView root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentHomeVmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 1 cast checks only ConvenientBanner at run time, because the BannerEntity type
        // argument is erased.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner<com.albevik.base.entity.BannerEntity>) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. mDirtyFlags already holds its all-ones initializer
        // here, since field initializers run right after the super call, and this call narrows it
        // to 0x1.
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
            // Nothing is bound, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
