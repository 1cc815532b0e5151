/*
 * Robolectric tests of logging in to the parent app. A parent with two children picks one before
 * reaching the parent home, a parent signs out and in again, a student gets the main screen, a
 * student who has left school gets the growth report without being kept on the device, and a
 * teacher or an empty password is refused. Login goes through the base class's login and
 * typeAndLogin, and each started intent is opened so its screen can be checked. Commons holds the
 * user in memory, while the CHILDREN and Account preferences and the UserBean table survive a
 * restart. The first test resets Commons to show that the stored state alone brings the parent
 * back.
 */
package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.DbCacheManager;
import app.util.ThemeColors;

import com.albevik.base.common.Commons;
import com.albevik.base.greendao.UserBeanDao;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;
import com.albevik.growthcompass4.setting.ui.children.ChildrensActivity;
import com.albevik.growthcompass4.setting.ui.setting.SettingActivity;
import com.albevik.growthcompass4.quarerix.ui.home.GrwothReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A parent or student logs in, and the parent app's login gate. */
public class ParentLoginTest extends ParentTestBase {

    @Test
    public void parentWithTwoChildrenChoosesOneAndReachesTheParentHome() {
        // The run must be in the parent package; the package name is the failure message.
        assertTrue(app.getPackageName(), ThemeColors.getInstance().isParentPackage());
        Intent choose = login(PARENT_TWO);
        // With two children, the login first sends the parent to the children list.
        assertEquals(ChildrensActivity.class.getName(), choose.getComponent().getClassName());

        ChildrensActivity children = open(choose);
        click(children, com.albevik.growthcompass4.setting.R.id.btnConfirm);
        item(children.findViewById(com.albevik.growthcompass4.setting.R.id.recyclerView), 1).performClick();
        idle();
        click(children, com.albevik.growthcompass4.setting.R.id.btnSure);
        // The result carries the chosen id as childrenId; row 1 is STU006.
        assertEquals("STU006", shadowOf(children).getResultIntent().getStringExtra("childrenId"));
        // Delivered to the login page by hand, which then starts the parent home.
        shadowOf(login).receiveResult(choose, Activity.RESULT_OK, shadowOf(children).getResultIntent());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity home = open(nextStarted());
        assertTrue(home.getClass().getName().endsWith("ParentHomeActivity"));
        waitFor(() -> text(home, R.id.tvStudentName).length() > 0);
        assertEquals("周浩然", text(home, R.id.tvStudentName).toString());
        assertEquals("STU006", app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).getString("CHILDREN", null));
        // The user bean's JZGLXX also holds the chosen child's id.
        assertEquals("STU006", Commons.Companion.getInstance().getUserBean().getJZGLXX());

        // a new process keeps the database and the stored child, not Commons: it logs in by itself on that child
        Commons.Companion.getInstance().reset();
        // Without typing, the login starts the home from the database and the stored child.
        openLogin();
        Activity again = open(nextStarted());
        waitFor(() -> text(again, R.id.tvStudentName).length() > 0);
        assertEquals("周浩然", text(again, R.id.tvStudentName).toString());
    }

    @Test
    public void parentSignsOutAndInAgainAndReachesTheParentHome() {
        openParentHome(PARENT_ONE);
        // SettingActivity is built on its own, and its sign-out starts LoginActivity. The second
        // openParentHome must log in again and show STU001.
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), com.albevik.growthcompass4.setting.R.id.tv_sign_out);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("林小雨", text(openParentHome(PARENT_ONE), R.id.tvStudentName).toString());
    }

    @Test
    public void studentGetsTheMainScreenWithHomeAndMineTabs() {
        Intent main = login("2026010101");
        // Students land on MainActivity with user type 2, and the bottom view has two tabs.
        assertEquals("com.albevik.growthcompass4.MainActivity", main.getComponent().getClassName());
        assertEquals(2, Commons.Companion.getInstance().getUserBean().getUserType());
        Activity page = open(main);
        BottomNavigationView tabs = page.findViewById(com.albevik.growthcompass4.system.R.id.bottomView);
        assertEquals(2, tabs.getMenu().size());
    }

    @Test
    public void leftSchoolStudentIsNotKeptOnTheDeviceAndSeesTheGrowthReport() {
        // the login takes the growth-report branch instead of the main screen
        login = openLogin();
        typeAndLogin(login, "2025020111", PASSWORD);
        // The login page finishes on success, which the wait relies on.
        waitFor(login::isFinishing);
        assertTrue(Commons.Companion.getInstance().getUserBean().isLeaveSchool());
        // No UserBean row with DLM 2025020111 and no stored username: the left-school login keeps
        // nothing on the device.
        assertNull(DbCacheManager.getInstance().getSession().getUserBeanDao().queryBuilder()
                .where(UserBeanDao.Properties.DLM.eq("2025020111")).unique());
        assertNull(app.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("username", null));

        Intent report = nextStarted();
        assertEquals(GrwothReportActivity.class.getName(), report.getComponent().getClassName());
        GrwothReportActivity page = open(report);
        waitFor(() -> page.findViewById(com.albevik.growthcompass4.grwothreport.R.id.nsContainer).getVisibility() == View.VISIBLE);
        assertEquals("何晓东", page.getTitle().toString());
        // The report state holds the student's id, STU011.
        assertEquals("STU011", quarerix.helper.ReportState.INSTANCE.getReportData().getXSId());
    }

    @Test
    public void teacherAccountIsRefusedByTheParentApp() {
        typeAndLogin(openLogin(), TEACHER, PASSWORD);
        // The refusal starts no screen and stores no token.
        assertEquals("请使用家长或学生账号登陆", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void emptyPasswordIsCaughtBeforeAnyCall() {
        // LoginCount is read before and after. Equal counts prove that no login request reached
        // the server.
        int before = server.store().accountByLogin(PARENT_ONE).LoginCount;
        typeAndLogin(openLogin(), PARENT_ONE, "");
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().accountByLogin(PARENT_ONE).LoginCount);
        assertNull(nextStarted());
    }
}
