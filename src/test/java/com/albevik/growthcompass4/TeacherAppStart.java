/*
 * Runs the teacher app's start path end to end against a local StubServer and prints the texts of
 * each screen instead of asserting. It starts the server, points the BaseUrl property and the live
 * RetrofitClient at it, and swaps the Rx schedulers for a controllable clock and the trampoline.
 * It then launches the manifest's launcher activity, agrees to any dialog, advances virtual time,
 * and follows the next started activity and, if there is one, the activity that one starts. The
 * finally block resets the Rx hooks, destroys ARouter and stops the server whether or not a step
 * threw.
 */
package com.albevik.growthcompass4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.net.RetrofitClient;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start command of the teacher app: the replacement server on loopback (port: -Dstub.port,
 * default any free one), the app pointed at it, the launcher of the manifest started through the
 * real Application, and what each screen shows printed.
 * {@code mvn -q test -Dtest=TeacherAppStart -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherAppStart {

    @Test
    public void start() throws Exception {
        // When stub.port is unset the port is 0, so the system picks a free port; baseUrl() then
        // reports the port chosen.
        StubServer server = new StubServer(Integer.getInteger("stub.port", 0));
        server.start();
        TestScheduler clock = new TestScheduler();
        try {
            System.setProperty("BaseUrl", server.baseUrl());
            // Fills in http.agent only when the run did not set one, so a value given on the
            // command line is kept.
            if (System.getProperty("http.agent") == null) {
                System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
            }
            RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
            RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
            // the Application was made before this method ran: its client goes to the stored address
            RetrofitClient.Companion.getInstance().updateBaseUrl(server.baseUrl());
            System.out.println("server: " + server.baseUrl());

            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            idle();
            print(splash);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is present only on a first run. When consent is already stored, this block
            // is skipped.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("--- dialog ---");
                printTexts(dialog.getWindow().getDecorView());
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                System.out.println("(agreed)");
                idle();
            }
            // Advances the substituted computation clock so the splash countdown completes.
            // Without this step no next activity would be started.
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            idle();

            Intent next = shadowOf(app).getNextStartedActivity();
            // Null means the splash started nothing, as after a refusal. The run then prints that
            // and ends without failing.
            if (next == null) {
                System.out.println("nothing started after the splash");
                return;
            }
            Activity login = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            print(login);
            // with no school stored, the login page asks for one
            Intent picker = shadowOf(login).getNextStartedActivity();
            if (picker != null) {
                Activity area = Robolectric.buildActivity(
                        Class.forName(picker.getComponent().getClassName()).asSubclass(Activity.class), picker).setup().get();
                idle();
                print(area);
            }
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
            ARouter.getInstance().destroy();
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        View root = screen.getWindow().getDecorView();
        // Exact 1080 by 1920 specs give the decor view a phone-sized layout before its texts are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
    }

    /** Texts of the visible TextViews (Buttons, EditTexts included), in layout order. */
    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so texts inside hidden containers are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty EditText prints its placeholder; a
            // view with neither text nor hint prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // Strips "AppCompat" and "Material" from the class name, so an AppCompatButton
                // prints as [Button].
                String kind = view.getClass().getSimpleName().replace("AppCompat", "").replace("Material", "");
                System.out.println("[" + kind + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, which gives the layout order of
            // the output.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
