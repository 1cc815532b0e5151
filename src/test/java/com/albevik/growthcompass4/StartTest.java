/*
 * Starts the activity the manifest names as launcher under Robolectric and checks three things:
 * the first-run consent dialog, what disagreeing does, and the path to the login screen. Before
 * each test the computation scheduler is swapped for a TestScheduler, so the splash countdown
 * moves only when a test calls advanceTimeBy; io and main-thread work runs at once on the
 * trampoline. After each test the Rx hooks are reset and ARouter is destroyed. The shared
 * preferences "first_load" and "Account" decide which path the splash takes, and the tests read or
 * seed them.
 */
package com.albevik.growthcompass4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.albevik.base.R;
import com.albevik.base.ui.area.AreaActivity;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The teacher app starts from the launcher of its manifest, through its own Application.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The splash countdown ticks on the computation scheduler; this clock drives it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void schedulers() {
        // With the computation scheduler replaced, the splash timer never fires by itself; only
        // the test's advanceTimeBy makes it run.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs io and main-thread work on the calling thread right away, so callbacks
        // finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // ARouter keeps the Application it was first started with in statics, across tests
        ARouter.getInstance().destroy();
    }

    @Test
    public void firstRunAgreementThenLoginAsksForTheSchool() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = startLauncher(app);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tvUserAgreement));
        // The positive button is the agreement. Idling the main looper lets its click handler run
        // before the countdown is advanced.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the virtual clock two seconds so the countdown scheduled on the computation
        // scheduler can complete and start the next screen.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // getBoolean returns the default true only when the key is absent, so reading false proves
        // that agreeing wrote the flag.
        assertFalse(app.getSharedPreferences("first_load", Context.MODE_PRIVATE).getBoolean("first_load", true));

        // the consent is kept: a second launch shows no dialog
        startLauncher(app);
        // The shown-dialog count is still 1 after the second launch, so that launch opened no new
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // no school stored yet: the login screen opens the area picker
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // The login screen was built with the intent the splash produced, and no school had been
        // saved, so it starts the area picker.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void disagreeingEndsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = startLauncher(app);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);

        assertTrue(splash.isFinishing());
        // Null means the splash started no activity after the refusal.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Read with a default of true, a true result shows the flag is absent or still true, so
        // the next launch asks for consent again.
        assertTrue(app.getSharedPreferences("first_load", Context.MODE_PRIVATE).getBoolean("first_load", true));
    }

    @Test
    public void loginWithinTwentyFiveMinutesSkipsTheCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting first_load to false skips the consent dialog.
        app.getSharedPreferences("first_load", Context.MODE_PRIVATE).edit()
                .putBoolean("first_load", false).commit();
        // A logintime of now, on the elapsedRealtime clock, puts the last login well inside the
        // window the test is named for.
        app.getSharedPreferences("Account", Context.MODE_PRIVATE).edit()
                .putString("username", "t01").putString("password", "123456")
                .putLong("logintime", SystemClock.elapsedRealtime()).commit();

        Activity splash = startLauncher(app);

        // No dialog was shown at all, and the login screen was started without any advance of the
        // clock.
        assertNull(ShadowDialog.getLatestDialog());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Starts the activity the manifest names as MAIN / LAUNCHER. */
    private static Activity startLauncher(Application app) {
        // The package manager gives the MAIN/LAUNCHER intent from the manifest. Its class name is
        // loaded by reflection, so the test follows whatever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(launcher, launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class means the manifest names an activity that is not on the test
            // classpath. Rethrowing it as an AssertionError reports it as a test failure.
            throw new AssertionError(e);
        }
    }
}
