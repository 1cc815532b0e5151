/*
 * Covers the teacher's account screens against the stub server's store. Each test opens the mine
 * page or settings, types into a form, clicks, and then checks both the screen and the account
 * record that teacher() reads from the store. Phone binding takes its SMS codes from the server's
 * session records, so the two-step flow completes without a phone. Delayed behaviour is reached by
 * advancing the test clock or idling the main looper: the close after a password change, the code
 * countdown, the cache toast and the bind-phone reminder.
 */
package com.albevik.growthcompass4.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util.BindPhoneChecker;
import app.util.DbCacheManager;

import com.albevik.growthcompass4.MainActivity;
import com.albevik.growthcompass4.setting.ui.bindphone.BindPhoneActivity;
import com.albevik.growthcompass4.setting.ui.password.UpdatePasswordActivity;
import com.albevik.growthcompass4.setting.ui.setting.SettingActivity;
import com.albevik.growthcompass4.setting.ui.userinfo.UserInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Account;
import stubserver.Store;

/** Password, phone, profile, clear cache, sign out and in again, bind-phone reminder. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MineTestBase {

    /**
     * Looks the account up in the store on each call, so assertions see the server's latest
     * changes.
     */
    private Account teacher() {
        return server.store().accountByLogin(TEACHER);
    }

    /**
     * The view must be an EditText; setting its text is how the form gets typed input.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private SettingActivity openSetting() {
        openMine();
        return (SettingActivity) tapRow("设置");
    }

    @Test
    public void teacherChangesThePassword() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_update_pwd);
        UpdatePasswordActivity page = openNext();

        type(page, R.id.et_password, PASSWORD);
        type(page, R.id.et_password_new, "654321");
        type(page, R.id.et_repassword_new, "654321");
        click(page, R.id.btn_positive);

        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        // The store keeps the upper-case MD5 of the password, so a successful change replaces it
        // with the hash of 654321.
        assertEquals(Store.md5Upper("654321"), teacher().PasswordMd5);
        // The page closes only after a delay, so one second is advanced and idled before
        // isFinishing is checked.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_update_pwd);
        UpdatePasswordActivity page = openNext();

        type(page, R.id.et_password, "999999");
        type(page, R.id.et_password_new, "654321");
        type(page, R.id.et_repassword_new, "654321");
        click(page, R.id.btn_positive);

        // The refusal text comes from the server reply. The stored hash is unchanged and the page
        // stays open.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.md5Upper(PASSWORD), teacher().PasswordMd5);
        assertFalse(page.isFinishing());
    }

    @Test
    public void shortOrUnequalNewPasswordsAreCaughtOnTheScreen() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_update_pwd);
        UpdatePasswordActivity page = openNext();

        type(page, R.id.et_password, PASSWORD);
        type(page, R.id.et_password_new, "123");
        type(page, R.id.et_repassword_new, "123");
        click(page, R.id.btn_positive);
        // A three-character password fails the length rule on the screen and shows its error on
        // the TextInputLayout, not as a toast.
        assertEquals(page.getString(R.string.pwd_length_error),
                ((TextInputLayout) page.findViewById(R.id.input_password_new)).getError());

        type(page, R.id.et_password_new, "654321");
        type(page, R.id.et_repassword_new, "654322");
        click(page, R.id.btn_positive);
        // Equal-length but different entries trip the second rule. The stored hash is checked
        // afterwards to show neither attempt changed the account.
        assertEquals(page.getString(R.string.Inconsistent_password_input_twice),
                ((TextInputLayout) page.findViewById(R.id.input_repassword_new)).getError());
        assertEquals(Store.md5Upper(PASSWORD), teacher().PasswordMd5);
    }

    @Test
    public void teacherChangesTheBoundPhoneWithTwoSmsCodes() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_bind_phone);
        BindPhoneActivity page = openNext();
        // The bound phone is shown masked.
        assertEquals("138****0001", text(page, R.id.tv_phone));

        // first the code sent to the bound phone
        click(page, R.id.tv_vertify_code);
        // The code is read from the server's newest code record for this account.
        type(page, R.id.et_vertify_code, server.store().sessions.lastCode(teacher().Id).code);
        click(page, R.id.btn_vertify);
        // ll_bind becoming visible means the old phone was verified and the new-phone form opened.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bind).getVisibility());

        // then the new phone and its own code
        type(page, R.id.et_phoneNumber, "13811112222");
        click(page, R.id.tv_code);
        // This code was issued for the new number, not the bound one.
        assertEquals("13811112222", server.store().sessions.lastCode(teacher().Id).phone);
        type(page, R.id.et_code, server.store().sessions.lastCode(teacher().Id).code);
        click(page, R.id.btn_positive);

        assertEquals("13811112222", teacher().Phone);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecondCodeAskedForTheBoundPhoneIsTheOneThatCounts() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_bind_phone);
        BindPhoneActivity page = openNext();

        click(page, R.id.tv_vertify_code);
        // 31 seconds plus an idle lets the send button's countdown run out, so the second click
        // really asks for a new code.
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        idle();
        // the countdown is over: a new code, and the newest is typed
        click(page, R.id.tv_vertify_code);
        type(page, R.id.et_vertify_code, server.store().sessions.lastCode(teacher().Id).code);
        click(page, R.id.btn_vertify);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bind).getVisibility());
    }

    @Test
    public void theAccountPasswordOpensTheNewPhoneForm() {
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_bind_phone);
        BindPhoneActivity page = openNext();

        // tvNotCode switches verification from an SMS code to the account password.
        click(page, R.id.tvNotCode);
        type(page, R.id.et_pwd, PASSWORD);
        click(page, R.id.btn_confirm);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bind).getVisibility());
    }

    @Test
    public void aMistypedPhoneIsCaughtBeforeAnyCodeIsSent() {
        // With no bound phone, the screen opens directly on the new-phone form, as the check at
        // the next visibility assertion shows.
        server.store().accountByLogin(TEACHER).Phone = null;
        SettingActivity setting = openSetting();
        click(setting, R.id.tv_bind_phone);
        BindPhoneActivity page = openNext();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bind).getVisibility());

        // Seven digits is not a valid phone number.
        type(page, R.id.et_phoneNumber, "1381111");
        click(page, R.id.tv_code);

        assertEquals("请输入正确的手机号!", ((TextInputLayout) page.findViewById(R.id.input_phoneNumber)).getError());
        // No code was recorded, either under the account id or under the mistyped number.
        assertNull(server.store().sessions.lastCode(teacher().Id));
        assertNull(server.store().sessions.lastCode("1381111"));
    }

    @Test
    public void teacherEditsGenderAndUploadsAnAvatar() throws Exception {
        openMine();
        click(mine, R.id.rl_userinfo);
        UserInfoActivity page = openNext();
        assertEquals("王芳", text(page, R.id.tv_name));
        assertEquals("女", text(page, R.id.tv_sex));

        click(page, R.id.rl_sex);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry of the gender list is 男, which is stored as Gender 1.
        genders.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("男", text(page, R.id.tv_sex));
        assertEquals(1, teacher().Gender);

        // the album the avatar row opens hands back one picture
        click(page, R.id.iv_avatar);
        assertEquals(AlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        File picture = new File(app.getCacheDir(), "avatar.png");
        // A 64×64 RGB PNG is written so the upload has a real image file to send.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", picture);
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(file);
        // sResult is the album's static callback. Calling it with one file delivers the pick as
        // the album screen would.
        AlbumActivity.sResult.onAction(result);
        idle();

        assertNotNull(teacher().HeadImg);
        // The part of HeadImg from "files/" onward is the key under which the server stored the
        // upload.
        String stored = teacher().HeadImg.substring(teacher().HeadImg.indexOf("files/"));
        assertTrue(server.store().files.containsKey(stored));
    }

    @Test
    public void clearingTheCacheWipesAndRefillsItByLoggingInAgain() {
        SettingActivity setting = openSetting();
        // The login count before clearing; clearing must add exactly one.
        int logins = teacher().LoginCount;

        click(setting, R.id.tv_clear_cache);
        // Clearing wipes the local cache and logs in again at once, so the term table is already
        // refilled and LoginCount has grown by one.
        assertTrue(DbCacheManager.getInstance().getSession().getTermEntityDao().loadAll().size() > 0);
        assertEquals(logins + 1, teacher().LoginCount);

        // The success toast appears only after a delay, hence the five seconds.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingOutAndInAgainReachesAWorkingMainScreen() {
        // signing out empties Commons: the next main screen loads again what it reads there
        click(openSetting(), R.id.tv_sign_out);
        // Sign-out leads to the login screen, and logging in there starts the main screen's
        // intent.
        typeAndLogin(openNext(), TEACHER, PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        // Four bottom tabs means the main screen reloaded the data it reads from Commons.
        assertEquals(4, ((BottomNavigationView) main.get().findViewById(com.albevik.growthcompass4.system.R.id.bottomView)).getMenu().size());
        // The controller is taken through its remaining lifecycle so the activity is torn down.
        main.pause().stop().destroy();
    }

    @Test
    public void bindPhoneReminderCanBeSkippedForToday() {
        // Without a phone the reminder applies to this teacher.
        server.store().accountByLogin(TEACHER).Phone = null;
        loginTeacher();
        new BindPhoneChecker().scheduleBindPhoneCheck();
        // The check is posted with a delay. Idling two seconds runs it, and it opens
        // BindPhoneActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        BindPhoneActivity page = openNext();

        shadowOf(page).clickMenuItem(R.id.skip);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button chooses to skip for today. The page closes and today is marked as
        // handled.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
        assertTrue(new BindPhoneChecker().isBoundToday());

        // Scheduling again on the same day starts no screen.
        new BindPhoneChecker().scheduleBindPhoneCheck();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }
}
