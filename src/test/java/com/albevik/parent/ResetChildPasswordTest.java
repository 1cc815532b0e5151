/*
 * Opens the reset-password screen from settings after a one-child parent's login, then checks both
 * the toast and the server's stored hash. A matching pair changes the child's password. A
 * mismatched pair only puts an error on the repeat field and leaves the stored hash at the seed
 * password.
 */
package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.albevik.growthcompass4.setting.R;
import com.albevik.growthcompass4.setting.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A parent resets the current child's password from the settings. */
public class ResetChildPasswordTest extends ParentTestBase {

    private Activity openReset() {
        openParentHome(PARENT_ONE);
        // SettingActivity is built directly rather than reached from the home page. Its reset
        // entry starts the screen that open then launches.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tvResetPwd);
        return open(nextStarted());
    }

    private static void type(Activity page, String password, String repeat) {
        ((EditText) page.findViewById(R.id.etPwd)).setText(password);
        ((EditText) page.findViewById(R.id.etPwdRepeat)).setText(repeat);
        click(page, R.id.btnSure);
    }

    @Test
    public void parentResetsTheChildsPassword() {
        Activity reset = openReset();
        type(reset, "654321", "654321");
        assertEquals("学生密码修改成功!", ShadowToast.getTextOfLatestToast());
        // The child's login account 2026010101 is checked through its upper-case MD5, which is the
        // form the store keeps.
        assertEquals(Store.md5Upper("654321"), server.store().accountByLogin("2026010101").PasswordMd5);
    }

    @Test
    public void differentRepeatIsCaughtOnTheScreen() {
        Activity reset = openReset();
        type(reset, "654321", "654322");
        assertNotNull(((EditText) reset.findViewById(R.id.etPwdRepeat)).getError());
        assertEquals(Store.md5Upper(PASSWORD), server.store().accountByLogin("2026010101").PasswordMd5);
    }
}
