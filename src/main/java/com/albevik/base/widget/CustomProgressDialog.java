/*
 * Modal loading dialog. onCreate inflates the progress layout, shows message, and tints both the
 * text and the spinner with the theme colour. Back presses and outside taps cannot cancel it, so
 * the caller must dismiss it.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.util.ThemeColors;

import com.albevik.base.R;

/**
 * 类描述：自定义alertDialog的进度条
 */

public class CustomProgressDialog extends AlertDialog {
    public String message = "数据加载中,请稍后...";
    public ProgressBar progressBar;
    public TextView messageView;

    public CustomProgressDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The message is only applied when onCreate runs, so set it before the dialog is first shown.
     */
    public void setMessageText(String message) {
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default dialog background so only the inflated layout is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.layout_dialog_progress);
        progressBar = findViewById(R.id.progressBar);
        messageView = findViewById(R.id.tv_message);
        messageView.setText(message);
        messageView.setTextColor(ColorStateList.valueOf(ThemeColors.getInstance().getThemeColor()));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ThemeColors.getInstance().getThemeColor()));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
