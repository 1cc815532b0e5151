/*
 * Opens two growth report parts directly, with the extras a route would pass, after a teacher
 * login: the elective grade and the growth-plan shares. Each test first writes its data into the
 * stub server's store. open then builds the page, and the test waits for its list.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.ui.elective.ReportElectiveActivity;
import com.albevik.growthcompass4.quarerix.ui.plan.ReportPlanActivity;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ElectiveApi;
import stubserver.PlanApi;

/**
 * The elective part and the growth plan part of the growth report. Nothing in the app
 * opens these pages (ReportNavigator is unreached): they are opened as its routes would, after a
 * teacher's login.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthReportPartsTest extends GrowthReportScreens {

    /**
     * Logs in first, then builds the page with student, class and term extras and runs it through
     * create, start and resume; idle drains the main looper before the caller waits.
     */
    private Activity open(Class<? extends Activity> page) {
        loginTeacher();
        Intent intent = new Intent(app, page).putExtra("studentId", "STU001").putExtra("userId", "STU001")
                .putExtra("studentName", "林小雨").putExtra("classId", "C0101").putExtra("termId", "TERM2026A");
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theElectiveGradeIsTheShareOfTheBestScore() {
        // Two students take the course: STU003's 5 is the best score, against which STU001's 4 is
        // measured.
        sign("STU001", 4);
        sign("STU003", 5);
        Activity electives = open(ReportElectiveActivity.class);
        RecyclerView list = electives.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // 4 of the course's best 5 points: 80, 良好
        assertEquals("学期总评:\n 良好", text(electives, R.id.tvStudentScore));
        assertTrue(listTexts(list).contains("少儿书法"));
    }

    @Test
    public void aRunningPlanShowsTheSharesOfItsDays() {
        // the seed's daily plan JXGY01 of the class, due each day since 2026-08-31: three checked in on time, one late
        long due = ChronoUnit.DAYS.between(LocalDate.of(2026, 8, 31), LocalDate.now()) + 1;
        for (int i = 0; i < 4; i++) {
            PlanApi.CheckIn c = new PlanApi.CheckIn();
            c.Id = i + 1;
            c.PlanId = "JXGY01";
            c.StudentId = "STU001";
            // The first three are on time (WCZT 1) and the fourth is late (WCZT 2).
            c.WCZT = i < 3 ? 1 : 2;
            server.store().planCheckIns.add(c);
        }
        Activity plans = open(ReportPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<String> texts = listTexts(list);
        // Each share is count times 100 over the days due, rounded: with 10 days due, 3 on time
        // give 30% and 1 late gives 10%.
        assertTrue(texts.toString(), texts.containsAll(List.of("亲子阅读", "按时完成" + Math.round(300f / due) + "%",
                "延时时完成" + Math.round(100f / due) + "%")));
    }

    /**
     * Signs a student up for course ELC01 and stores a score for it; the ids come from the student
     * id, so each call adds distinct rows.
     */
    private void sign(String studentId, double score) {
        ElectiveApi.SignUp sign = new ElectiveApi.SignUp();
        sign.Id = "SU" + studentId;
        sign.CurriculaId = "ELC01";
        sign.StudentId = studentId;
        server.store().electiveSigns.add(sign);
        ElectiveApi.Score mark = new ElectiveApi.Score();
        mark.Id = "SC" + studentId;
        mark.CurriculaId = "ELC01";
        mark.MemberId = studentId;
        mark.Score = score;
        server.store().electiveScores.add(mark);
    }
}
