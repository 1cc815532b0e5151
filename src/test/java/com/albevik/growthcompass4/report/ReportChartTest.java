/*
 * Robolectric tests of the teacher's class and group reports of ACT04. Each test logs in as a
 * teacher, writes evaluations through the stub server's HTTP save endpoint and then opens a report
 * from the 评价报告 menus, mostly for one class. Because evaluate posts with the logged-in user's
 * token, loginTeacher has to run first. Evaluations are stamped with the current time, and tests
 * that need another period rewrite the stored Time afterwards. Screens load their data
 * asynchronously, so every check waits for a list or chart to fill before reading it.
 */
package com.albevik.growthcompass4.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.report.ui.classes.ReportClassePersonalCountOrTimeActivity;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesChartActivity;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesPersonalRankActivity;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesTotalActivity;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesTotalDetailActivity;
import com.albevik.growthcompass4.report.ui.group.ReportGroupRankActivity;
import com.albevik.grwothcompass4.home.HomeScreens;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Entities;

/** The class and group reports of the seed activity ACT04 from the teacher's 评价报告 menus, over evaluations recorded now. */
@RunWith(RobolectricTestRunner.class)
public class ReportChartTest extends HomeScreens {

    /** 班级图表 (report model 3) of a class; the ring's centre sums the class's scores of this week. */
    @Test
    public void classChartTotalsTheWeeksScores() throws Exception {
        loginTeacher();
        // The class total is 3 + (−1) = 2; STU005's 2 is in another class and is left out.
        evaluate("STU003", "IDX09-01", 3);
        evaluate("STU004", "IDX09-02", -1);
        evaluate("STU005", "IDX09-01", 2); // another class
        Activity chart = openForClass("班级图表");
        assertEquals(ReportClassesChartActivity.class, chart.getClass());
        PieChart pie = chart.findViewById(R.id.classesPieChart);
        // The centre text stays empty until the data arrives.
        waitFor(() -> pie.getCenterText().length() > 0);
        assertEquals("2.0\n总分", pie.getCenterText().toString());
        // one pie per parent indicator: 班级常规 with 按时到校 and 乱扔垃圾
        RecyclerView pies = chart.findViewById(R.id.classesChartRecycler);
        waitFor(() -> pies.getAdapter().getItemCount() == 1);
    }

    /** The chart's pie opens the students' ranking of the class, an indicator's slice its 时间 and 次数 tabs. */
    @Test
    public void chartOpensTheStudentRanking() throws Exception {
        loginTeacher();
        // 刘思琪 gets 3 in one evaluation and 林小雨 gets 1 + 1 = 2 in two, which gives the ranking
        // order checked below.
        evaluate("STU003", "IDX09-01", 3);
        evaluate("STU001", "IDX09-01", 1);
        evaluate("STU001", "IDX09-01", 1);
        Activity chart = openForClass("班级图表");
        chart.findViewById(R.id.classesPieView).performClick();
        Activity rank = openNext();
        assertEquals(ReportClassesPersonalRankActivity.class, rank.getClass());
        RecyclerView list = rank.findViewById(R.id.classesRankRecycler);
        // Four rows, one for each of the class's students, including those with no evaluation.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("刘思琪", "#", "3.0", "林小雨", "#", "2.0"), listTexts(list).subList(0, 6));

        RecyclerView pies = chart.findViewById(R.id.classesChartRecycler);
        // Called only for its side effect: after it, position 0 has a view holder that can be
        // reached.
        listTexts(pies);
        ((PieChart) pies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.groupPieChart)).highlightValue(0, 0, true);
        Activity tabs = openNext();
        assertEquals(ReportClassePersonalCountOrTimeActivity.class, tabs.getClass());
        RecyclerView rows = tabs.findViewById(R.id.recyclerView);
        // 时间: one row per evaluation; 次数: one row per student
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        ((TabLayout) tabs.findViewById(R.id.countTimeTab)).getTabAt(1).select();
        // 次数 groups the rows by student: 林小雨 twice and 刘思琪 once, so two rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(listTexts(rows).containsAll(List.of("林小雨", "2次", "刘思琪", "1次")));
    }

    /** 班级总分表 (report model 8), the classes' total scores of the term; 班级总分明细 (9), a class's records. */
    @Test
    public void classTotalsSumEachClass() throws Exception {
        loginTeacher();
        // 4 for 一(1)班 through STU001, and 1 for 一(2)班 through STU005.
        evaluate("STU001", "IDX09-01", 4);
        evaluate("STU005", "IDX09-01", 1);
        Activity report = openMenuByName("评价报告", "班级总分表");
        assertEquals(ReportClassesTotalActivity.class, report.getClass());
        RecyclerView list = report.findViewById(R.id.classesTotalRecycler);
        waitFor(() -> listTexts(list).contains("4.0"));
        List<String> rows = listTexts(list);
        // A class's total is the second cell after its name.
        assertEquals("4.0", rows.get(rows.indexOf("一(1)班") + 2));
        assertEquals("1.0", rows.get(rows.indexOf("一(2)班") + 2));

        Activity detail = openForClass("班级总分明细");
        assertEquals(ReportClassesTotalDetailActivity.class, detail.getClass());
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        // 一(1)班's one record, under its indicator's parent
        assertEquals(List.of("班级常规", "+4.0", "按时到校"), listTexts(records).subList(1, 4));
    }

    /** 小组排行 (report model 2) of a class; its groups ranked by their members' scores. */
    @Test
    public void groupRankSumsTheMembersScores() throws Exception {
        loginTeacher();
        // 星星组 gets 2 + 1 = 3. STU003's 5 belongs to no group, so only one group row appears.
        evaluate("STU001", "IDX09-01", 2);
        evaluate("STU002", "IDX09-01", 1);
        evaluate("STU003", "IDX09-01", 5); // in no group
        Activity rank = openForClass("小组排行");
        assertEquals(ReportGroupRankActivity.class, rank.getClass());
        RecyclerView list = rank.findViewById(R.id.groupRankRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(listTexts(list).toString(), listTexts(list).containsAll(List.of("星星组", "3.0")));
    }

    /** An indicator group of seven pies its six largest indicators and 其他 with the rest. */
    @Test
    public void classChartPiesTheSeventhIndicatorAsOther() throws Exception {
        loginTeacher();
        // Seven new indicators, IDX09-91 to IDX09-97, all under IDX09, each scored 1 for STU001.
        for (int i = 1; i <= 7; i++) {
            Entities.Indicator indicator = new Entities.Indicator();
            indicator.Id = "IDX09-9" + i;
            indicator.SchoolId = "SCH01";
            indicator.Name = "指标" + i;
            indicator.ParentId = "IDX09";
            server.store().indicators.put(indicator.Id, indicator);
            evaluate("STU001", indicator.Id, 1);
        }
        Activity chart = openForClass("班级图表");
        RecyclerView pies = chart.findViewById(R.id.classesChartRecycler);
        waitFor(() -> pies.getAdapter().getItemCount() == 1);
        listTexts(pies);
        PieChart pie = pies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.groupPieChart);
        // Six indicator slices plus 其他 make 7 entries. The seventh entry, at index 6, holds the
        // one indicator left over.
        assertEquals(7, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("其他:1人", pie.getData().getDataSetByIndex(0).getEntryForIndex(6).getLabel());
    }

    /** The chart's 学期 option totals the class's scores of the whole term. */
    @Test
    public void classChartTermOptionTotalsTheTerm() throws Exception {
        loginTeacher();
        evaluate("STU003", "IDX09-01", 3);
        evaluate("STU004", "IDX09-01", 2);
        // Keeps the date part of the term's BeginTime, moving STU004's record out of this week but
        // leaving it inside the term.
        String termDay = server.store().terms.get("TERM2026A").BeginTime.substring(0, 10) + " 09:00:00";
        server.store().evaluations.values().stream().filter(e -> "STU004".equals(e.MemberId) && "ACT04".equals(e.ActivityId))
                .forEach(e -> e.Time = termDay);
        Activity chart = openForClass("班级图表");
        PieChart pie = chart.findViewById(R.id.classesPieChart);
        waitFor(() -> pie.getCenterText().length() > 0);
        // The week option counts only STU003's 3; the term option counts 3 + 2 = 5.
        assertEquals("3.0\n总分", pie.getCenterText().toString());
        chart.findViewById(R.id.peroidTerm).performClick();
        waitFor(() -> "5.0\n总分".equals(pie.getCenterText().toString()));
    }

    /** A student's records from the ranking; a later row's 查看签名 opens its one signature. */
    @Test
    public void laterRecordOpensItsSignature() throws Exception {
        loginTeacher();
        evaluate("STU001", "IDX09-01", 1);
        evaluate("STU001", "IDX09-02", -1);
        server.store().evaluations.values().stream().filter(e -> "STU001".equals(e.MemberId) && "ACT04".equals(e.ActivityId))
                .forEach(e -> e.Signature = "sign/qm.png");
        Activity chart = openForClass("班级图表");
        chart.findViewById(R.id.classesPieView).performClick();
        RecyclerView rank = openNext().findViewById(R.id.classesRankRecycler);
        waitFor(() -> rank.getAdapter().getItemCount() > 0);
        // The row is found by the student's name, not by rank.
        tapItem(rank, position(rank, "林小雨"));
        RecyclerView records = openNext().findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        listTexts(records);
        // Row 1 is the later of the two records.
        records.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSign).performClick();
        Activity gallery = openNext();
        // The gallery counter 1 / 1 shows that it holds a single image.
        assertTrue(texts(gallery.getWindow().getDecorView()).toString(), texts(gallery.getWindow().getDecorView()).contains("1 / 1"));
    }

    /** One evaluation through the server's own write endpoint, by the logged-in teacher. */
    private void evaluate(String student, String indicator, double score) throws Exception {
        // The class is taken from the stored student, so the post matches the student's class.
        String classId = server.store().students.get(student).ClassId;
        // The JSON is built by hand, and the score is printed by Java's double formatting, for
        // example 3.0 or -1.0.
        String body = "{\"SchoolId\":\"SCH01\",\"EvationId\":\"ACT04\",\"ClassId\":\"" + classId + "\","
                + "\"CollegePeopleList\":[{\"CollegePeopleId\":\"" + student + "\"}],"
                + "\"EalvtionindexList\":[{\"Id\":\"" + indicator + "\",\"Score\":" + score + "}]}";
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "v1/evaluationactivity/SaveUserEvalutionContent").openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        // Needs a logged-in user, which is why every test calls loginTeacher before evaluate.
        call.setRequestProperty("token", Commons.Companion.getInstance().getUserBean().getToken());
        try (OutputStream out = call.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request; the reply must contain "Code":0, or the
        // assertion fails and shows the reply.
        String reply = new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"Code\":0"));
    }
}
