package com.albevik.growthcompass4.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.plan.bean.PlanInputType;
import com.albevik.growthcompass4.plan.ui.PlanTeacherDetailActivity;
import com.albevik.growthcompass4.plan.ui.PlaningListActivity;
import com.albevik.growthcompass4.plan.widget.PlanBottomDialog;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlanApi;

/** Plan list, completion, praise and the once-a-day reminder, statistics: menu 家校共育 after a real teacher login. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest extends HomeScreens {

    /** 林小雨's check-in today on the seed's plan JXGY01 (亲子阅读 of 一(1)班, daily through the term). */
    private PlanApi.CheckIn seed() {
        PlanApi.CheckIn c = new PlanApi.CheckIn();
        c.Id = 1;
        c.PlanId = "JXGY01";
        c.StudentId = "STU001";
        c.ClassId = "C0101";
        c.YWCRQ = LocalDate.now().toString();
        c.WCRQ = c.YWCRQ;
        c.WCZT = 1;
        server.store().planCheckIns.add(c);
        return c;
    }

    private PlanTeacherDetailActivity openDetail() {
        Activity list = openMenuByName("家校共育");
        assertEquals(PlaningListActivity.class, list.getClass());
        RecyclerView plans = list.findViewById(R.id.recyclerView);
        assertTrue(listTexts(plans).contains("亲子阅读"));
        tapItem(plans, 0);
        return (PlanTeacherDetailActivity) openNext();
    }

    /** The plan's statistics (查看详情): a row for each of the class's four students. */
    private RecyclerView openStatistics() {
        openDetail().findViewById(R.id.viewDetail).performClick();
        RecyclerView students = openNext().findViewById(R.id.recyclerView);
        waitFor(() -> students.getAdapter().getItemCount() == 4);
        return students;
    }

    @Test
    public void aTeacherFollowsAPlanPraisesAndRemindsOnceADay() {
        PlanApi.CheckIn checkIn = seed();
        PlanTeacherDetailActivity detail = openDetail();
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals("按时完成(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("未完成(3)", tabs.getTabAt(2).getText().toString());

        // one tap praises the on-time check-ins
        detail.findViewById(R.id.btnOption).performClick();
        idle();
        assertEquals(1, checkIn.JSHD);
        assertEquals("TCH01", checkIn.JSId);

        // the families of the three not done are reminded once a day
        tabs.getTabAt(2).select();
        idle();
        detail.findViewById(R.id.btnOption).performClick();
        idle();
        assertEquals(1, server.store().planReminders.size());
        assertEquals(3, server.store().planReminders.get(0).StudentIds.size());
        detail.findViewById(R.id.btnOption).performClick();
        idle();
        assertEquals("今日已提醒!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().planReminders.size());
    }

    @Test
    public void theStatisticsCountEachStudentsCheckIns() {
        seed();
        RecyclerView students = openStatistics();
        // 林小雨 checked in on time once this term, the other three not at all
        int row = position(students, "林小雨");
        List<String> counts = texts(students.findViewHolderForAdapterPosition(row).itemView);
        assertEquals(List.of("林小雨", "1", "0"), List.of(counts.get(0), counts.get(2), counts.get(3)));
        // not done: the plan's days so far less the check-ins
        assertEquals(Integer.parseInt(counts.get(1)) - 1, Integer.parseInt(counts.get(4)));
    }

    @Test
    public void aStudentsCheckInsStayReadOnlyForHerTeacherAfterARefresh() {
        seed();
        RecyclerView students = openStatistics();
        tapItem(students, position(students, "林小雨"));
        Activity records = openNext();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // pull down to refresh, then tap the check-in: a teacher does not edit a family's check-in
        drag(records.findViewById(R.id.refreshLayout), 100, 500);
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0);
        assertNull(nextStarted());
    }

    @Test
    public void theCheckInDialogOpensOverAPlanScreen() {
        Activity list = openMenuByName("家校共育");
        PlanInputType text = new PlanInputType();
        text.setSRFSLX(4);
        PlanInputType tag = new PlanInputType();
        tag.setSRFSLX(6);
        tag.setFJNR("已读完");
        PlanBottomDialog dialog = new PlanBottomDialog(list) {};
        dialog.inputTypes = List.of(text, tag);
        dialog.show();
        idle();
        assertEquals(View.VISIBLE, dialog.contentText.getVisibility());
        assertEquals(View.GONE, dialog.countView.getVisibility());
        assertEquals(List.of("已读完"), listTexts(dialog.tagRecycler));
    }

    @Test
    public void aWeeklyPlanOfNextWeekOffersNoWeekToPick() {
        // twice a week, from next week on
        PlanApi.Plan p = new PlanApi.Plan();
        p.Id = "P01";
        p.SchoolId = "SCH01";
        p.TermId = "TERM2026A";
        p.JHMC = "计划P01";
        p.KSRQ = LocalDate.now().plusDays(7) + " 00:00:00";
        p.JFRQ = "2027-01-29 23:59:59";
        p.XZZXPC = 2;
        p.ClassIds.add("C0101");
        server.store().plans.put(p.Id, p);
        Activity list = openMenuByName("家校共育");
        RecyclerView plans = list.findViewById(R.id.recyclerView);
        tapItem(plans, position(plans, "计划P01"));
        PlanTeacherDetailActivity detail = (PlanTeacherDetailActivity) openNext();
        // none of its weeks has begun: there is no week to choose
        detail.findViewById(R.id.tvWeek).performClick();
        assertEquals("没有更多周次!", ShadowToast.getTextOfLatestToast());
    }
}
