/*
 * Holds the application Context in a static field; getAppContext throws NullPointerException until
 * init has stored one.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static Context getAppContext() {
        return Objects.requireNonNull(appContext, "u should init first");
    }

    public static void init(@NonNull Context context) {
        // Storing getApplicationContext keeps the static field from retaining an Activity.
        appContext = context.getApplicationContext();
    }
}
