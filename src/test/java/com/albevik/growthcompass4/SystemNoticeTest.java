package com.albevik.growthcompass4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Entities.SystemNotice;

/** J028: MainActivity asks for the region's system notices on each resume and shows an unread one. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest extends MainTestBase {

    @Test
    public void aLiveNoticeIsShownUntilItIsRead() {
        SystemNotice notice = new SystemNotice();
        notice.ID = "SN01";
        notice.AreaId = "A330106";
        notice.XXNR = "系统将于周六晚升级维护";
        notice.FSSJ = "2026-01-01 00:00:00";
        notice.JZSJ = "2099-12-31 23:59:59";
        server.store().systemNotices.put(notice.ID, notice);

        ActivityController<MainActivity> controller = startMain(loginTeacher());
        idle();
        assertEquals(1, shown(notice.XXNR));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        controller.pause().resume();
        idle();
        assertEquals(1, shown(notice.XXNR));
    }

    /** How many times a notice dialog with this text came up. */
    private static int shown(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog instanceof AlertDialog ? dialog.findViewById(android.R.id.message) : null;
            if (message != null && text.contentEquals(message.getText())) {
                count++;
            }
        }
        return count;
    }
}
