/*
 * Tests of the password reset against the stub server. The first test goes from the login page to
 * ForgetActivity, looks up the account by phone and has a code sent. It reads that code from the
 * server's sessions, types it with the new password twice, and then logs in with the new password.
 * The second test calls CommonModel.resetPassword directly without the code and checks that the
 * stored digest is unchanged.
 */
package com.albevik.growthcompass4.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.model.CommonModel;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.request.ForgetPwdRequest;
import com.albevik.growthcompass4.login.ui.forget.ForgetActivity;
import com.albevik.growthcompass4.login.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppTestBase;

/** A forgotten password is reset by the phone and the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginForgetTest extends AppTestBase {

    @Test
    public void passwordResetByPhoneCodeLogsIn() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        idle();
        // The started intent is only captured, so ForgetActivity is built from it by hand to
        // receive the same extras.
        Intent toForget = nextStarted();
        assertEquals(ForgetActivity.class.getName(), toForget.getComponent().getClassName());

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, toForget).setup().get();
        ((EditText) forget.findViewById(R.id.etUserName)).setText("13800000001");
        forget.findViewById(R.id.btnVertify).performClick();
        idle();

        // the reset page shows the account found by the phone
        TextView userName = forget.findViewById(R.id.tvUserName);
        assertNotNull("no reset page", userName);
        assertEquals(TEACHER, userName.getText().toString());
        forget.findViewById(R.id.tvCode).performClick();
        idle();
        String userId = server.store().accountByLogin(TEACHER).Id;
        // No message is delivered in tests, so the code is read from the last one the server
        // recorded for the user.
        String code = server.store().sessions.lastCode(userId).code;
        ((EditText) forget.findViewById(R.id.etCode)).setText(code);
        ((EditText) forget.findViewById(R.id.etPwd)).setText("abc12345");
        ((EditText) forget.findViewById(R.id.etPwdRepeat)).setText("abc12345");
        forget.findViewById(R.id.btnSure).performClick();
        idle();

        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password at the end proves the reset works end to end, not only
        // in the store.
        assertEquals(Store.md5Upper("abc12345"), server.store().accountByLogin(TEACHER).PasswordMd5);
        loginTeacher(TEACHER, "abc12345");
    }

    @Test
    public void aResetWithoutTheSentCodeIsRefusedByTheServer() {
        String userId = server.store().accountByLogin(TEACHER).Id;
        // A code is pending on the server while the request carries none, so a refusal shows the
        // server checks the code.
        server.store().sessions.sendCode(userId, "13800000001");
        ForgetPwdRequest request = new ForgetPwdRequest();
        request.setUserId(userId);
        request.setNewPassword("abc12345");

        BaseBean<String> reply = new CommonModel().resetPassword(request).blockingFirst();

        // A reply code other than 0 is the refusal, and the stored digest must still be that of
        // the original password.
        assertNotEquals(0, reply.getCode());
        assertEquals(Store.md5Upper(PASSWORD), server.store().accountByLogin(TEACHER).PasswordMd5);
    }
}
