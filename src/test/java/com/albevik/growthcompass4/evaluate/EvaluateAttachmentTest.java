package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioRecorderPopup;
import app.util.AudioPlayer;
import app.util.AudioRecorder;

import com.albevik.base.service.UploadService;
import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass4.evaluate.ui.IndexAttachmentActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/**
 * Evidence for an indicator score in an activity that requires it: a recorded voice
 * (uploaded, played back) and a hand-written signature, on the index attachment page.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateAttachmentTest extends EvaluateScreens {

    private Activity evaluate;
    private Intent attachmentStart;

    /** ACT04 with attachments required: tapping 按时到校 for 林小雨 opens the attachment page. */
    private Activity attachmentPage(int signature) {
        return attachmentPage(signature, "按时到校");
    }

    private Activity attachmentPage(int signature, String index) {
        // the recorder is kept for the process; each test has its own storage
        AudioRecorder.instance = null;
        Entities.Activity act = server.store().activities.get("ACT04");
        act.QZSCFJ = 1;
        act.SFQM = signature;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        evaluate = evaluateFromMemberPage(openActivityMenu(), R.id.indexRecycler, 3);
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        tapItem(indexes, position(indexes, index));
        attachmentStart = nextStarted();
        return open(attachmentStart);
    }

    /** The add tile, 语音, record four seconds, stop, use it; then its upload. */
    private String recordVoice(MediaRecyclerView files) throws Exception {
        tapItem(files, 0);
        files.typePopup.voiceView.performClick();
        files.voicePopup.recordButton.performClick();
        // the microphone's output
        String voice = AudioRecorder.instance.filePath;
        Files.write(new File(voice).toPath(), new byte[] {1, 2, 3, 4});
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        files.voicePopup.sureView.performClick();
        files.voicePopup.sureView.performClick();
        runUpload(files);
        return voice;
    }

    /** Runs the upload the page queued (the app's UploadService) until the page shows it done. */
    private void runUpload(MediaRecyclerView files) {
        // the upload task starts the service from the app's task thread
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UploadService.class, upload).create().get().onHandleIntent(upload);
        waitFor(() -> !files.hasPendingUploads());
    }

    /** Completes the page and hands its result to the evaluate page, as returning to it does. */
    private void complete(Activity page) {
        shadowOf(page).clickMenuItem(R.id.menu_complete);
        waitFor(page::isFinishing);
        shadowOf(evaluate).receiveResult(attachmentStart, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        idle();
    }

    private Entities.Evaluation savedFor(String student) {
        waitFor(() -> server.store().evaluations.values().stream().anyMatch(e -> student.equals(e.MemberId)
                && "ACT04".equals(e.ActivityId)));
        return server.store().evaluations.values().stream().filter(e -> student.equals(e.MemberId)
                && "ACT04".equals(e.ActivityId)).findFirst().get();
    }

    @Test
    public void aRecordedVoiceIsUploadedPlayedAndSavedWithTheScore() throws Exception {
        Activity page = attachmentPage(0);
        shadowOf(page).clickMenuItem(R.id.menu_complete);
        assertEquals("此活动需要提交附件,请先上传附件后在提交!", ShadowToast.getTextOfLatestToast());

        MediaRecyclerView files = page.findViewById(R.id.uploadview);
        String voice = recordVoice(files);

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(4000, 0));
        tapItem(files, 0);
        assertEquals(voice, AudioPlayer.getCurrentPath());
        assertTrue(AudioPlayer.getPlayer().isPlaying());
        // played to its end, a tap plays it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(AudioPlayer.getPlayer().isPlaying());
        tapItem(files, 0);
        assertTrue(AudioPlayer.getPlayer().isPlaying());

        complete(page);
        Entities.Evaluation saved = savedFor("STU001");
        assertEquals("IDX09-01", saved.IndicatorId);
        assertEquals(1, saved.Attachments.size());
        String stored = saved.Attachments.get(0).substring(saved.Attachments.get(0).indexOf("files/"));
        assertTrue(stored, stored.endsWith(".m4a"));
        assertEquals(4, server.store().files.get(stored).length);
    }

    /** A voice playing when the page goes to the background pauses there, and plays on when the page is back. */
    @Test
    public void aPlayingVoicePausesWithThePageAndPlaysOnWhenItIsBack() throws Exception {
        attachmentPage(0).finish();
        ActivityController<IndexAttachmentActivity> page = Robolectric.buildActivity(IndexAttachmentActivity.class, attachmentStart).setup();
        idle();
        MediaRecyclerView files = page.get().findViewById(R.id.uploadview);
        String voice = recordVoice(files);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(4000, 0));
        tapItem(files, 0);
        assertTrue(AudioPlayer.getPlayer().isPlaying());

        page.pause();
        assertFalse(AudioPlayer.getPlayer().isPlaying());
        page.resume();
        assertTrue(AudioPlayer.getPlayer().isPlaying());
    }

    /** The popup's 试听 of a voice a little longer than its counted seconds ends at them; closed while playing, nothing plays on. */
    @Test
    public void aVoiceHeardInThePopupEndsAndStopsWithIt() {
        MediaRecyclerView files = attachmentPage(0).findViewById(R.id.uploadview);
        tapItem(files, 0);
        files.typePopup.voiceView.performClick();
        AudioRecorderPopup popup = files.voicePopup;
        popup.recordButton.performClick();
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        popup.sureView.performClick();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(popup.audioFilePath), new ShadowMediaPlayer.MediaInfo(4500, 0));
        popup.recordButton.performClick();
        idle();
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals("试听内容", popup.recordText.getText().toString());

        popup.recordButton.performClick();
        idle();
        popup.closeButton.performClick();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertFalse(popup.dialog.isShowing());
    }

    /** 课堂纪律 (a typed score): its score, cleared on the attachment page's score dialog, is asked for again. */
    @Test
    public void aClearedScoreIsAskedForAgain() {
        Activity page = attachmentPage(0, "课堂纪律");
        shadowOf(page).clickMenuItem(R.id.menu_complete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_score)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aSignatureIsUploadedAndKeptWithTheEvaluation() throws Exception {
        Activity page = attachmentPage(1);
        MediaRecyclerView files = page.findViewById(R.id.uploadview);
        recordVoice(files);

        // confirming an empty pad does not stop the page
        page.findViewById(R.id.ivSignature).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure).performClick();
        page.findViewById(R.id.ivSignature).performClick();
        View pad = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.signatureView);
        pad.layout(0, 0, 400, 200);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 120, 0));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSure).performClick();

        complete(page);
        Entities.Evaluation saved = savedFor("STU001");
        assertNotNull(saved.Signature);
        String stored = saved.Signature.substring(saved.Signature.indexOf("files/"));
        assertTrue(stored, stored.endsWith(".jpg") && server.store().files.containsKey(stored));
    }
}
