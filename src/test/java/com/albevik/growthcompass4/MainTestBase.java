/*
 * Gives MainActivity tests a main screen opened through a teacher login, plus helpers that drive
 * its bottom tabs and read its lists. Every activity made by startMain goes into a list, and
 * closeMain runs after each test to pause, stop and destroy them all in the order they were
 * started. openMain sets the shared main field, which tab and currentTab read, so those helpers
 * need openMain to run first.
 */
package com.albevik.growthcompass4;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albevik.growthcompass4.system.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestBase;

/** MainActivity as a real teacher login opens it, and the lists of its tabs. */
public abstract class MainTestBase extends AppTestBase {

    protected MainActivity main;
    /**
     * Holds every controller that startMain hands out. The list is never cleared, so closeMain
     * goes over all of them after the test.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    protected MainActivity openMain() {
        main = startMain(loginTeacher()).get();
        idle();
        return main;
    }

    /** Starts a MainActivity that {@link #closeMain} ends. */
    protected ActivityController<MainActivity> startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    /** The home tab takes the menus' single-delivery LiveData: a later test's home page must get them. */
    @After
    public void closeMain() {
        for (ActivityController<MainActivity> controller : started) {
            // Takes each activity down through its lifecycle in order, so no started screen is
            // left alive into the next test.
            controller.pause().stop().destroy();
        }
    }

    /** Taps the bottom tab at this position. */
    protected void tab(int position) {
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(position);
        idle();
    }

    protected int currentTab() {
        return ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /** A recycler view laid out so that its rows exist. */
    protected static RecyclerView rows(View root, int id) {
        RecyclerView rows = root.findViewById(id);
        // Zero measure specs are UNSPECIFIED. Laying the view out in a fixed 1080 by 4000 box then
        // gives it room, so the adapter binds rows that callers can look up.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    protected static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }
}
