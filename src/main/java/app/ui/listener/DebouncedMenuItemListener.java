/*
 * Menu listener that returns true, consuming the click, within 800 ms of the last accepted click.
 * Otherwise it records the time and returns false.
 */
package app.ui.listener;

import android.view.MenuItem;

/**
 * Function: 防抖
 */

public class DebouncedMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public long lastClickTime;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (Math.abs(lastClickTime - System.currentTimeMillis()) < 800) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
