/*
 * Utils is set up first, then the app's own init(), and crash handling last, so anything init()
 * does runs before crash capture is installed. sActivities is a static list that AbsBaseActivity
 * fills in onCreate and empties in onDestroy; its last element counts as the top screen.
 */
package com.zenlavex.lib.application;

import android.app.Activity;
import android.app.Application;

import com.zenlavex.lib.utils.CrashUtils;
import com.zenlavex.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: runs init(), installs crash logging when openCrash() says so, and keeps the
 * stack of open screens (they add and remove themselves).
 */
public abstract class App extends Application {

    /**
     * Not synchronised; the activity callbacks that change it run on the main thread.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        init();
        if (openCrash()) {
            // getCrashDir returns null unless a subclass overrides it.
            CrashUtils.init(getCrashDir());
        }
    }

    /**
     * Sets up the libraries the app uses.
     */
    protected abstract void init();

    /**
     * Folder for crash reports.
     */
    protected String getCrashDir() {
        return null;
    }

    protected boolean openCrash() {
        return false;
    }

    /**
     * Whether the app uses the RxHttp client of this library; it does not by default.
     */
    protected boolean openRxHttp() {
        return false;
    }

    /**
     * Server address of the app's HTTP client.
     */
    protected String getBaseUrl() {
        return null;
    }

    public static List<Activity> getApps() {
        return sActivities;
    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The screen on top, or null when none is open.
     */
    public static Activity getCurrentActivitly() {
        // The most recently created activity that is still alive, which is not necessarily the one
        // visible.
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /**
     * Finishes every open screen.
     */
    public static void removeAll() {
        // Iterates over a copy, so a removal during the loop cannot disturb it; clear then empties
        // the list at once instead of waiting for each onDestroy.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }
}
