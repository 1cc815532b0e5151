/*
 * Concrete binding for the honor chart layout. The static table gives seven view ids slots 1
 * through 7 in the array mapBindings fills, with slot 0 holding the root LinearLayout. The
 * constructor casts each slot into the parent's matching field. With no variables, rebinding only
 * sets and clears a dirty flag.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.albevik.base.widget.DropTabView;
import com.albevik.growthcompass2.honor.R;

public class ActivityHonorChartBindingImpl extends ActivityHonorChartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dropTabView, 1);
        // Some ids differ from their fields: starTitle in slot 2 becomes starTitleText, and
        // prizeTitle in slot 5 becomes prizeTitleText.
        sViewsWithIds.put(R.id.starTitle, 2);
        sViewsWithIds.put(R.id.starPie, 3);
        sViewsWithIds.put(R.id.starDetail, 4);
        sViewsWithIds.put(R.id.prizeTitle, 5);
        sViewsWithIds.put(R.id.prizePie, 6);
        sViewsWithIds.put(R.id.prizeDetail, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityHonorChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityHonorChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // prizeDetail, the second parameter, comes from slot 7, and starTitleText, the last, from
        // slot 2. Both PieChart arguments share a type, so swapping slots 3 and 6 would still
        // compile.
        super(bindingComponent, root, 0
            , (DropTabView) bindings[1]
            , (TextView) bindings[7]
            , (PieChart) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (PieChart) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root layout's tag after mapBindings has located it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables to watch, and requestRebind schedules an
                // executeBindings pass.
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
        // No variables exist, so nothing is stored, yet every id returns true.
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
            // No expressions need evaluating, so the pass only clears the flag, after which
            // hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
