package com.albevik.growthcompass2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuNavigator;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import testsupport.AppTestBase;

/** The honor and exam screens as a logged-in teacher reaches them: a home menu by its code. */
public abstract class ModuleScreens extends AppTestBase {

    /** Logs the seed teacher in and taps the home menu with the code (MenuNavigator). */
    protected Activity openMenu(String code) {
        loginTeacher();
        return tapMenu(code);
    }

    /**
     * Logs the seed parent in (parent app). PAR01 has one child, 林小雨, and logged in before, so the
     * child is taken without asking. The login opens the parent home once the child is fetched (off
     * the main thread): it is taken here, so a later start is the one a screen made.
     */
    protected void loginParent() {
        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
    }

    /** Taps the logged-in user's home menu with the code (MenuNavigator) and opens what it starts. */
    protected Activity tapMenu(String code) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserBean user = Commons.Companion.getInstance().getUserBean();
        waitFor(() -> Commons.Companion.getInstance().getMenuEntityByCode(code, user.getUserId(), user.getUserType()) != null);
        MenuEntity found = Commons.Companion.getInstance().getMenuEntityByCode(code, user.getUserId(), user.getUserType());
        MenuNavigator.onMenuClicked(host, found, user.getUserId(), user.getUserType());
        return openNext();
    }

    protected Activity openNext() {
        Intent intent = nextStarted();
        assertNotNull("nothing was opened", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    protected static void tapItem(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Every text of a list's items, all laid out. */
    protected static List<String> listTexts(RecyclerView list) {
        layout(list);
        List<String> result = new ArrayList<>();
        collect(list, result);
        return result;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
