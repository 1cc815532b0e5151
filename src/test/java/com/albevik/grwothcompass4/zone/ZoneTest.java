/*
 * Covers the class circle's feed and the my-collection tab, using posts seeded in the stub store.
 * openCircle logs in the teacher and builds ZoneActivity for class C0101, and list lays out a
 * fragment's RecyclerView so rows can be read by child index. Like and collect taps are followed
 * by 600 ms of main-looper time and an idle before the store or the list is checked. The tests
 * switch tabs so the fragments reload their rows, and they look fragments up again after each
 * switch.
 */
package com.albevik.grwothcompass4.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.zone.ui.news.ZoneActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import stubserver.Entities.ZonePost;
import testsupport.AppTestBase;

/** Class circle: feed, like; my collection. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest extends AppTestBase {

    private ZoneActivity openCircle() {
        loginTeacher();
        Intent intent = new Intent(app, ZoneActivity.class).putExtra("classId", "C0101").putExtra("className", "一(1)班");
        ZoneActivity circle = Robolectric.buildActivity(ZoneActivity.class, intent).setup().get();
        idle();
        return circle;
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // An unspecified measure followed by a 1080 by 6000 layout attaches all four feed rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    @Test
    public void circleShowsTheClassPostsAndKeepsALike() {
        ZoneActivity circle = openCircle();
        // The title is built from the className extra.
        assertEquals("一(1)班的班级圈", circle.getSupportActionBar().getTitle());

        RecyclerView feed = list(circle.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView());
        assertEquals(4, feed.getAdapter().getItemCount());
        assertEquals("值日安排", ((TextView) feed.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("本周起每天两名同学负责教室卫生", ((TextView) feed.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        View reading = feed.getChildAt(2);
        assertEquals("读书分享", ((TextView) reading.findViewById(R.id.tvTitle)).getText().toString());
        // ZP03 starts with one like.
        assertEquals("1", ((TextView) reading.findViewById(R.id.tvLike)).getText().toString());
        // ZP04, type 7: the activity and the names of its indicators
        assertEquals("课堂表现", ((TextView) feed.getChildAt(3).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("文明礼貌\n认真听讲\n", ((TextView) feed.getChildAt(3).findViewById(R.id.tvContent)).getText().toString());

        reading.findViewById(R.id.tvLike).performClick();
        // Advancing the looper 600 ms lets the delayed work from the tap run before the store is
        // read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        ZonePost post = server.store().zonePosts.get("ZP03");
        assertEquals(2, post.LikeUserIds.size());
        assertTrue(post.LikeUserIds.contains(server.store().accountByLogin(TEACHER).Id));
        idle();
        // The list is looked up and laid out again after the idle, because the row shown before
        // may have been rebound.
        feed = list(circle.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView());
        assertEquals("2", ((TextView) feed.getChildAt(2).findViewById(R.id.tvLike)).getText().toString());
    }

    @Test
    public void collectedPostsShowUnderMyCollection() {
        String me = "TCH01";
        // The posts are collected before the circle opens, so the collection fragment loads them
        // on its first fetch.
        server.store().zonePosts.get("ZP02").CollectUserIds.add(me);
        server.store().zonePosts.get("ZP04").CollectUserIds.add(me);
        ZoneActivity circle = openCircle();

        TabLayout tabs = circle.findViewById(R.id.tabLayout);
        // The last tab is the collection.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();

        RecyclerView collected = list(circle.getSupportFragmentManager().findFragmentByTag("CollectFragment").getView());
        // The collection lists ZP02 first, then ZP04 with its indicator names.
        assertEquals(2, collected.getAdapter().getItemCount());
        assertEquals("运动会通知", ((TextView) collected.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("文明礼貌\n认真听讲\n", ((TextView) collected.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aLikeInTheCircleIsCountedOnTheCollectedPost() {
        // The collection tab is visited once before the like, so its fragment exists and must
        // refresh to show the new count.
        server.store().zonePosts.get("ZP03").CollectUserIds.add("TCH01");
        ZoneActivity circle = openCircle();
        TabLayout tabs = circle.findViewById(R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        tabs.getTabAt(0).select();
        idle();

        RecyclerView feed = list(circle.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView());
        feed.getChildAt(2).findViewById(R.id.tvLike).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();

        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        View collected = list(circle.getSupportFragmentManager().findFragmentByTag("CollectFragment").getView()).getChildAt(0);
        // ZP03: liked by 李明 and now by me, collected by me only
        assertEquals("2", ((TextView) collected.findViewById(R.id.tvLike)).getText().toString());
        // The collection count stays 1 because liking does not collect.
        assertEquals("1", ((TextView) collected.findViewById(R.id.tvCollcetion)).getText().toString());
    }

    @Test
    public void anIndexPostMovedUpInMyCollectionStillShowsItsIndicators() {
        ZonePost notice = server.store().zonePosts.get("ZP02");
        notice.Content = null; // a notice with a title only: its row hides the content
        notice.CollectUserIds.add("TCH01");
        server.store().zonePosts.get("ZP04").CollectUserIds.add("TCH01");
        ZoneActivity circle = openCircle();
        TabLayout tabs = circle.findViewById(R.id.tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        assertEquals(2, list(circle.getSupportFragmentManager().findFragmentByTag("CollectFragment").getView()).getAdapter().getItemCount());

        // the notice leaves my collection from the circle
        tabs.getTabAt(0).select();
        idle();
        list(circle.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView())
                .getChildAt(1).findViewById(R.id.tvCollcetion).performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();

        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        RecyclerView collected = list(circle.getSupportFragmentManager().findFragmentByTag("CollectFragment").getView());
        // Only the index post is left, now at the position the title-only notice filled before.
        assertEquals(1, collected.getAdapter().getItemCount());
        TextView content = collected.getChildAt(0).findViewById(R.id.tvContent);
        // The notice's row hid tvContent, so this also checks that the row shown there now makes
        // its content visible again.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("文明礼貌\n认真听讲\n", content.getText().toString());
    }
}
