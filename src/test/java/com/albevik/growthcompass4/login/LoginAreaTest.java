/*
 * Drives the first-run area flow under Robolectric. With the protocol flag already stored, the
 * login page opens the area picker for a result. Three taps on province, city and district rows
 * open the school picker, and choosing a school and then the confirm item stores the stub server's
 * base URL and the school name in shared preferences. Each finished activity's result is then
 * handed back by hand to the one that started it, school to area to login. clickRow finds a list
 * row by its text and clicks it.
 */
package com.albevik.growthcompass4.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.ui.area.AreaActivity;
import com.albevik.base.ui.area.AreaSchoolActivity;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppTestBase;

/** The first login page sends the user to pick region and school, which sets the server address. */
@RunWith(RobolectricTestRunner.class)
public class LoginAreaTest extends AppTestBase {

    @Test
    public void regionAndSchoolChosenSetTheServerAddress() {
        // The protocol flag is stored as accepted before the login page is built; the test expects
        // that page to start the area picker for a result straight away.
        app.getSharedPreferences("protocol", Context.MODE_PRIVATE).edit().putBoolean("protocol", true).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // The captured request keeps the intent, which is reused later as the key when the result
        // is routed back into the login page.
        ShadowActivity.IntentForResult toArea = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AreaActivity.class.getName(), toArea.intent.getComponent().getClassName());

        // Robolectric does not launch a started activity, so each screen is built here from the
        // captured intent to keep its extras.
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea.intent).setup().get();
        idle();
        // The taps go level by level in one list, so they must come in this order: a city row only
        // exists after its province was clicked.
        clickRow(area, "浙江省");
        clickRow(area, "杭州市");
        clickRow(area, "西湖区");
        ShadowActivity.IntentForResult toSchool = shadowOf(area).getNextStartedActivityForResult();
        assertEquals(AreaSchoolActivity.class.getName(), toSchool.intent.getComponent().getClassName());

        AreaSchoolActivity school = Robolectric.buildActivity(AreaSchoolActivity.class, toSchool.intent).setup().get();
        idle();
        clickRow(school, SCHOOL_NAME);
        // The confirm item is sent straight to onOptionsItemSelected with a fake menu item, with
        // no toolbar involved.
        school.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sure));
        idle();
        assertTrue(school.isFinishing());

        // server.baseUrl() is the stub server's own address, so a match shows the chosen school
        // carried that address into the preferences.
        assertEquals(server.baseUrl(), app.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE).getString("BaseUrl", null));
        assertEquals(SCHOOL_NAME, app.getSharedPreferences("school_name", Context.MODE_PRIVATE).getString("school_name", null));

        // the results travel back: school -> area -> login page
        shadowOf(area).receiveResult(toSchool.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertTrue(area.isFinishing());
        shadowOf(login).receiveResult(toArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The login page only shows the school name once the area picker's result has been
        // delivered to it.
        assertEquals(SCHOOL_NAME, ((TextView) login.findViewById(R.id.tvSchoolName)).getText().toString());
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(Activity screen, String text) {
        // A RecyclerView creates its child rows only during layout, so the list is measured and
        // laid out by hand at 1080 by 1920 before its children are read.
        RecyclerView list = screen.findViewById(com.albevik.base.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows laid out inside that 1920-pixel window are searched, so a row further down the
        // list is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(com.albevik.base.R.id.tvAreaName);
            // Rows without a tvAreaName are skipped. contentEquals compares against the
            // CharSequence without converting it first.
            if (name != null && text.contentEquals(name.getText())) {
                row.performClick();
                idle();
                return;
            }
        }
        // The failure names both the missing text and the screen, so a wrong level of the picker
        // is easy to spot.
        throw new AssertionError("no row " + text + " in " + screen.getClass().getSimpleName());
    }
}
