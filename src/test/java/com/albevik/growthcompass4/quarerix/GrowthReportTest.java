/*
 * Drives the growth report screen as a logged-in teacher. Each screen test clears the shared
 * ReportState, starts GrwothReportActivity with one student's extras, and polls until either the
 * report body shows or a toast appears. The assertions then read both the views and the data
 * ReportState received from the server: one growth system's score, the visibility of the composite
 * and other-activity fragments, and the empty state for a student the server refuses. A separate
 * test parses a report template with Gson and round-trips it through a Parcel.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.albevik.base.entity.quarerix.ReportTemplateEntity;
import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.bean.ReportChartDataEntity;
import com.albevik.growthcompass4.quarerix.ui.home.CompositeFragment;
import com.albevik.growthcompass4.quarerix.ui.home.GrwothReportActivity;
import com.albevik.growthcompass4.quarerix.ui.home.OtherActiveFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quarerix.helper.ReportState;
import testsupport.AppTestBase;

/** A teacher opens a student's growth report (as CompositeReportByStudentActivity does); its data is computed by the server. */
@RunWith(RobolectricTestRunner.class)
public class GrowthReportTest extends AppTestBase {

    private GrwothReportActivity openReport(String studentId, String name) throws InterruptedException {
        loginTeacher();
        // ReportState.INSTANCE is a shared singleton. It is nulled first so getReportData reflects
        // only this open, and the refused-student test can check that it stays null.
        ReportState.INSTANCE.setReportData(null);
        Intent intent = new Intent(app, GrwothReportActivity.class)
                .putExtra("userId", studentId).putExtra("userName", name).putExtra("userType", 2)
                .putExtra("gender", 1).putExtra("classId", "C0101").putExtra("clazzName", "一年级1班");
        // setup() takes the activity through create, start and resume, which is what sends its
        // data request.
        GrwothReportActivity page = Robolectric.buildActivity(GrwothReportActivity.class, intent).setup().get();
        // Waits at most 300 rounds of about 10 ms, roughly three seconds. It stops early on either
        // outcome: any toast (the failure path) or nsContainer becoming visible (the success
        // path). The page is returned in both cases, so each test asserts which outcome it
        // expects.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null
                && page.findViewById(R.id.nsContainer).getVisibility() != View.VISIBLE; i++) {
            // Each round lets pending work run, then sleeps briefly so a reply that arrives off
            // the main thread can be delivered on the next round.
            idle();
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void theReportShowsEachGrowthSystemScoreFromStoredEvaluations() throws InterruptedException {
        GrwothReportActivity page = openReport("STU001", "林小雨");
        assertEquals(View.VISIBLE, page.findViewById(R.id.nsContainer).getVisibility());
        // The data the activity stored belongs to the student id passed as the userId extra.
        assertEquals("STU001", ReportState.INSTANCE.getReportData().getXSId());
        ReportChartDataEntity morals = ReportState.INSTANCE.findChart("GS01");
        // EV01 (1), EV02 (2) and EV15 (3) are on indicators under IDX01, the indicator of GS01
        assertEquals(6.0, morals.getDf(), 0.001);
    }

    @Test
    public void theCompositePartStaysShownBesideTheOtherActivities() throws InterruptedException {
        GrwothReportActivity page = openReport("STU001", "林小雨");
        idle();
        // Both fragments are found by their class name used as tag. The lookup returns null if a
        // fragment was never added, which would fail here rather than pass.
        assertFalse(page.getSupportFragmentManager().findFragmentByTag(CompositeFragment.class.getName()).isHidden());
        assertFalse(page.getSupportFragmentManager().findFragmentByTag(OtherActiveFragment.class.getName()).isHidden());
    }

    /** A template whose study part (XYCZ) holds a course goes through a Parcel, as an intent extra does. */
    @Test
    public void aTemplateWithAStudyCourseGoesThroughAParcel() {
        // The JSON holds one course under XYCZ/XYCZXQ, so the read-back copy must expose it
        // through getStudyBean and getCourseInfos.
        ReportTemplateEntity template = new Gson().fromJson(
                "{\"id\":\"SCH01_TERM2026A\",\"XYCZ\":{\"Type\":1,\"XYCZXQ\":[{\"Id\":\"KC01\",\"Name\":\"语文\",\"NJ\":[1]}]}}",
                ReportTemplateEntity.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(template, 0);
        // Rewinds to the start, so the read begins at the template just written rather than after
        // it.
        parcel.setDataPosition(0);
        ReportTemplateEntity copy = parcel.readParcelable(ReportTemplateEntity.class.getClassLoader());
        parcel.recycle();
        assertEquals("语文", copy.getStudyBean().getCourseInfos().get(0).getName());
    }

    @Test
    public void aStudentTheServerRefusesGetsTheEmptyReport() throws InterruptedException {
        // a failed data reply disables the report (QuareRixChecker.checkReportEnabled)
        GrwothReportActivity page = openReport("STU999", "无此人");
        // An unknown student gets this toast, the empty view replaces the report body, and no
        // report data is kept.
        assertEquals("数据暂未生成!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llEmptyView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nsContainer).getVisibility());
        assertNull(ReportState.INSTANCE.getReportData());
    }
}
