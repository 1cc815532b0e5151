/*
 * Logs every uncaught exception at error level under the tag "CrashHandler" with the thread's name
 * and full stack trace, and does nothing more.
 */
package app.common.base.listener;

import android.util.Log;

/**
 * Told about each uncaught exception after the crash report is written: logs it with its thread.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "crash in thread " + thread.getName(), throwable);
    }
}
