/*
 * Installs a process-wide default uncaught-exception handler. On each crash it first writes a text
 * report, then passes the same thread and throwable to the proxy set through initHandleCrashProxy,
 * and last to whichever default handler existed when init ran. The proxy is read at crash time, so
 * it can be set before or after init.
 */
package com.zenlavex.lib.utils;

import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught exceptions: a report is written to the crash folder, then the proxy handler (if any)
 * and the handler that was installed before run.
 */
public final class CrashUtils {

    /**
     * Static and shared by every handler init installs; while null, no proxy is called.
     */
    private static Thread.UncaughtExceptionHandler sProxy;

    private CrashUtils() {
    }

    /**
     * The handler told about every crash after its report is written.
     */
    public static void initHandleCrashProxy(Thread.UncaughtExceptionHandler proxy) {
        sProxy = proxy;
    }

    /**
     * Installs the crash handler; reports go to crashDir.
     */
    public static void init(String crashDir) {
        // Captured before it is replaced, so the crash still reaches the earlier handler after the
        // report and the proxy.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The report comes first so that it is on disk before any later handler can end the
            // process.
            writeReport(crashDir, throwable);
            if (sProxy != null) {
                sProxy.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    private static void writeReport(String crashDir, Throwable throwable) {
        // With no folder the report is skipped, but the proxy and the previous handler are still
        // called.
        if (crashDir == null) {
            return;
        }
        File dir = new File(crashDir);
        // Creation is tried only when the folder is missing; if mkdirs fails there is no report.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name has one-second resolution, so two crashes in the same second map to one file,
        // and FileWriter overwrites it.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
        File file = new File(dir, "crash_" + time + ".txt");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("Time: " + time);
            writer.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT);
            // printStackTrace also writes the chain of causes below the top exception.
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
            // nothing more can be done while the process is dying
        }
    }
}
