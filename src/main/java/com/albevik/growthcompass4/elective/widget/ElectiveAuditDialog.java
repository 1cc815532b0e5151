/*
 * Holds a review form with a radio group, a result text field and cancel and sure views, and makes
 * the soft keyboard appear when the text field gains focus.
 */
package com.albevik.growthcompass4.elective.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenlavex.lib.utils.KeyboardUtils;
import com.albevik.growthcompass4.elective.R;

/**
 * 活动申请审核对话框
 */

public class ElectiveAuditDialog extends AlertDialog {

    public RadioGroup radioGroup;
    public EditText resultInput;
    public TextView cancelView;
    public TextView sureView;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected ElectiveAuditDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_elective_audit);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside closes the dialog.
        setCanceledOnTouchOutside(true);
        bindViews();
        // bindViews must run first, since the listeners are set on the field it finds.
        bindListeners();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
    }

    public final void bindListeners() {
        resultInput.setOnClickListener(this::onInputClick);
        resultInput.setOnFocusChangeListener(this::onInputFocusChanged);
    }

    /**
     * Only gaining focus opens the keyboard; losing it does nothing here.
     */
    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showSoftInput(resultInput);
        }
    }

    /**
     * Makes the field focusable and asks for focus; gaining focus then triggers
     * onInputFocusChanged, which opens the keyboard.
     */
    private void onInputClick(View v) {
        resultInput.setFocusable(true);
        resultInput.setFocusableInTouchMode(true);
        resultInput.requestFocus();
    }

    public final void bindViews() {
        radioGroup = findViewById(R.id.radio);
        resultInput = findViewById(R.id.et_result);
        cancelView = findViewById(R.id.tv_cancle);
        sureView = findViewById(R.id.tv_sure);
    }
}
