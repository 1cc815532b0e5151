/*
 * Checks the settings screen's version check against the store's app-version list. With only the
 * seeded release, the check reports that the app is current. Once a higher release is added, the
 * check shows a download dialog, and its neutral button records that release in shared
 * preferences.
 */
package com.albevik.grwothcompass4.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.albevik.growthcompass4.setting.MineTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** The settings page asks the server for the newest release and offers it. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends MineTestBase {

    @Test
    public void aNewerReleaseIsOfferedAndCanBeMutedForGood() {
        openMine();
        Activity settings = tapRow("设置");
        assertEquals("v1.7", text(settings, com.albevik.growthcompass4.setting.R.id.tv_version).toString());
        // the seed's release (1) is older than the app (7)
        click(settings, com.albevik.growthcompass4.setting.R.id.tvCheckVersion);
        assertEquals("已是最新版本!", ShadowToast.getTextOfLatestToast());

        Entities.AppVersion release = new Entities.AppVersion();
        release.AppType = 1;
        // Release 8 is higher than the app's 7, so this check offers it instead of reporting the
        // app as current.
        release.Versions = 8;
        release.AppPath = "apk/teacher-8.apk";
        release.Description = "成长报告改版";
        server.store().appVersions.add(release);
        click(settings, com.albevik.growthcompass4.setting.R.id.tvCheckVersion);

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("成长报告改版\n是否下载更新?", ((android.widget.TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The neutral button is the one that mutes this release.
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The flag key is the release number written as "8.0" in the app_version preferences; the
        // default false makes the assertion fail if nothing was written.
        assertTrue(app.getSharedPreferences("app_version", Context.MODE_PRIVATE).getBoolean("8.0", false));
    }
}
