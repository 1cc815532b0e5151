/*
 * Checks that a circle post whose attachment marks a video shows one media tile, and that tapping
 * the tile starts VideoPlayActivity with a full URL for the file. ZP03's attachment JSON is
 * replaced before the circle opens. The feed and that row's nested media list are then laid out so
 * their view holders exist. The intent that was started is finally used to build the player, and
 * the URI its VideoView received is compared with the path.
 */
package com.albevik.grwothcompass4.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.ui.video.VideoPlayActivity;
import com.albevik.grwothcompass4.zone.ui.news.ZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestBase;

/** A class-circle post carrying a recorded video shows it, and a tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class ZoneVideoTest extends AppTestBase {

    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact width with an at-most height, then a layout at the measured height, binds the
        // rows so findViewHolderForAdapterPosition does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    @Test
    public void aPostedVideoPlaysFromTheCircle() {
        // the diary row of the teacher 李明, its attachment a 12-second recording (FJXHGG 2 = video)
        server.store().zonePosts.get("ZP03").AttachMent = "[{\"FJLJ\":\"files/video/reading.mp4\",\"FJXHGG\":2,\"FJSC\":12}]";
        loginTeacher();
        ZoneActivity circle = Robolectric.buildActivity(ZoneActivity.class, new Intent(app, ZoneActivity.class)
                .putExtra("classId", "C0101").putExtra("className", "一(1)班")).setup().get();
        idle();

        RecyclerView feed = laidOut(circle.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView()
                .findViewById(R.id.recyclerView));
        // Feed position 2 is ZP03, and its media list is a RecyclerView nested inside the row.
        RecyclerView media = laidOut(feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView));
        assertEquals(1, media.getAdapter().getItemCount());
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        String path = play.getStringExtra("path");
        // The path must start with http and end with the stored relative path, so a base URL is
        // put in front of it; the failure message shows the actual path.
        assertTrue(path, path.startsWith("http") && path.endsWith("/files/video/reading.mp4"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's VideoView must have been given exactly the path passed in the intent.
        assertEquals(path, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }
}
