/*
 * Base binding for a signature layout that exposes the bg text view, a SignatureView drawing
 * surface, and the text views tvCancle, tvClear and tvSure. A subclass finds these views in the
 * inflated layout and passes them to the constructor, which stores them once in final fields.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.albevik.base.widget.SignatureView;

public abstract class LayoutSignatureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bg;
    @NonNull
    public final SignatureView signatureView;
    @NonNull
    public final AppCompatTextView tvCancle;
    @NonNull
    public final AppCompatTextView tvClear;
    @NonNull
    public final AppCompatTextView tvSure;

    public LayoutSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView bg
        , SignatureView signatureView
        , AppCompatTextView tvCancle
        , AppCompatTextView tvClear
        , AppCompatTextView tvSure
    ) {
        // The base is set up first and each view is then assigned exactly as received, already
        // cast by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.signatureView = signatureView;
        this.tvCancle = tvCancle;
        this.tvClear = tvClear;
        this.tvSure = tvSure;
    }

}
