/*
 * Checks MainActivity after a teacher login: the four bottom tabs and their fragments, the message
 * badge driven by the dot_tip store and queryDotStatus, logging out from the settings, and the
 * circle feed's paging. Tests add Message and ZonePost records to the stub store before the screen
 * loads or reloads. They read the activity's fragments and messageDot fields directly.
 */
package com.albevik.growthcompass4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;
import com.albevik.growthcompass4.message.ui.push.CommonMessageFragment;
import com.albevik.growthcompass4.setting.ui.mine.MineFragment;
import com.albevik.growthcompass4.setting.ui.setting.SettingActivity;
import com.albevik.growthcompass4.system.R;
import com.albevik.grwothcompass4.home.ui.home.homeTeacher.HomeVMFragment;
import com.albevik.grwothcompass4.zone.adapter.ZoneAdapter;
import com.albevik.grwothcompass4.zone.bean.ZoneBean;
import com.albevik.grwothcompass4.zone.ui.news.ZoneFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavex.lib.utils.SPUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Entities.Message;
import stubserver.Entities.ZonePost;

/** MainActivity for a teacher: its four tabs and their badges; logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends MainTestBase {

    @Test
    public void teacherLoginShowsTheFourTabs() {
        openMain();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottomView)).getMenu();
        // The titles come from the bottom_menus array, so the menu is checked against the
        // resources, not against fixed text.
        String[] titles = main.getResources().getStringArray(R.array.bottom_menus);
        assertEquals(4, menu.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle());
        }
        // The fragment list is indexed like the tabs, so tab(2) below selects the message
        // fragment's tab.
        assertTrue(main.fragments.get(0) instanceof HomeVMFragment);
        assertTrue(main.fragments.get(1) instanceof ZoneFragment);
        assertTrue(main.fragments.get(2) instanceof CommonMessageFragment);
        assertTrue(main.fragments.get(3) instanceof MineFragment);

        tab(2);
        assertEquals(2, currentTab());
        assertTrue(menu.getItem(2).isChecked());
    }

    @Test
    public void messageBadgeGoesWhenTheListIsSeenAndComesBackForANewerMessage() {
        openMain();
        // the message tab loaded the teacher's messages: the newest is remembered as seen
        assertEquals(View.GONE, main.messageDot.getVisibility());
        // MSG15 is the newest message the list showed, so it is stored as the last one seen and no
        // badge shows.
        assertEquals("MSG15", SPUtils.getInstance("dot_tip").getString("tip_message_id"));

        // MSG20 has the same school and teacher and a kind the list shows, so queryDotStatus
        // treats it as newer than the stored MSG15.
        Message newer = new Message();
        newer.Id = "MSG20";
        newer.SchoolId = "SCH01";
        newer.ReceiverId = "TCH01";
        newer.Kind = "Evaluation";
        newer.Time = "2026-12-01 08:00:00";
        server.store().messages.put(newer.Id, newer);
        // queryDotStatus asks again without a restart; idle lets its answer arrive before the
        // badge is read.
        main.queryDotStatus();
        idle();
        assertEquals(View.VISIBLE, main.messageDot.getVisibility());
        // The tip_message flag keeps the badge state in the store.
        assertTrue(SPUtils.getInstance("dot_tip").getBoolean("tip_message"));
    }

    @Test
    public void aMessageTheListsLeaveOutBringsNoBadge() {
        // 李明's one message, MSG01, is of no kind the message list shows
        main = startMain(loginTeacher("liming", PASSWORD)).get();
        idle();
        assertEquals(View.GONE, main.messageDot.getVisibility());
    }

    @Test
    public void teacherLogsOutFromTheSettings() {
        openMain();
        tab(3);
        Fragment mine = main.fragments.get(3);
        RecyclerView rows = rows(mine.getView(), com.albevik.growthcompass4.setting.R.id.recyclerView);
        // The settings row is found by its text because the test does not fix its position.
        // settingRow stays null if no row matches.
        View settingRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("设置".contentEquals(text(rows.getChildAt(i), com.albevik.growthcompass4.setting.R.id.tv_name))) {
                settingRow = rows.getChildAt(i);
            }
        }
        settingRow.performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the activity by itself, so SettingActivity is built from the
        // captured intent.
        Activity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        idle();

        setting.findViewById(com.albevik.growthcompass4.setting.R.id.tv_sign_out).performClick();
        idle();

        // Logging out starts the login screen with the teacher's user name filled in. It also
        // clears the user bean and empties the saved username.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(TEACHER, login.getStringExtra("userName"));
        assertNull(Commons.Companion.getInstance().getUserBean());
        assertEquals("", SPUtils.getInstance("Account").getString("username"));
    }

    @Test
    public void theCircleShowsEachPostOnceAfterAPullUpAndATabChange() {
        // Twenty posts, ZPM10 to ZPM29, fill the class feed past its first page.
        for (int i = 10; i < 30; i++) {
            ZonePost post = new ZonePost();
            post.Id = "ZPM" + i;
            post.SchoolId = "SCH01";
            post.ClassId = "C0101";
            post.Time = "2026-10-" + i + " 08:00:00";
            post.Title = "班会" + i;
            post.Content = "班会记录";
            server.store().zonePosts.put(post.Id, post);
        }
        openMain();
        tab(1);
        View news = main.fragments.get(1).getChildFragmentManager().findFragmentByTag("NewsFragment").getView();
        RecyclerView feed = rows(news, com.albevik.grwothcompass4.zone.R.id.recyclerView);
        // The first page shows 20 posts.
        assertEquals(20, feed.getAdapter().getItemCount());

        // at the end of the list, pull up for the second page
        feed.scrollToPosition(19);
        rows(news, com.albevik.grwothcompass4.zone.R.id.recyclerView);
        drag(news.findViewById(com.albevik.grwothcompass4.zone.R.id.refreshLayout), 800, 400);
        // 20 + 4 = 24 rows once the second page has been added.
        assertEquals(24, feed.getAdapter().getItemCount());

        // After switching to tab 0, the feed's data is checked for duplicates. HashSet.add returns
        // false on a repeated id, which fails the test with that id.
        tab(0);
        Set<String> ids = new HashSet<>();
        for (ZoneBean bean : ((ZoneAdapter) feed.getAdapter()).getDatas()) {
            assertTrue("shown twice: " + bean.getId(), ids.add(bean.getId()));
        }
    }
}
