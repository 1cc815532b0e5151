/*
 * Tests two values the main screen keeps through SPUtils stores: the badge check's interval in
 * dot_tip, and the chosen school's theme colour in theme_color. The first test counts GetRedPoint
 * calls in the stub server's log while the test clock is advanced. The second picks a school in
 * AreaSchoolActivity and then reads the main screen's checked tab text colour.
 */
package com.albevik.growthcompass4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.ui.area.AreaSchoolActivity;
import com.albevik.growthcompass4.system.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavex.lib.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The badge check's timing (SP dot_tip) and the school's theme colour (SP theme_color). */
@RunWith(RobolectricTestRunner.class)
public class MainLocalDataTest extends MainTestBase {

    /**
     * Counts how often the path occurs. Splitting with limit -1 keeps trailing empty pieces, so n
     * occurrences give n + 1 pieces; for example "x GetRedPoint y GetRedPoint" gives 3 pieces, so
     * 2.
     */
    private static int count(ByteArrayOutputStream calls, String path) {
        return calls.toString().split(path, -1).length - 1;
    }

    @Test
    public void badgesAreAskedForAgainOnlyWhenTheServersIntervalIsOver() {
        ByteArrayOutputStream calls = new ByteArrayOutputStream();
        // Autoflush puts each logged request into the buffer at once, so the counts are current
        // when they are read.
        server.setLog(new PrintStream(calls, true));
        openMain();
        SPUtils tip = SPUtils.getInstance("dot_tip");
        // The interval is in seconds, as the clock steps below show: 59 seconds is not enough, 60
        // is. tip_save_time holds when it was stored.
        assertEquals(60, tip.getInt("tip_time"));
        assertTrue(tip.getLong("tip_save_time") > 0);
        assertEquals(1, count(calls, "GetRedPoint"));

        // a restart within the interval asks nothing; the timer asks once the interval is over
        startMain(new Intent(app, MainActivity.class));
        idle();
        assertEquals(1, count(calls, "GetRedPoint"));
        // At 59 seconds the count stays at 1; the 60th second reaches the interval, and after idle
        // the timer's request makes it 2.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        assertEquals(1, count(calls, "GetRedPoint"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals(2, count(calls, "GetRedPoint"));
    }

    @Test
    public void theChosenSchoolsThemeColourTintsTheTabs() {
        chooseSchool();
        // The area extras choose the district whose schools are listed.
        Intent pick = new Intent(app, AreaSchoolActivity.class).putExtra("areaCode", "A330106").putExtra("areaName", "西湖区");
        AreaSchoolActivity school = Robolectric.buildActivity(AreaSchoolActivity.class, pick).setup().get();
        idle();
        RecyclerView list = rows(school.getWindow().getDecorView(), com.albevik.base.R.id.recyclerView);
        // The row is found by comparing each name with SCHOOL_NAME, so the list order does not
        // matter.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SCHOOL_NAME.contentEquals(((TextView) list.getChildAt(i).findViewById(com.albevik.base.R.id.tvAreaName)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // Confirming goes through onOptionsItemSelected with a fake menu item, since no real menu
        // is clicked.
        school.onOptionsItemSelected(new RoboMenuItem(com.albevik.base.R.id.menu_sure));
        idle();
        // The colour is stored as a hex string under the same key as the store's name.
        assertEquals("#2F88FF", SPUtils.getInstance("theme_color").getString("theme_color"));

        openMain();
        // 0 is returned only if the checked state had no colour, so a match with the stored colour
        // shows the theme was applied to the tabs.
        int checked = ((BottomNavigationView) main.findViewById(R.id.bottomView)).getItemTextColor()
                .getColorForState(new int[] {android.R.attr.state_checked}, 0);
        assertEquals(Color.parseColor("#2F88FF"), checked);
    }
}
