/*
 * Shared steps for tests of the parent/student build: log in through the real login page, launch
 * whichever activity the app started by reflecting on the Intent's class name, read and click
 * views by id, and poll the main looper until asynchronous results arrive. login returns the
 * Intent its login started, which openParentHome checks and then hands to open. waitFor is how
 * each step waits for coroutine work, trying up to 500 rounds of idle and a 10 ms sleep.
 */
package com.albevik.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PushNavigator;

import com.albevik.growthcompass4.login.ui.login.LoginActivity;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestBase;
import testsupport.ParentAppRunner;

/** Tests of the parent/student program (package ending in .parent), after a real login. */
@RunWith(ParentAppRunner.class)
public abstract class ParentTestBase extends AppTestBase {

    /** PAR01: one child, STU001 林小雨. */
    protected static final String PARENT_ONE = "13900000001";
    /** PAR02: two children, STU002 陈子豪 and STU006 周浩然. */
    protected static final String PARENT_TWO = "13900000002";

    protected LoginActivity login;

    /** Logs in on the parent app and waits for the screen the login opens (asserted). */
    protected Intent login(String account) {
        login = openLogin();
        typeAndLogin(login, account, PASSWORD);
        // peekNextStartedActivity leaves the Intent queued, so nextStarted below can still take
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // the push handler keeps the user and term it was made with: a new process makes it after its login
        PushNavigator.InstanceHolder.instance = new PushNavigator();
        return nextStarted();
    }

    /** A parent who logged in before (so a single child is taken without asking), on the parent home. */
    protected Activity openParentHome(String account) {
        // This is set on the server's store before the login request, so the login is answered for
        // an account that has already logged in once.
        server.store().accountByLogin(account).LoginCount = 1;
        Intent home = login(account);
        assertTrue(home.getComponent().getClassName(), home.getComponent().getClassName().endsWith("ParentHomeActivity"));
        Activity page = open(home);
        // The page counts as loaded once the student name has been filled in.
        waitFor(() -> text(page, R.id.tvStudentName).length() > 0);
        return page;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The cast is unchecked, so a caller asking for the wrong T fails at its own
            // assignment, not here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and visible, and idle then runs what
            // those steps posted.
            T page = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static CharSequence text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText();
    }

    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** Lays out a list and returns the view of the item at a position (asserted). */
    protected static View item(RecyclerView list, int position) {
        // Measuring and laying out by hand binds the items that fit in 1080 px by up to 4000 px. A
        // position beyond that has no holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /** Runs the main looper until done (work of the app's coroutines arrives from other threads). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle and check after the loop, because the condition may turn true during the
        // last sleep.
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
