/*
 * Shared setup for the home-tab tests: log the seed teacher in, host the home fragment from
 * ARouter in a themed AppCompatActivity, and tap menus or list items to open the screens they
 * start. openHome waits until the fragment has filled its rank tiles, and closeHome destroys the
 * host both before a new one opens and after each test. Lists are measured and laid out at a fixed
 * size before their items are searched or tapped, so only items that fit in that area can be
 * found. waitFor polls, idling and sleeping, until a condition holds, which covers work done off
 * the main thread. The static tapMenu and menu methods open a menu straight from the stored menu
 * table through MenuNavigator, without the home page.
 */
package com.albevik.grwothcompass4.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DbCacheManager;
import app.util.MenuLiveDataHolder;
import app.util.MenuNavigator;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.greendao.MenuEntityDao;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestBase;

/**
 * The teacher home tab as MainActivity shows it (route /home/HomeVMFragment) and the screens it
 * opens, after a real login.
 */
public abstract class HomeScreens extends AppTestBase {

    protected Fragment home;
    /**
     * The activity hosting the home fragment, kept so that closeHome can destroy it.
     */
    private ActivityController<AppCompatActivity> host;

    /**
     * The menus reach the home page through static single-delivery LiveData: a page left alive by
     * an earlier test would take them first.
     */
    @After
    public void closeHome() {
        // Does nothing when no home page is open, so openHome can call it before anything has been
        // created.
        if (host != null) {
            host.pause().stop().destroy();
            host = null;
        }
    }

    /** Logs the seed teacher in and shows the home tab in the app's theme. */
    protected Fragment openHome() {
        // a home page opened before in the same test would go on taking the menus of every later one
        closeHome();
        loginTeacher();
        // The theme is set before setup because setup runs onCreate, and the views must inflate
        // with the app's theme.
        host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.albevik.growthcompass4.R.style.AppTheme);
        host.setup();
        home = (Fragment) ARouter.getInstance().build("/home/HomeVMFragment").navigation();
        // commitNow attaches the fragment at once, so its view exists for the wait below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the menus are split on a background coroutine, then shown on the main thread
        waitFor(() -> recycler(home.getView(), R.id.rankRecycler).getAdapter().getItemCount() > 0);

        return home;
    }

    /** Logs the seed teacher in, shows the home tab and taps its menu with the code; the screen it opens. */
    protected Activity openMenu(String code) {
        openHome();
        return tapMenu(home.requireActivity(), code);
    }

    /**
     * Shows the home tab and taps its menu with the first name, then in each folder page that
     * opens the entry with the next name; the screen the last one opens.
     */
    protected Activity openMenuByName(String... names) {
        // The first name is looked up in the home menu grid; each later name is looked up in the
        // recyclerView of the folder page the previous tap opened.
        RecyclerView menus = recycler(openHome().getView(), R.id.menuRecycler);
        tapItem(menus, position(menus, names[0]));
        for (int i = 1; i < names.length; i++) {
            RecyclerView items = openNext().findViewById(R.id.recyclerView);
            tapItem(items, position(items, names[i]));
        }
        return openNext();
    }

    /** The report a 评价报告 menu opens for 一(1)班, picked from the classes it lists. */
    protected Activity openForClass(String menu) {
        // The class list of the report page opened through 评价报告 and then the given menu.
        RecyclerView classes = openMenuByName("评价报告", menu).findViewById(R.id.classRecycler);
        tapItem(classes, position(classes, "一(1)班"));
        return openNext();
    }

    /** {@link #tapMenu(Context, String)} from a plain page, for a user with no home tab shown. */
    public static Activity tapMenu(String code) {
        // A bare AppCompatActivity is the Context the click starts from.
        return tapMenu(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), code);
    }

    /**
     * Taps the logged-in user's menu with the code (MenuNavigator), once the login has stored it,
     * and opens the screen it starts.
     */
    public static Activity tapMenu(Context from, String code) {
        // Polls until the login has stored the menu, since menu returns null before that.
        waitFor(() -> menu(code) != null);
        UserBean user = Commons.Companion.getInstance().getUserBean();
        // a parent's menus are opened for the child (JZGLXX), as the parent home does
        MenuNavigator.onMenuClicked(from, menu(code),
                user.getUserType() == 3 ? user.getJZGLXX() : user.getUserId(), user.getUserType());
        // Opens the activity the click started, as the application's shadow recorded it.
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The logged-in user's stored menu with the code; of an activity's menus, its evaluation menu before its report menus. */
    private static MenuEntity menu(String code) {
        UserBean user = Commons.Companion.getInstance().getUserBean();
        // Returns null while nobody is logged in. Sorting by ReportModel ascending and keeping one
        // row picks the lowest ReportModel when several menus share the code.
        return user == null ? null : DbCacheManager.getInstance().getSession().getMenuEntityDao().queryBuilder()
                .where(MenuEntityDao.Properties.UserId.eq(user.getUserId()), MenuEntityDao.Properties.UserType.eq(user.getUserType()),
                        MenuEntityDao.Properties.CodeOREId.eq(code))
                .orderAsc(MenuEntityDao.Properties.ReportModel).limit(1).unique();
    }

    /** Opens the screen an Intent the app started names. */
    protected static Activity open(Intent intent) {
        assertNotNull("nothing was opened", intent);
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the app started last. */
    protected Activity openNext() {
        return open(nextStarted());
    }

    protected static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of idle plus a 10 ms real sleep, about ten seconds in all, give
        // background threads time to post their results. One last idle runs anything they posted
        // before the final check.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static RecyclerView recycler(View root, int id) {
        return root.findViewById(id);
    }

    /** Taps the item of a list at a position. */
    protected static void tapItem(RecyclerView list, int position) {
        // Width is fixed at 1080 and height is capped at 4000, so only items that fit get view
        // holders; a position further down fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Position of the first item of a list showing the text. */
    protected static int position(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Walks every adapter position but checks only items that have a view holder, skipping the
        // ones that were not laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return i;
            }
        }
        // The message lists every visible text of the list, to help find a wrong name.
        throw new AssertionError("no item shows " + text + " in " + texts(list));
    }

    /** Every text of a list's items, all laid out. */
    protected static List<String> listTexts(RecyclerView list) {
        // A taller cap than tapItem's 4000 lets longer lists lay out more items before their texts
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list);
    }

    /** Every text shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        collect(view, result);
        return result;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A TextView subclass such as a Button is collected too, before its own children are
            // visited.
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

    protected static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
