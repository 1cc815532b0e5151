/*
 * An AlertDialog with a custom layout, showing a title, a styled message, cancel and confirm
 * labels and an optional close icon. Callers set the public fields or setters before the dialog is
 * first shown, because onCreate copies them into the views once, through initViews, and later
 * changes are not pushed to the views. Close and cancel only dismiss; confirm runs the optional
 * confirm listener and then dismisses. The window background is made fully transparent and taps
 * outside do not close it.
 */
package com.albevik.growthcompass4.exchange.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.albevik.growthcompass4.exchange.R;

/**
 * @Description:    带圆角对话框
 */

public class RoundCornerDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Passed straight to the message view's setGravity; left unset it is 0.
     */
    public int gravity;
    //标题
    public String title;
    public TextView titleView;
    //关闭
    public ImageView closeView;
    //取消
    public String cancelText = "取消";
    public TextView cancelView;
    //确定
    public String confirmText = "确定";
    public TextView confirmView;
    //内容
    public SpannableString message;
    //提示信息
    public TextView messageView;

    /**
     * Defaults to false, which hides the close icon with GONE so it takes no space.
     */
    public boolean showClose;
    public View.OnClickListener confirmListener;

    public RoundCornerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must run after setContentView, since each findViewById looks in the inflated dialog layout.
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        closeView = findViewById(R.id.iv_close);
        messageView = findViewById(R.id.tv_message);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        // With no message set, the text already in the layout is left in place.
        if (message != null){
            messageView.setText(message);
        }
        messageView.setGravity(gravity);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
    }

    public final void bindClickListeners() {
        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setMessageGravity(int gravity){
        this.gravity = gravity;
    }

    public void setSpannableMessage(SpannableString message){
        this.message = message;
    }
    /**
     * Wraps plain text so both setters store the same SpannableString type used by initViews.
     */
    public void setTextMessage(String message){
        this.message = new SpannableString(message);
    }

    public void setDialogTitle(String title){
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and cancel share one path and never call the confirm listener.
        if (id == R.id.iv_close || id == R.id.tv_cancel){
            dismiss();
        }else if (id == R.id.tv_confirm){
            // The listener runs before dismiss, so it still sees the dialog's views while they are
            // showing.
            if (confirmListener != null){
                confirmListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_round_corner);
        // A ColorDrawable of 0 is fully transparent, so only the content drawn by the layout shows
        // behind the views.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog closes only through its close, cancel or confirm views.
        setCanceledOnTouchOutside(false);
        initViews();
        bindClickListeners();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
    }

    public void setOnConfirmClickListener(View.OnClickListener onClickListener){
        this.confirmListener = onClickListener;
    }
}
