/*
 * Callback that returns a boolean result for each motion event it receives.
 */
package app.pdf.listener;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent ev);
}
