/*
 * Concrete binding for the honor creation form. The static table gives fourteen view ids slots 1
 * through 14 in the array mapBindings fills, with slot 0 holding the root NestedScrollView. The
 * constructor casts each slot to its view type and hands it to the parent. No variables are
 * declared, so rebinding only sets and clears a dirty flag.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass2.honor.R;

public class ActivityHonorCreateBindingImpl extends ActivityHonorCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Several ids differ from the field they fill: tvHonorMemberTip becomes memberTipText,
        // etHonorName becomes honorNameInput, llPercent becomes percentLayout, etHelper becomes
        // helperInput and mediaRecyclerView becomes mediaRecycler.
        sViewsWithIds.put(R.id.tvHonorMemberTip, 1);
        sViewsWithIds.put(R.id.memberRecycler, 2);
        sViewsWithIds.put(R.id.tvSelectMember, 3);
        sViewsWithIds.put(R.id.etHonorName, 4);
        sViewsWithIds.put(R.id.tvAwardTime, 5);
        sViewsWithIds.put(R.id.tvAwardLevel, 6);
        sViewsWithIds.put(R.id.llPercent, 7);
        sViewsWithIds.put(R.id.percentRecycler, 8);
        sViewsWithIds.put(R.id.etSponsor, 9);
        sViewsWithIds.put(R.id.llHelper, 10);
        sViewsWithIds.put(R.id.etHelper, 11);
        sViewsWithIds.put(R.id.mediaRecyclerView, 12);
        sViewsWithIds.put(R.id.etHonorRemark, 13);
        sViewsWithIds.put(R.id.tvCommit, 14);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public ActivityHonorCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen listed ids. Adding a view id to the table means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityHonorCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are taken out of sequence:
        // helperInput comes first from slot 11, then honorNameInput from slot 4. Choosing another
        // slot of the same type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (EditText) bindings[4]
            , (EditText) bindings[13]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (MediaRecyclerView) bindings[12]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the tag from the root scroll view once mapBindings has found it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the only rebind case, and requestRebind queues the
                // executeBindings pass that clears it.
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
        // This binding holds no variables, so nothing is stored and true comes back for any id.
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
            // There is nothing to bind, so the pass just zeroes the flag, leaving
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
