/*
 * Drives the recording and playback screens end to end under Robolectric. The first test starts
 * from the feedback page's attachment list and opens RecordActivity through the picker's capture
 * choice. It then fakes surface creation so the camera can start and taps record twice, advancing
 * the clock in between. It finally checks that the confirmed video reaches the attachment list as
 * a pending upload. The second test opens VideoPlayActivity on a path and fires the player's
 * prepared and completion callbacks by hand.
 */
package com.albevik.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;


import com.albevik.base.R;
import com.albevik.base.ui.video.VideoPlayActivity;
import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.growthcompass4.setting.ui.problemFeed.ProblemFeedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppTestBase;

/** A short video is recorded for an attachment (camera and recorder are the device's) and played back. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends AppTestBase {

    @Test
    public void aVideoIsRecordedForTheFeedbacksAttachments() throws Exception {
        loginTeacher();
        // Camera, microphone and storage are granted first, so no permission request stands
        // between the tap and the record screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProblemFeedActivity feedback = Robolectric.buildActivity(ProblemFeedActivity.class).setup().get();
        MediaRecyclerView attachments = feedback.findViewById(R.id.uploadview);
        // the "shoot" choice of the attachment picker
        attachments.captureMedia();
        idle();
        // The record page is built from the intent the capture choice started, so it gets whatever
        // extras the attachment list sent.
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class, nextStarted()).setup().get();
        SurfaceView surface = (SurfaceView) ((ViewGroup) page.findViewById(R.id.recordView)).getChildAt(0);
        // Robolectric never creates the surface itself, so each registered callback is told it was
        // created. Looping over a copy lets a callback add or remove callbacks while the loop
        // runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        TextView label = page.findViewById(R.id.recordingText);
        assertEquals("开始录制", label.getText().toString());

        page.findViewById(R.id.recording).performClick();
        assertEquals("完成录制", label.getText().toString());
        // Idling the main looper for 3.5 s of fake time lets the timer tick three whole seconds,
        // so the elapsed label reads 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS);
        assertEquals("00:03", ((TextView) page.findViewById(R.id.recordTime)).getText().toString());
        // a second tap within a second (wall clock) counts as a double tap and is dropped
        Thread.sleep(1100);

        // The second tap stops recording: the label switches to its playback text and the confirm
        // control becomes visible.
        page.findViewById(R.id.recording).performClick();
        assertEquals("播放", label.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sureContainer).getVisibility());
        page.findViewById(R.id.sureContainer).performClick();
        idle();

        // Confirming finishes the record page and hands the file back to the attachment list. The
        // loop keeps the last item whose type is 2.
        assertTrue(page.isFinishing());
        MediaRecyclerView.MediaItem video = null;
        for (MediaRecyclerView.MediaItem item : attachments.items) {
            if (item.getType() == 2) {
                video = item;
            }
        }
        // The kept item's local path must be an .mp4 file, and the list must still report uploads
        // it has not sent.
        assertTrue(video.getLocalPath().endsWith(".mp4"));
        assertTrue(attachments.hasPendingUploads());
    }

    @Test
    public void aVideoPlaysAndTheScreenClosesAtItsEnd() throws Exception {
        // No file is written at this path; the player's data comes from the media info registered
        // below.
        String path = app.getCacheDir() + "/record/1.mp4";
        VideoPlayActivity page = Robolectric.buildActivity(VideoPlayActivity.class,
                new android.content.Intent(app, VideoPlayActivity.class).putExtra("path", path)).setup().get();
        VideoView video = page.findViewById(R.id.videoView);
        // VideoView keeps the URI it was given, so comparing it with Uri.parse(path) checks that
        // the page passed the path extra through unchanged.
        assertEquals(Uri.parse(path).toString(), shadowOf(video).getVideoURIString());

        // the player VideoView prepared for the file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A separate MediaPlayer stands in for the one VideoView would create. It is prepared
        // against the registered 5000 ms media info and handed to the page's prepared listener,
        // which has to start it.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        // The completion listener gets null, so the test passes only if the page closes without
        // using the player argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(page.isFinishing());
    }
}
