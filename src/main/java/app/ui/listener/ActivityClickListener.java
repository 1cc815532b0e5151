/*
 * Click wrapper that forwards a click to the wrapped listener only when at least 800 ms have
 * passed since the last forwarded click. Faster repeat clicks are dropped.
 */
package app.ui.listener;

import android.view.View;

/**
 * Function: 重复提交
 */

public class ActivityClickListener implements View.OnClickListener {

    public long lastClickTime;

    public View.OnClickListener listener;

    public ActivityClickListener(View.OnClickListener listener1) {
        listener = listener1;
    }

    @Override
    public void onClick(View v) {
        // Math.abs also blocks clicks within 800 ms when the system clock has moved backwards.
        if (Math.abs(lastClickTime - System.currentTimeMillis()) < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        listener.onClick(v);
    }
}
