package com.albevik.growthcompass4.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.albevik.growthcompass4.report.ui.reportCenter.EvaluateAnalysisByClassActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.ReportCenterActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.StudentAnalysisBySystemActivity;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import stubserver.PlanApi;

/** The report centre, opened from the home menu, with its classroom-analysis guard. */
@RunWith(RobolectricTestRunner.class)
public class ReportCenterTest extends HomeScreens {

    @Test
    public void reportCentreListsItsAnalysesAndOpensTheClassroomOne() {
        Activity centre = openReportCentre();
        assertEquals(ReportCenterActivity.class, centre.getClass());
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertEquals(List.of("课堂评价分析", "学生过程评价", "学生阶段评价", "学生榜单", "学生数据分析", "班级数据分析", "家校共育"),
                listTexts(list));

        tapItem(list, 0);
        Intent next = nextStarted();
        assertEquals(EvaluateAnalysisByClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("课堂评价分析", next.getStringExtra("titleStr"));
    }

    @Test
    public void classroomAnalysisNeedsAClassroomActivity() {
        // the school keeps no classroom (ModuleType 3) activity
        server.store().activities.values().removeIf(a -> a.ModuleType == 3);
        Activity centre = openReportCentre();

        tapItem(centre.findViewById(R.id.recyclerView), 0);
        assertEquals("未设置课堂评价活动!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * The classroom analysis takes the school's open process activity (ACT04) and its grade; a row per lesson
     * of the grade's classes, counting the students its teacher evaluated in the activity.
     */
    @Test
    public void classroomAnalysisTakesTheOpenActivityAndRowsAreTheLessons() {
        evaluation("EVC1", "TCH01", "STU001", "C0101").CourseId = "CRS01";
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 0);
        Activity analysis = openNext();
        waitFor(() -> "一年级".equals(text(analysis, R.id.tvFilter)));
        RecyclerView list = analysis.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // 一(1)班's 语文 with 王芳: 1 of its 4 students evaluated, 3 not
        assertEquals(List.of("一(1)班", "1", "", "3", "王芳", "4"), listTexts(list).subList(0, 6));
    }

    /** The stage analysis lists the school's stage (HDLX 2) process activities. */
    @Test
    public void stageAnalysisListsTheStageActivities() {
        Entities.Activity stage = new Entities.Activity();
        stage.Id = "ACT09";
        stage.SchoolId = "SCH01";
        stage.CodeOrId = "ACT09";
        stage.Name = "期末阶段评价";
        stage.ModuleType = 2;
        stage.HDLX = 2;
        server.store().activities.put(stage.Id, stage);
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 2);
        FragmentActivity actives = (FragmentActivity) openNext();
        idle();
        RecyclerView list = actives.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("家长互评", "期末阶段评价", "星级阶段评价"), listTexts(list));  // with the seed stage activities ACT08, ACT06
        // 星级阶段评价 (grade 1): nobody evaluated in its stage, so both classes show under 未完成
        tapItem(list, 2);
        RecyclerView classes = openNext().findViewById(R.id.recyclerView);
        waitFor(() -> listTexts(classes).contains("一(2)班"));
        assertTrue(listTexts(classes).contains("一(1)班"));
    }

    @Test
    public void processAnalysisCountsEvaluatedStudentsPerClass() {
        // the analysis is of the school's process activity ACT04
        Entities.Evaluation e = new Entities.Evaluation();
        e.Id = "EVR1";
        e.SchoolId = "SCH01";
        e.TermId = "TERM2026A";
        e.ActivityId = "ACT04";
        e.IndicatorId = "IDX09-01";
        e.EvaluatorId = "TCH01";
        e.MemberId = "STU005";
        e.ClassId = "C0102";
        e.Score = 1;
        e.Time = stubserver.Store.now();
        server.store().evaluations.put(e.Id, e);
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 1);
        Activity analysis = openNext();
        RecyclerView list = analysis.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 一(2)班: one of its three students was evaluated in ACT04 this term
        List<String> texts = listTexts(list);
        int row = texts.indexOf("一(2)班");
        assertEquals(List.of("一(2)班", "1", "2", "3"), texts.subList(row, row + 4));
    }

    /** ACT04 of self evaluation only: the first load already counts its self evaluations. */
    @Test
    public void processAnalysisFirstLoadTakesTheActivitysType() {
        server.store().activities.get("ACT04").ActiveType = 1;
        Entities.Evaluation e = evaluation("EVS1", "STU005", "STU005", "C0102");
        e.EvaluatorType = 3;
        e.HDXX = 1;
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 1);
        RecyclerView list = openNext().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> texts = listTexts(list);
        int row = texts.indexOf("一(2)班");
        assertEquals(List.of("一(2)班", "1", "2", "3"), texts.subList(row, row + 4));
    }

    @Test
    public void studentRankingListsTheGrowthSystems() {
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 3);
        Activity ranking = openNext();
        assertEquals(StudentAnalysisBySystemActivity.class, ranking.getClass());
        assertEquals(List.of("学生榜单分析", "综合榜", "品德之星", "学习之星"), texts(ranking.getWindow().getDecorView()));
    }

    @Test
    public void studentDataAnalysisRanksStudentsByScore() {
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 4);
        Activity analysis = openNext();
        RecyclerView list = analysis.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> texts = listTexts(list);
        assertEquals(List.of("一(1)班", "1", "8.0", "林小雨"), texts.subList(0, 4));
    }

    /** The class data analysis rates the classes of the growth system's first group; its quota stars the best. */
    @Test
    public void classDataAnalysisStarsTheBestClassOfTheGroup() {
        tapItem(openReportCentre().findViewById(R.id.recyclerView), 5);
        RecyclerView list = openNext().findViewById(R.id.recyclerView);
        waitFor(() -> listTexts(list).contains("是"));
        // 文明班级 (group 全校, grades 1 and 2, one star): 一(1)班 12, 二(1)班 5, 一(2)班 2
        List<String> texts = listTexts(list);
        assertEquals(List.of("一(1)班", "1", "12.0", "是", "二(1)班"), texts.subList(0, 5));
        assertEquals(texts.indexOf("是"), texts.lastIndexOf("是"));
    }

    @Test
    public void planAnalysisCountsCheckInsOfThePlanClasses() {
        // a check-in today on the seed's plan JXGY01 (一(1)班), in the week the analysis opens on
        PlanApi.CheckIn checkIn = new PlanApi.CheckIn();
        checkIn.Id = 1;
        checkIn.PlanId = "JXGY01";
        checkIn.StudentId = "STU001";
        checkIn.ClassId = "C0101";
        checkIn.YWCRQ = java.time.LocalDate.now().toString();
        server.store().planCheckIns.add(checkIn);

        tapItem(openReportCentre().findViewById(R.id.recyclerView), 6);
        Activity analysis = openNext();
        RecyclerView list = analysis.findViewById(R.id.recyclerView);
        waitFor(() -> listTexts(list).size() == 4);
        // 一(1)班: 1 check-in, 4 students, 3 of them without a check-in
        assertEquals(List.of("一(1)班", "1", "4", "3"), listTexts(list));
    }

    /** A score of 1 on IDX09-01 in ACT04 this term, given now, put in the store. */
    private Entities.Evaluation evaluation(String id, String evaluator, String member, String classId) {
        Entities.Evaluation e = new Entities.Evaluation();
        e.Id = id;
        e.SchoolId = "SCH01";
        e.TermId = "TERM2026A";
        e.ActivityId = "ACT04";
        e.IndicatorId = "IDX09-01";
        e.EvaluatorId = evaluator;
        e.MemberId = member;
        e.ClassId = classId;
        e.Score = 1;
        e.Time = stubserver.Store.now();
        server.store().evaluations.put(e.Id, e);
        return e;
    }

    private Activity openReportCentre() {
        return openMenu("ReportCenter");
    }
}
