/*
 * Holds the five views of the star-award detail block as final fields. Each is set once in the
 * constructor, after ViewDataBinding gets the component, root and observed-field count.
 */
package com.albevik.growthcompass2.honor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The star-award detail block: name, member, score and creator.
 */
public abstract class LayoutHonorStarDetailBinding extends ViewDataBinding {
    /**
     * Filled from the view with id starView (slot 1).
     */
    @NonNull
    public final android.widget.LinearLayout layoutStar;

    @NonNull
    public final android.widget.TextView tvStarName;

    /**
     * Filled from tvStudentName (slot 3).
     */
    @NonNull
    public final android.widget.TextView tvStarMember;

    /**
     * Filled from tvStatus (slot 4).
     */
    @NonNull
    public final android.widget.TextView tvStarScore;

    @NonNull
    public final android.widget.TextView tvStarCreator;

    /**
     * Four TextView parameters sit in a row, so swapping any two compiles but puts each text in
     * the wrong view.
     */
    public LayoutHonorStarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutStar
        , android.widget.TextView tvStarName
        , android.widget.TextView tvStarMember
        , android.widget.TextView tvStarScore
        , android.widget.TextView tvStarCreator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStar = layoutStar;
        this.tvStarName = tvStarName;
        this.tvStarMember = tvStarMember;
        this.tvStarScore = tvStarScore;
        this.tvStarCreator = tvStarCreator;
    }
}
