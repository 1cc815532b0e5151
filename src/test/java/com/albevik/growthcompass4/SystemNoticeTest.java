/*
 * Checks that MainActivity, after a teacher login, shows the area's system notice in a dialog and
 * does not show it again once it has been read. The shown helper counts every AlertDialog
 * Robolectric has recorded whose message matches the text, so a second display after resume would
 * raise the count.
 */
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

/** MainActivity asks for the region's system notices on each resume and shows an unread one. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest extends MainTestBase {

    @Test
    public void aLiveNoticeIsShownUntilItIsRead() {
        // the seed's SN01, for the school's area
        String notice = "系统将于周六晚升级维护";
        ActivityController<MainActivity> controller = startMain(loginTeacher());
        idle();
        assertEquals(1, shown(notice));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog marks the notice read. Pausing and then resuming brings the
        // resume-time notice check round again.
        idle();
        controller.pause().resume();
        idle();
        // The count is still 1 after the second resume, so the read notice was not shown a second
        // time.
        assertEquals(1, shown(notice));
    }

    /** How many times a notice dialog with this text came up. */
    private static int shown(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only an AlertDialog is searched for the android.R.id.message view; any other dialog
            // counts as no match.
            TextView message = dialog instanceof AlertDialog ? dialog.findViewById(android.R.id.message) : null;
            if (message != null && text.contentEquals(message.getText())) {
                count++;
            }
        }
        return count;
    }
}
