/*
 * Runs the parent app's homework flow for PARENT_ONE: the homework list opened from the home menu,
 * the hand-in screen, and a recorded voice handed in as an attachment. openHandIn walks from the
 * home menu to the list row's button and returns the hand-in intent without opening it, keeping
 * the list and its rows in fields. That lets a test send the hand-in screen's result back to the
 * same list and check the updated row. The voice test drives the recorder popup, runs the upload
 * service by hand, plays the recording through Robolectric's media player, and then checks the
 * attachment the server stored.
 */
package com.albevik.growthcompass4.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AudioPlayer;
import app.util.AudioRecorder;

import com.albevik.base.service.UploadService;
import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass4.homework.ui.parent.HomeworkFinishedActivity;
import com.albevik.growthcompass4.homework.ui.parent.HomeworkListByParentActivity;
import com.albevik.parent.ParentTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.Entities;


/** A parent sees the child's homework (menu 家庭作业) and hands it in, also as a recorded voice. */
public class ParentHomeworkTest extends ParentTestBase {

    /**
     * Set by openHandIn and read after the hand-in screen closes, so that its result can be
     * delivered to the same list.
     */
    private HomeworkListByParentActivity list;
    private RecyclerView rows;

    /** PARENT_ONE's menu 家庭作业, the homework's row, 确认完成: the intent that opens the hand-in page. */
    private Intent openHandIn() {
        Activity home = openParentHome(PARENT_ONE);
        // The homework entry is the second tile, at index 1, of the parent home menu.
        item(home.findViewById(com.albevik.parent.R.id.menuRecycler), 1).performClick();
        idle();
        Intent toList = nextStarted();
        // The target class is checked before the list is opened, so a wrong menu tile fails here.
        assertEquals(HomeworkListByParentActivity.class.getName(), toList.getComponent().getClassName());
        list = open(toList);
        rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View row = item(rows, 0);
        assertEquals("背诵古诗两首", ((TextView) row.findViewById(R.id.courseContent)).getText().toString());
        TextView finish = row.findViewById(R.id.finished);
        assertEquals("确认完成", finish.getText().toString());

        finish.performClick();
        idle();
        // The intent is returned rather than opened, so the caller can pass it to receiveResult
        // later.
        return nextStarted();
    }

    @Test
    public void parentHandsInTheChildsHomework() {
        // The seeded homework gets a deadline before the list loads.
        HomeworkTest.seedHomework(server).Deadline = "2026-12-31 18:00:00";

        Intent toSubmit = openHandIn();
        HomeworkFinishedActivity submit = open(toSubmit);
        assertEquals("背诵古诗两首", text(submit, R.id.tvContent).toString());
        shadowOf(submit).clickMenuItem(R.id.menu_sure);
        idle();
        // After a hand-in, the page shows its finished view, and one completion for STU001 is
        // stored.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.llFinishedView).getVisibility());
        assertEquals(1, server.store().homeworkCompletions.size());
        assertEquals("STU001", server.store().homeworkCompletions.get(0).StudentId);

        // back on the list, the row offers to hand it in again
        submit.onBackPressed();
        // Sending the result back to the list makes it reload its rows, and the button text
        // changes to 重新提交.
        shadowOf(list).receiveResult(toSubmit, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        idle();
        assertEquals("重新提交", ((TextView) item(rows, 0).findViewById(R.id.finished)).getText().toString());
    }

    /** A homework to hand in as 语音 (TJNR 3); the parent records it, plays it, hands it in. */
    @Test
    public void aRecordedVoiceIsHandedInAndPlayed() throws Exception {
        Entities.Homework homework = HomeworkTest.seedHomework(server);
        homework.Deadline = "2026-12-31 18:00:00";
        // With TJNR set to 3, the hand-in needs an attachment, which the empty attempt below
        // checks.
        homework.TJNR = 3;
        // the recorder is kept for the process; each test has its own storage
        AudioRecorder.instance = null;
        // Camera, storage and audio permissions are granted before the page opens, so the recorder
        // can start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        HomeworkFinishedActivity submit = open(openHandIn());

        // a voice homework can't be handed in empty
        shadowOf(submit).clickMenuItem(R.id.menu_sure);
        assertEquals("请提交作业附件!", ShadowToast.getTextOfLatestToast());

        // the add tile goes straight to the recorder: record four seconds, stop, use it
        MediaRecyclerView files = submit.findViewById(R.id.mediaRecyclerView);
        item(files, 0).performClick();
        idle();
        files.voicePopup.recordButton.performClick();
        // The recorder picks its own file path. The test writes five bytes there as the recording,
        // so the stored file can later be checked against that length.
        String voice = AudioRecorder.instance.filePath;
        Files.write(new File(voice).toPath(), new byte[] {1, 2, 3, 4, 5});
        // The test clock moves forward four seconds so that the recording has that length.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        files.voicePopup.sureView.performClick();
        // The first press stops the recording and the second uses it, which starts the upload
        // service.
        files.voicePopup.sureView.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        // The started service is built and its onHandleIntent is called by hand, since nothing
        // else runs it here. The test then waits until the media list has no pending uploads.
        Robolectric.buildService(UploadService.class, upload).create().get().onHandleIntent(upload);
        waitFor(() -> !files.hasPendingUploads());

        // Robolectric's media player can play only sources registered with media info, so the
        // recording is registered as a 4000 ms clip before its tile is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(4000, 0));
        item(files, 0).performClick();
        idle();
        // Tapping a finished voice tile plays it instead of recording again.
        assertEquals(voice, AudioPlayer.getCurrentPath());
        assertTrue(AudioPlayer.getPlayer().isPlaying());

        shadowOf(submit).clickMenuItem(R.id.menu_sure);
        waitFor(() -> !server.store().homeworkCompletions.isEmpty());
        Map<?, ?> handedIn = (Map<?, ?>) server.store().homeworkCompletions.get(0).Attachments.get(0);
        String url = (String) handedIn.get("FJLJ");
        // The store keeps files by the path from "files/" onward, so the URL is cut there to look
        // up the bytes the upload saved.
        String stored = url.substring(url.indexOf("files/"));
        assertTrue(stored, stored.endsWith(".m4a"));
        // Five bytes match what was written to the recorder's file, which shows the upload stored
        // that file.
        assertEquals(5, server.store().files.get(stored).length);
        assertEquals(3.0, handedIn.get("FJXHGG"));
    }
}
