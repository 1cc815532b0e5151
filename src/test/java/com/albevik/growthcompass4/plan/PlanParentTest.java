/*
 * Parent-side tests of a home-school plan for the one-child account: checking in from the plan
 * page or from the home's to-do list, opening the check-in records, and editing a check-in.
 * openPlan logs in and walks the menu to the plan detail; openRecords builds on it and waits for
 * today's check-in before opening the record list. Some tests put check-ins straight into the stub
 * server's store before login, then read the same objects back after the app posts. day() produces
 * the date strings that both the store and the calendar use, so the comparisons hold on whatever
 * day the tests run.
 */
package com.albevik.growthcompass4.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.plan.ui.FinishPlanActivity;
import com.albevik.growthcompass4.plan.ui.PlanParentDetailActivity;
import com.albevik.growthcompass4.plan.ui.PlanRecordActivity;
import com.albevik.growthcompass4.plan.ui.PlaningListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlanApi;
import testsupport.ParentAppRunner;

/** A family checks in on a plan, edits its check-in: menu 家校共育 of the parent app. */
@RunWith(ParentAppRunner.class)
public class PlanParentTest extends ModuleScreens {

    /**
     * Returns today shifted by offset days as yyyy-MM-dd, the form used by the check-in dates
     * YWCRQ and WCRQ and by the calendar's time strings; day(0) is today. The fixed locale keeps
     * the pattern's output stable.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** PAR01 (one child, 林小雨, logged in before) opens the seed's plan JXGY01 from the parent app's menu. */
    private PlanParentDetailActivity openPlan() {
        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
        Activity list = tapMenu("HomesShooling");
        assertEquals(PlaningListActivity.class, list.getClass());
        RecyclerView plans = list.findViewById(R.id.recyclerView);
        // The seed has one plan for the class; its row at position 0 opens the parent detail page.
        waitFor(() -> plans.getAdapter().getItemCount() == 1);
        tapItem(plans, 0);
        return (PlanParentDetailActivity) openNext();
    }

    /** The family's check-in records of the plan (查看记录), once its one row of today has come. */
    private Activity openRecords() {
        PlanParentDetailActivity detail = openPlan();
        // Waits until the calendar marks today with state 1, meaning a check-in has loaded, so the
        // record list has its one row to show.
        waitFor(() -> detail.getAttendances().stream().anyMatch(d -> day(0).equals(d.time) && d.state == 1));
        detail.findViewById(R.id.viewResult).performClick();
        Activity records = openNext();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return records;
    }

    @Test
    public void aFamilyChecksInForToday() {
        PlanParentDetailActivity detail = openPlan();
        TextView check = detail.findViewById(R.id.checkComplate);
        // The plan's data arrives asynchronously, so the button is clicked only once it shows its
        // check-in label.
        waitFor(() -> "打卡完成".contentEquals(check.getText()));
        check.performClick();
        // the plan asks for a photo, a text, minutes read and a tag: the form opens
        Intent toForm = nextStarted();
        // The started intent is kept because the form's result is delivered back for that same
        // intent below.
        FinishPlanActivity form = (FinishPlanActivity) open(toForm);
        assertEquals(View.VISIBLE, form.findViewById(R.id.mediaView).getVisibility());
        assertEquals("分钟", text(form, R.id.unitText));
        ((EditText) form.findViewById(R.id.planContent)).setText("读了《小熊绘本》");
        ((EditText) form.findViewById(R.id.countText)).setText("20");
        RecyclerView tags = form.findViewById(R.id.singleRecycler);
        assertEquals(List.of("亲子共读", "独立阅读"), listTexts(tags));
        // Picks the first tag, in the order asserted just above.
        tapItem(tags, 0);
        form.findViewById(R.id.textSure).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the form's
        // result intent is delivered to the detail page here, as the platform would do on return;
        // the server's check-in is asserted only after this and an idle.
        shadowOf(detail).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        assertEquals("打卡完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().planCheckIns.size());
        PlanApi.CheckIn c = server.store().planCheckIns.get(0);
        assertEquals("STU001", c.StudentId);
        assertEquals("读了《小熊绘本》", c.MS);
        // WCNR joins the chosen tag and the count with its unit: the tag, a comma, then 20
        // followed by the unit shown on the form.
        assertEquals("亲子共读,20分钟", c.WCNR);
        assertEquals(day(0), c.YWCRQ);
        assertEquals(1, c.WCZT);
        // the calendar draws today on time before the page is reopened
        assertEquals(1, detail.getAttendances().stream().filter(d -> day(0).equals(d.time)).findFirst().get().state);
    }

    /**
     * The home's 今日待办 lists the class's questionnaire TZ01 and plan JXGY01; the plan's row opens the plan,
     * and once the family checks in there the row reads 已完成.
     */
    @Test
    public void aFamilyChecksInFromTheHomesToDo() {
        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity home = openNext();
        RecyclerView todos = home.findViewById(com.albevik.parent.R.id.todoRecycler);
        // Both the class's questionnaire and this plan must appear in the to-do list; their order
        // is not fixed, so the plan's row is found by name.
        waitFor(() -> listTexts(todos).containsAll(List.of("寒假托管意向调查", "亲子阅读")));
        int row = position(todos, "亲子阅读");
        assertEquals(List.of("亲子阅读", "去完成"), texts(todos.findViewHolderForAdapterPosition(row).itemView));
        tapItem(todos, row);
        PlanParentDetailActivity detail = (PlanParentDetailActivity) openNext();
        TextView check = detail.findViewById(R.id.checkComplate);
        waitFor(() -> "打卡完成".contentEquals(check.getText()));
        check.performClick();
        Intent toForm = nextStarted();
        FinishPlanActivity form = (FinishPlanActivity) open(toForm);
        ((EditText) form.findViewById(R.id.planContent)).setText("读了《小熊绘本》");
        form.findViewById(R.id.textSure).performClick();
        shadowOf(detail).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        assertEquals("JXGY01", server.store().planCheckIns.get(0).PlanId);
        // The row keeps its position after the check-in, so the same view holder now shows the
        // done label.
        assertEquals(row, position(todos, "亲子阅读"));
        assertEquals(List.of("亲子阅读", "已完成"), texts(todos.findViewHolderForAdapterPosition(row).itemView));
    }

    @Test
    public void aFamilyEditsItsCheckIn() {
        PlanApi.CheckIn c = new PlanApi.CheckIn();
        c.Id = 1;
        c.PlanId = "JXGY01";
        c.StudentId = "STU001";
        c.ClassId = "C0101";
        c.YWCRQ = day(0);
        c.WCRQ = day(0);
        c.WCZT = 1;
        c.MS = "读了半小时";
        c.WCNR = "亲子共读,";  // a check-in with a tag and no minutes
        server.store().planCheckIns.add(c);
        PlanParentDetailActivity detail = openPlan();
        // the reopened calendar marks the day checked in
        waitFor(() -> detail.getAttendances().stream().anyMatch(d -> day(0).equals(d.time) && d.state == 1));
        detail.findViewById(R.id.viewResult).performClick();
        Activity records = openNext();
        assertEquals(PlanRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapItem(list, 0);
        FinishPlanActivity edit = (FinishPlanActivity) openNext();
        EditText content = edit.findViewById(R.id.planContent);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("读了半小时", content.getText().toString());
        content.setText("读了一小时");
        // Saving rebuilds WCNR from the form: the tag with an empty count gives the tag alone, so
        // the seeded trailing comma is gone afterwards.
        edit.findViewById(R.id.textSure).performClick();
        idle();
        // The stub server updates the store's object in place, so the seeded reference shows the
        // edit.
        assertEquals("读了一小时", c.MS);
        // the tag, shown on the form, is kept
        assertEquals("亲子共读", c.WCNR);
        assertEquals("更新打卡成功!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a completed check-in of today on plan JXGY01 in class C0101 for the given student,
     * with WCNR carrying the tag and count as the form writes them.
     */
    private static PlanApi.CheckIn checkIn(int id, String studentId, String wcnr) {
        PlanApi.CheckIn c = new PlanApi.CheckIn();
        c.Id = id;
        c.PlanId = "JXGY01";
        c.StudentId = studentId;
        c.ClassId = "C0101";
        c.YWCRQ = day(0);
        c.WCRQ = day(0);
        c.WCZT = 1;
        c.WCNR = wcnr;
        return c;
    }

    @Test
    public void aFamilysPullUpBringsNoCheckInOfOtherFamilies() {
        server.store().planCheckIns.add(checkIn(1, "STU001", "亲子共读,20分钟"));
        // Ids 2 to 22 add 21 check-ins of another student, 22 in the store in all, against this
        // family's single one.
        for (int i = 2; i < 23; i++) {
            server.store().planCheckIns.add(checkIn(i, "STU002", "独立阅读,10分钟"));
        }
        Activity records = openRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Drags the refresh layout from 800 up to 400, a pull-up that asks for more rows; the list
        // must still hold only the family's own check-in.
        drag(records.findViewById(R.id.refreshLayout), 800, 400);
        assertEquals(1, list.getAdapter().getItemCount());
        // and her own check-in still opens for editing
        tapItem(list, 0);
        assertEquals(FinishPlanActivity.class, openNext().getClass());
    }

    @Test
    public void aCheckInCountedInAnotherUnitOpens() {
        // saved while the plan counted pages (页); the plan now counts minutes
        server.store().planCheckIns.add(checkIn(1, "STU001", "亲子共读,20页"));
        Activity records = openRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        tapItem(list, 0);
        FinishPlanActivity edit = (FinishPlanActivity) openNext();
        // The unit follows the plan as it is now, and the stored count, kept in another unit, is
        // not shown: the count field stays empty rather than carrying 20 over as minutes.
        assertEquals("分钟", text(edit, R.id.unitText));
        assertEquals("", text(edit, R.id.countText));
    }
}
