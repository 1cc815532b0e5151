/*
 * Tests of the teacher app's login page against the stub server. They cover a full login and its
 * preloaded cache, and two paths to MainActivity with no typing: one shortly after a login and one
 * past 25 minutes, using the stored account. They also cover three refusals, and each refusal must
 * leave no started activity behind. Commons.reset stands for a new process in the auto-login
 * tests, while the preferences and database stay.
 */
package com.albevik.growthcompass4.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.util.DbCacheManager;

import com.albevik.base.common.Commons;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.UserBeanDao;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppTestBase;

/** The teacher's login, the auto-login and the login error paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginTeacherTest extends AppTestBase {

    @Test
    public void teacherLogsInAndTheCacheIsPreloaded() {
        loginTeacher();

        // The logged-in user id held in Commons must match the server's account for the login
        // name.
        assertEquals(server.store().accountByLogin(TEACHER).Id, Commons.Companion.getInstance().getUserBean().getUserId());
        assertNotNull(app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));
        assertEquals(TEACHER, app.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("username", null));
        // After login the local greenDAO cache holds the user row by login name, and the term,
        // teacher, school, org and menu tables are not empty.
        DaoSession db = DbCacheManager.getInstance().getSession();
        assertNotNull(db.getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.DLM.eq(TEACHER)).unique());
        assertFalse(db.getTermEntityDao().loadAll().isEmpty());
        assertFalse(db.getTeacherEntityDao().loadAll().isEmpty());
        assertFalse(db.getSchoolEntityDao().loadAll().isEmpty());
        assertFalse(db.getOrgEntityDao().loadAll().isEmpty());
        assertFalse(db.getMenuEntityDao().loadAll().isEmpty());
    }

    @Test
    public void theAppMadeAgainWithinTwentyFiveMinutesLogsInByItself() {
        // a new process keeps the database and the stored account, not Commons
        loginTeacher();
        Commons.Companion.getInstance().reset();
        openLogin();
        Intent main = nextStarted();
        assertNotNull("no auto-login", main);
        // Auto-login starts MainActivity directly, skipping the login form.
        assertEquals("com.albevik.growthcompass4.MainActivity", main.getComponent().getClassName());
        // MainActivity is taken through setup and then pause, stop and destroy, so its whole
        // lifecycle runs on the auto-login intent.
        Robolectric.buildActivity(com.albevik.growthcompass4.MainActivity.class, main).setup().pause().stop().destroy();
    }

    @Test
    public void theStoredAccountKeepsTheDigestAndLogsInWithItLater() {
        loginTeacher();
        SharedPreferences account = app.getSharedPreferences("Account", Context.MODE_PRIVATE);
        // The stored password is the upper-case MD5 digest, not the plain text.
        assertEquals(Store.md5Upper(PASSWORD), account.getString("password", null));

        // past the 25 minutes the login page logs in again with what it stored
        account.edit().putLong("logintime", SystemClock.elapsedRealtime() - 26 * 60 * 1000L).commit();
        Commons.Companion.getInstance().reset();
        openLogin();
        Intent main = nextStarted();
        assertNotNull("no login with the stored account", main);
        assertEquals("com.albevik.growthcompass4.MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        typeAndLogin(login, TEACHER, "654321");

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts no activity and stores no token.
        assertNull(nextStarted());
        assertNull(app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void emptyAccountIsCaughtBeforeAnyCall() {
        LoginActivity login = openLogin();
        // An unchanged LoginCount shows that no login request reached the server.
        int loginsBefore = server.store().accountByLogin(TEACHER).LoginCount;
        typeAndLogin(login, "", PASSWORD);

        assertEquals("请输入用户名!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(loginsBefore, server.store().accountByLogin(TEACHER).LoginCount);
    }

    @Test
    public void parentAccountIsRefusedByTheTeacherApp() {
        LoginActivity login = openLogin();
        // The parent's phone account has valid credentials but is refused by this app.
        typeAndLogin(login, "13900000001", PASSWORD);

        assertEquals("请使用教师账号登陆", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertNull(app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));
        // The login button must be enabled again after the refusal.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }
}
