/*
 * Shared setup for the mine-tab tests: log the seed teacher in through AppTestBase, host the tab
 * in MineActivity, and open the screens its rows start. openMine must run first, because it fills
 * the mine field that tapRow searches. Every step calls idle after acting, so posted work has run
 * before a test makes its checks. openNext and open turn the last Intent the app started into a
 * running activity of the type the caller expects.
 */
package com.albevik.growthcompass4.setting;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.setting.ui.mine.MineActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestBase;

/**
 * After a real teacher login: the mine tab (MineFragment, here in its own host MineActivity, as
 * MainActivity's other tabs belong to other parts) and the screens its rows open.
 */
public abstract class MineTestBase extends AppTestBase {

    /**
     * Set by openMine and read by tapRow; it is null until openMine has run.
     */
    protected Activity mine;

    /** Logs the seed teacher in and shows the mine tab. */
    protected Activity openMine() {
        loginTeacher();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        return mine;
    }

    /** Taps the mine tab's row with this title and returns the screen it opened. */
    protected Activity tapRow(String title) {
        // Measuring and laying the list out at 1080×4000 creates its row views. Only rows laid out
        // within those 4000 pixels are searched, so a row further down is reported as missing.
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // contentEquals compares the title with the CharSequence the row shows, whatever its
            // concrete class.
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
                idle();
                return openNext();
            }
        }
        // Fails the test when no laid-out row has this title.
        throw new AssertionError("no row " + title);
    }

    /** Creates the activity the app asked for last (asserted). */
    protected <T extends Activity> T openNext() {
        Intent next = nextStarted();
        assertNotNull("no screen was opened", next);
        return open(next);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The cast is unchecked: if T is not the class the Intent names, the
            // ClassCastException appears at the caller's assignment, not here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The activity is built with the Intent, so the extras the app put in it reach the
            // screen.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles after the click so work posted by the click handler has run before the next check.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
