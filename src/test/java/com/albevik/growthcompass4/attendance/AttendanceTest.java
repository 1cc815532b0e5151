/*
 * Tests the attendance pages reached from the home menu after a teacher login. The first test
 * picks two students in the grid, presses the one-tap arrival button, and checks both the stub
 * server's records and that arrived students can no longer be picked. The second test seeds
 * records straight into the server store before opening the page. It then opens the report from
 * the options menu and reads each student's counts from the row texts.
 */
package com.albevik.growthcompass4.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateHelper;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.attendance.ui.AttendanceActivity;
import com.albevik.growthcompass4.attendance.ui.AttendanceReportActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Entities;

/** Take attendance, attendance report: menu 班级管理 → 学生考勤 after a real teacher login. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends HomeScreens {

    @Test
    public void arrivalsAreRecordedAndAStudentWhoArrivedCannotBePickedAgain() {
        Activity attendance = openMenuByName("班级管理", "学生考勤");
        assertEquals(AttendanceActivity.class, attendance.getClass());
        RecyclerView grid = attendance.findViewById(R.id.recyclerView);
        List<String> names = listTexts(grid);
        assertTrue(names.containsAll(List.of("林小雨", "陈子豪", "刘思琪", "黄俊杰")));

        // Each position is looked up by name at the moment of the tap, because the grid reorders
        // once students arrive.
        tapItem(grid, position(grid, "林小雨"));
        tapItem(grid, position(grid, "刘思琪"));
        Button button = attendance.findViewById(R.id.btn_attendance);
        // The button text counts the current selection, so two taps show 2.
        assertEquals("一键入校2人", button.getText().toString());
        button.performClick();
        idle();

        List<Entities.AttendanceRecord> stored = server.store().attendance;
        assertEquals(2, stored.size());
        // Every stored record marks arrival only (InSchool 1, LeaveSchool 0) in the class C0101.
        assertTrue(stored.stream().allMatch(r -> r.InSchool == 1 && r.LeaveSchool == 0 && "C0101".equals(r.ClassId)));
        // Saving clears the selection, so the count goes back to 0.
        assertEquals("一键入校0人", button.getText().toString());
        // the two who arrived now come last and can't be chosen for arrival again
        tapItem(grid, position(grid, "林小雨"));
        assertEquals("一键入校0人", button.getText().toString());
        // With nobody left to pick, the button is hidden, not just showing zero.
        assertFalse(button.isShown());
    }

    @Test
    public void theReportCountsArrivalsAndDeparturesPerStudent() {
        // STU001 arrived and left and STU002 only arrived. A listed student with no record counts
        // as absent for the one day taken.
        record("STU001", 1, 1);
        record("STU002", 1, 0);
        Activity attendance = openMenuByName("班级管理", "学生考勤");

        shadowOf(attendance).clickMenuItem(R.id.menu_report_item);
        Activity report = openNext();
        assertEquals(AttendanceReportActivity.class, report.getClass());

        RecyclerView rows = report.findViewById(R.id.recyclerView);
        List<String> texts = listTexts(rows);
        // name, arrived, absent (of 1 day taken), left
        int at = texts.indexOf("林小雨");
        assertEquals(List.of("林小雨", "1", "0", "1"), texts.subList(at, at + 4));
        at = texts.indexOf("刘思琪");
        assertEquals(List.of("刘思琪", "0", "1", "0"), texts.subList(at, at + 4));
    }

    private void record(String studentId, int in, int leave) {
        Entities.AttendanceRecord r = new Entities.AttendanceRecord();
        // Building the Id from the student keeps each seeded record's key distinct.
        r.Id = "ATT" + studentId;
        r.SchoolId = "SCH01";
        r.ClassId = "C0101";
        r.StudentId = studentId;
        // a day of the week the report shows first
        r.Date = DateHelper.formatWeekStart().substring(0, 10);
        r.InSchool = in;
        r.LeaveSchool = leave;
        server.store().attendance.add(r);
    }
}
