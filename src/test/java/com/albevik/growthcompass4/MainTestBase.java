package com.albevik.growthcompass4;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
    private ActivityController<MainActivity> controller;

    protected MainActivity openMain() {
        Intent intent = loginTeacher();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** The home tab takes the menus' single-delivery LiveData: a later test's home page must get them. */
    @After
    public void closeMain() {
        if (controller != null) {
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
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    protected static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }
}
