/*
 * Shows the outcome of an application: a header title, the apply time, the audit time, a decision
 * and a result text, closed by the sure view. The setters write into views found in onCreate. They
 * therefore only work once the dialog has been created, which for a dialog happens on its first
 * show or create call.
 */
package com.albevik.growthcompass4.elective.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.albevik.growthcompass4.elective.R;

/**
 * 活动申请结果对话框
 */

public class ElectiveAuditResultDialog extends AlertDialog {

    public TextView sureView;
    public TextView titleView;
    public TextView applyTimeView;
    public TextView auditTimeView;
    public TextView auditResultView;
    public TextView resultView;

    public ElectiveAuditResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_elective_audit_result);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside also closes the dialog.
        setCanceledOnTouchOutside(true);
        bindViews();
        bindListeners();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);

    }

    public final void bindListeners() {
        sureView.setOnClickListener(this::onSureClick);
    }

    /**
     * Dismisses rather than hides, so the dialog is removed from the screen.
     */
    private void onSureClick(View v) {
        dismiss();
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tv_title);
        applyTimeView = findViewById(R.id.tv_apply_time);
        auditTimeView = findViewById(R.id.tv_audit_time);
        auditResultView = findViewById(R.id.tv_audit_result);
        resultView = findViewById(R.id.tv_result);
        sureView = findViewById(R.id.tv_sure);
    }

    /**
     * Before onCreate this view is still null.
     */
    public void setApplyTime(String time) {
        applyTimeView.setText(time);
    }

    public void setAuditTime(String time) {
        auditTimeView.setText(time);
    }

    public void setResult(String result) {
        resultView.setText(result);
    }

    /**
     * Code 2 shows the agree text in its color and hides the result text and its label. Code 3
     * shows the refuse text in its color. Any other code leaves the views as they are.
     */
    public void setAuditResult(int i) {
        if (i == 2) {
            auditResultView.setText("同意加入");
            auditResultView.setTextColor(getContext().getResources().getColor(R.color.color_elective_1ce197));

            resultView.setVisibility(View.GONE);
            findViewById(R.id.tv_result_text).setVisibility(View.GONE);
        } else if (i == 3) {
            auditResultView.setText("拒绝加入");
            auditResultView.setTextColor(getContext().getResources().getColor(R.color.color_elective_ff7753));
        }
    }

    public void setHeaderTitle(String text) {
        titleView.setText(text);
    }
}
