/*
 * Tests the teacher's message tab, its detail pages, the push history list and the handling of an
 * opened push notification, all after a real login to the stub server. openMessages switches
 * MainActivity to the message tab and returns that fragment's view. openDetail builds the detail
 * activity from a captured intent and lets it load. Row positions come from the seeded data and
 * the newest-first order, so tests pick messages by index.
 */
package com.albevik.growthcompass4.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.MainTestBase;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveSignUpActivity;
import com.albevik.growthcompass4.message.ui.common.CommonMessageDetailActivity;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesTotalDetailActivity;
import com.albevik.growthcompass2.honor.ui.info.HonorInfoActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import app.util.PushNavigator;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Evaluation and interaction messages, push history, a push opened. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends MainTestBase {

    /** The message tab of MainActivity after a real teacher login. */
    private View openMessages() {
        openMain();
        // Index 2 is both the tab selected and the position of its fragment in main.fragments.
        tab(2);
        return main.fragments.get(2).getView();
    }

    private Activity openDetail(Intent intent) {
        // The detail page is built by hand from the intent the list started, and idle() lets its
        // request finish before anything is read.
        Activity detail = Robolectric.buildActivity(CommonMessageDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    @Test
    public void teacherReadsAnEvaluationMessage() {
        View tab = openMessages();
        RecyclerView list = rows(tab, R.id.recyclerView);
        // newest first: a parent's evaluation, the award, two teachers' evaluations
        assertEquals(4, list.getChildCount());
        // With newest first, index 3 is the oldest of the four messages.
        View oldest = list.getChildAt(3);
        assertEquals("课堂表现", text(oldest, R.id.tv_title));
        assertEquals("2026-09-15 10:00:00", text(oldest, R.id.tv_time));

        oldest.performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(CommonMessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // Reading through the decor view finds ids in the activity and in any fragment added to it
        // alike.
        View detail = openDetail(next).getWindow().getDecorView();
        assertEquals("李明评价了一(1)班的林小雨", text(detail, R.id.tvTitle).toString());
        assertEquals("描述:上课积极发言", text(detail, R.id.tvRemark).toString());
        RecyclerView indexes = rows(detail, R.id.recyclerView);
        assertEquals(2, indexes.getChildCount());
        assertEquals("文明礼貌", text(indexes.getChildAt(0), R.id.tvIndexName));
        // Each index score appears with its sign and one decimal place.
        assertEquals("+1.0", text(indexes.getChildAt(0), R.id.tvIndexScore));
        assertEquals("乐于助人", text(indexes.getChildAt(1), R.id.tvIndexName));
        assertEquals("+2.0", text(indexes.getChildAt(1), R.id.tvIndexScore));
    }

    @Test
    public void aParentsStarEvaluationShowsStarsAndTheParentsName() {
        View tab = openMessages();
        rows(tab, R.id.recyclerView).getChildAt(0).performClick();
        idle();
        View detail = openDetail(nextStarted()).getWindow().getDecorView();
        assertEquals("林小雨家长评价了一(1)班的林小雨", text(detail, R.id.tvTitle).toString());
        // The star section joins the parent's name and the time with a tab.
        assertEquals("林小雨家长\t2026-11-20 20:00:00", text(detail, R.id.tvStarCreateTime).toString());
        RecyclerView stars = rows(detail, R.id.recyclerViewStar);
        assertEquals("阅读之星", text(stars.getChildAt(0), R.id.tvStarIndexName));
        // The rating is compared with zero tolerance, so exactly one star must show.
        assertEquals(1f, ((RatingBar) stars.getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0f);
        // no remark: its row is hidden
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.tvRemarkStar).getParent()).getVisibility());
    }

    @Test
    public void anApprovedAwardMessageShowsTheAward() {
        View tab = openMessages();
        // Row 1 is the award message, second in newest-first order.
        View award = rows(tab, R.id.recyclerView).getChildAt(1);
        // named as the school's module Hornor
        assertEquals("荣誉管理", text(award, R.id.tv_title));
        award.performClick();
        idle();
        Activity page = openDetail(nextStarted());
        assertEquals("荣誉管理详情", page.getTitle().toString());
        View detail = page.getWindow().getDecorView();
        assertEquals("校运会跳绳一等奖", text(detail, R.id.tvHonorName));
        assertEquals("一(1)班", text(detail, R.id.tvClassName));
        // The creator and auditor lines each join a name and a time with two spaces.
        assertEquals("李明  2026-10-30 15:00:00", text(detail, R.id.tvCreateName));
        assertEquals("王芳  2026-10-30 16:00:00", text(detail, R.id.tvAuditName));
        assertEquals("审核通过", text(detail, R.id.tvStatus));
    }

    @Test
    public void interactionTabShowsWhatStudentsSaid() {
        View tab = openMessages();
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // Selecting the second tab reloads the same RecyclerView with interaction messages, which
        // is why the list is fetched again below.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        RecyclerView list = rows(tab, R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("谢谢王老师的表扬！", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("2026-11-20 20:05:00", text(list.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void aMessageNoLongerTheTeachersIsRefusedByTheServer() {
        View tab = openMessages();
        // The receiver is changed in the store after the list was loaded, so the row still shows
        // while the server's detail request now refuses it.
        server.store().messages.get("MSG11").ReceiverId = "TCH02";
        rows(tab, R.id.recyclerView).getChildAt(3).performClick();
        idle();
        Activity detail = openDetail(nextStarted());
        // the page stays empty: no detail of a message the server no longer gives this teacher
        assertEquals("课堂表现详情", detail.getTitle().toString());
        // No fragment is placed in containerMessage, which shows that the refused detail left the
        // page empty.
        assertNull(((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.containerMessage));
    }

    @Test
    public void pushHistoryListsThePushesSentToTheTeacher() {
        openMain();
        // The history fragment is fetched by its ARouter path and added over main's content.
        // commitNow gives it a view before idle() lets its list load.
        Fragment history = (Fragment) ARouter.getInstance().build("/message/PushMessageFragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        idle();
        RecyclerView list = rows(history.getView(), R.id.recyclerView);
        // PSH01 went to the teacher; PSH02 to a class she does not lead
        assertEquals(1, list.getChildCount());
        assertEquals("荣誉", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("林小雨的校运会跳绳一等奖已审核通过", text(list.getChildAt(0), R.id.tv_info));
    }

    @Test
    public void anOpenedPushNotificationOpensThePageItRefersTo() {
        openMain();
        // The broadcast imitates an opened notification. It is limited to the app's package and
        // carries that package as its category so that the app's receiver gets it. The extra JSON
        // holds the module code and content id.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "荣誉")
                .putExtra(JPushInterface.EXTRA_ALERT, "林小雨的校运会跳绳一等奖已审核通过")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"ModelCode\":\"Hornor\",\"ContentId\":\"AW01\"}");
        app.sendBroadcast(push);
        idle();
        Intent page = nextStarted();
        assertEquals(HonorInfoActivity.class.getName(), page.getComponent().getClassName());
        // The push's ContentId is passed on as the awardId extra.
        assertEquals("AW01", page.getStringExtra("awardId"));

        // an activity's push (General; its handler made after this login): ACT04's report list holds 9, so its class total detail
        PushNavigator.InstanceHolder.instance = new PushNavigator();
        // putExtra on the same intent overwrites only the JSON, so the title and alert of the
        // first push stay.
        app.sendBroadcast(push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"ModelCode\":\"General\",\"ContentId\":\"ACT04\"}"));
        idle();
        assertEquals(ReportClassesTotalDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // an elective sign-up push whose title has no "的" opens the sign-up page under the whole title
        app.sendBroadcast(push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "选修课报名")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"ModelCode\":\"CurriculaVariable\",\"SecondModelCode\":\"SigUpPreview\"}"));
        idle();
        Intent signUp = nextStarted();
        assertEquals(ElectiveSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("选修课报名", signUp.getStringExtra("title"));
    }
}
