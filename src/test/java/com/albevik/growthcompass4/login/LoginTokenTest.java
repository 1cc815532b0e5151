/*
 * Checks that a request made with an expired token is retried after a silent login with the stored
 * account. The teacher logs in, the stub server invalidates all tokens, and a direct school call
 * still returns code 0 with data. The stored token must then be a new one that the server's
 * sessions know, and no login page may have been started.
 */
package com.albevik.growthcompass4.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.model.CommonModel;

import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.SchoolEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import testsupport.AppTestBase;

/** A call answered "token expired" logs in again with the stored account and succeeds. */
@RunWith(RobolectricTestRunner.class)
public class LoginTokenTest extends AppTestBase {

    @Test
    public void expiredTokenIsRenewedSilently() throws Exception {
        loginTeacher();
        String oldToken = app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null);
        server.expireTokens();

        // execute() runs the Retrofit call on the test thread. The renewal and the retry must
        // therefore both happen inside this one call for the reply to succeed.
        Response<BaseBean<SchoolEntity>> reply = new CommonModel().loadSchoolEntityCall("SCH01").execute();

        assertEquals(0, reply.body().getCode());
        assertNotNull(reply.body().getTarget());
        String newToken = app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null);
        assertNotEquals(oldToken, newToken);
        assertNotNull(server.store().sessions.find(newToken));
        // no way back to the login page was taken
        assertNull(nextStarted());
    }
}
