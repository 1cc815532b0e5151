/*
 * Checks an elective's group report, from its bar chart to the group ranking and then one group's
 * member scores. The group and score helpers write two groups and three scores for elective ELC02
 * straight into the stub store, before the chart activity is created. Nothing in the app starts
 * this chart, so it is built directly with the curriculum and term extras. From there the test
 * follows chart, then ranking, then detail through the started intents.
 */
package com.albevik.growthcompass4.elective.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.ui.teacher.ElectiveReportGroupChartActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ElectiveApi;
import stubserver.ManageApi;
import stubserver.Store;

/**
 * The group report of an elective (小组报表), its group ranking and a group's scores. Nothing in
 * the sources opens the report page, so it is started as its extras name it.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectiveGroupReportTest extends ModuleScreens {

    @Test
    public void theGroupReportRanksTheGroupsAndListsAGroupsScores() {
        // The first group has two members scoring 3 and 2, and the second has one member scoring
        // 4. The chart and ranking assertions below rest on these totals.
        group("GRP11", "前锋组", "STU001", "STU005");
        group("GRP12", "后卫组", "STU008");
        score("STU001", 3);
        score("STU005", 2);
        score("STU008", 4);
        loginTeacher();

        Intent intent = new Intent(app, ElectiveReportGroupChartActivity.class)
                .putExtra("curriculaId", "ELC02").putExtra("termId", "TERM2026A");
        // setup() runs the activity through resume, and idle() then lets its data requests settle
        // before the chart is read.
        Activity chart = Robolectric.buildActivity(ElectiveReportGroupChartActivity.class, intent).setup().get();
        idle();
        BarChart bars = chart.findViewById(R.id.groupBarChart);
        // Data set 0 holds the first group's total, 3 + 2 = 5. Data set 1 holds 2.5, which is that
        // total over the group's two members.
        BarEntry forwards = bars.getData().getDataSetByIndex(0).getEntryForIndex(0);
        BarEntry average = bars.getData().getDataSetByIndex(1).getEntryForIndex(0);
        assertEquals(5f, forwards.getY(), 0.001f);
        assertEquals(2.5f, average.getY(), 0.001f);

        chart.findViewById(R.id.groupBarView).performClick();
        Activity rank = openNext();
        List<String> rows = listTexts(rank.findViewById(R.id.groupRankRecycler));
        // The first group totals 5 and the second totals 4, so the first must appear and come
        // before the second. The rows list serves as the failure message.
        assertTrue(rows.toString(), rows.indexOf("前锋组") >= 0 && rows.indexOf("前锋组") < rows.indexOf("后卫组"));

        // Row 0 of the ranking is the higher-ranked group, so its detail must list the names of
        // both of its members.
        tapItem(rank.findViewById(R.id.groupRankRecycler), 0);
        Activity detail = openNext();
        assertTrue(listTexts(detail.findViewById(R.id.rankDetailRecycler)).containsAll(List.of("林小雨", "吴雨桐")));
    }

    /**
     * Sets ClassId to the elective's id, so the group counts for ELC02. Members are copied from
     * the varargs, and an existing group with the same id is replaced.
     */
    private void group(String id, String name, String... members) {
        ManageApi.StudentGroup g = new ManageApi.StudentGroup();
        g.Id = id;
        g.SchoolId = "SCH01";
        g.ClassId = "ELC02";
        g.Name = name;
        g.Members.addAll(List.of(members));
        server.store().studentGroups.put(id, g);
    }

    /**
     * Each score's Id is built from the student id, so a student gets one score. All scores share
     * one index, elective and teacher, and are stamped with the store's current time.
     */
    private void score(String studentId, double value) {
        ElectiveApi.Score s = new ElectiveApi.Score();
        s.Id = "ESC" + studentId;
        s.CurriculaId = "ELC02";
        s.MemberId = studentId;
        s.IndexId = "IDX0301";
        s.IndexName = "积极锻炼";
        s.Score = value;
        s.TeacherId = "TCH01";
        s.Time = Store.now();
        server.store().electiveScores.add(s);
    }
}
