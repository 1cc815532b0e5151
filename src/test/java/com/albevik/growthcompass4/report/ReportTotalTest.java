/*
 * Robolectric tests of the star, subject-activity, total-score, activity-summary and star-level
 * reports, reached from the 评价报告 menu, from a member page's button or directly through
 * ReportRouter. Each test adds its own evaluations to the stub store through record, then waits
 * for the report's list or table to fill and compares its flattened texts. Expected numbers are
 * the seed's evaluations plus the recorded ones, as worked in each test's comments. A table's
 * texts come as one flat list, so cells are found by their offset from a student's name.
 */
package com.albevik.growthcompass4.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ReportRouter;

import com.albevik.base.widget.EvaluateBottomView;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;
import com.albevik.growthcompass4.report.ui.star.ReportPersonalListActivity;
import com.albevik.growthcompass4.report.ui.subject.ClassSubjectActiveActivity;
import com.albevik.growthcompass4.report.ui.total.PersonalTotalScoreActivity;
import com.albevik.growthcompass4.report.ui.totalForm.TotalFormListFragment;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Entities;
import stubserver.Store;

/** The star, subject-activity, total-score and activity-summary reports over the stored evaluations. */
@RunWith(RobolectricTestRunner.class)
public class ReportTotalTest extends HomeScreens {

    /**
     * The term every record is filed under; ReportRouter is given it too.
     */
    private static final String TERM = "TERM2026A";

    /** 评价报告 → 主活动报表 (report model 11 on ACT01); each student's row sums the evaluations of the activity. */
    @Test
    public void classSubjectReportTotalsEachStudent() {
        // Adds 3 for 刘思琪 in ACT01.
        record("R1", "STU003", "C0101", "ACT01", "IDX0101", 3);
        Activity report = openMenuByName("评价报告", "主活动报表");
        assertEquals(ClassSubjectActiveActivity.class, report.getClass());
        RecyclerView list = report.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // seed: 林小雨 1+2+3+1, 孙宇航 1+2+1, 陈子豪 2-1, 吴雨桐 1; recorded: 刘思琪 3
        List<String> texts = listTexts(list);
        // Rows read name, position, total; 刘思琪's 3.0 comes third.
        assertEquals(List.of("林小雨", "1", "7.0", "孙宇航", "2", "4.0", "刘思琪", "3", "3.0"), texts.subList(0, 9));
    }

    /** ReportRouter type 6; the class's students ranked by their summed scores. */
    @Test
    public void starReportRanksTheClassStudents() {
        openHome();
        record("R7", "STU003", "C0101", "ACT01", "IDX0101", 3);
        // Opens the type 6 report without a menu, for ACT01 in class C0101 named 一(1)班.
        ReportRouter.openStarClassReport(TERM, "ACT01", "ACT01", "C0101", "一(1)班", null, 0, 1, null);
        Activity report = openNext();
        RecyclerView list = report.findViewById(R.id.starRecycler);
        // Four rows, one for each student of 一(1)班.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // 林小雨 1+2+3+1, 刘思琪 3 (recorded), 陈子豪 2-1, 黄俊杰 none
        List<String> texts = listTexts(list);
        int first = texts.indexOf("林小雨");
        int second = texts.indexOf("刘思琪");
        // 林小雨 comes before 刘思琪 with 7.0 between them, so 7.0 is her total.
        assertTrue(texts.toString(), first < second && texts.subList(first, second).contains("7.0"));
        assertTrue(second < texts.indexOf("陈子豪"));
    }

    /** The 报表 button of a stage activity's member page opens its star report; a row the stars of the class's students in the stage, one column per indicator. */
    @Test
    public void starReportRowOpensTheClassStageStars() {
        openHome();
        record("R9", "STU003", "C0101", "ACT06", "IDX0401", 3);
        // StageId files the record in stage STG0601, so it counts in the class's stage stars.
        server.store().evaluations.get("R9").StageId = "STG0601";
        FragmentActivity active = (FragmentActivity) tapMenu("ACT06");
        // The member fragment is loaded into active_container asynchronously.
        waitFor(() -> active.getSupportFragmentManager().findFragmentById(R.id.active_container) instanceof EvaluateMemberFragment);
        EvaluateBottomView bottom = active.getSupportFragmentManager().findFragmentById(R.id.active_container).requireView()
                .findViewById(R.id.bottomView);
        // The 报表 button is located by its button type, 9, and then fired as a menu action.
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(9), 0);
        RecyclerView list = openNext().findViewById(R.id.starRecycler);
        waitFor(() -> listTexts(list).contains("刘思琪"));
        tapItem(list, 0);
        Activity stars = openNext();
        assertEquals(ReportPersonalListActivity.class, stars.getClass());
        waitFor(() -> texts(stars.findViewById(R.id.excelPanel)).contains("刘思琪"));
        List<String> table = texts(stars.findViewById(R.id.excelPanel));
        assertTrue(table.containsAll(List.of("林小雨", "陈子豪", "黄俊杰")));
        // a column per indicator of ACT06; 刘思琪's row shows her 3 stars of 阅读之星
        assertEquals(table.toString(), List.of("姓名", "阅读之星", "劳动之星"), table.subList(0, 3));
        int row = table.indexOf("刘思琪");
        // 刘思琪 has 3 under 阅读之星 and 0 under 劳动之星.
        assertEquals(List.of("3", "0"), table.subList(row + 1, row + 3));
    }

    /** 评价报告 → 个人总分表 (report model 12 on ACT04), a class; the names x indicators table with each student's total. */
    @Test
    public void totalScoreTableSumsPerIndicator() {
        // 林小雨 gets 2 + 1 = 3 and 陈子豪 gets 1, all under the one parent 班级常规.
        record("R3", "STU001", "C0101", "ACT04", "IDX09-01", 2);
        record("R4", "STU001", "C0101", "ACT04", "IDX09-02", 1);
        record("R5", "STU002", "C0101", "ACT04", "IDX09-01", 1);
        Activity report = openForClass("个人总分表");
        assertEquals(PersonalTotalScoreActivity.class, report.getClass());
        waitFor(() -> texts(report.findViewById(R.id.excelPanel)).contains("林小雨"));
        List<String> table = texts(report.findViewById(R.id.excelPanel));
        // one column for the indicators' parent 班级常规; 林小雨 2+1 ranks before 陈子豪 1
        assertEquals(List.of("名称", "班级常规", "总分"), table.subList(0, 3));
        assertTrue(table.toString(), table.indexOf("林小雨") < table.indexOf("陈子豪") && table.contains("3"));
    }

    /** 评价报告 → 活动数据汇总 (ActivityDataAll); pick a class, its students ranked by the term's scores. */
    @Test
    public void activitySummaryRanksTheClassStudents() {
        // Adds 6 for 黄俊杰 (STU004) in ACT01.
        record("R6", "STU004", "C0101", "ACT01", "IDX0101", 6);
        FragmentActivity summary = (FragmentActivity) openMenuByName("评价报告", "活动数据汇总");
        // The container first holds the class picker. Tapping a class replaces it with
        // TotalFormListFragment, which is why the container is looked up again after idle.
        Fragment picker = summary.getSupportFragmentManager().findFragmentById(R.id.totalFormContainer);
        RecyclerView classes = picker.getView().findViewById(R.id.classRecycler);
        tapItem(classes, position(classes, "一(1)班"));
        idle();
        Fragment form = summary.getSupportFragmentManager().findFragmentById(R.id.totalFormContainer);
        assertTrue(form instanceof TotalFormListFragment);
        RecyclerView list = form.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // 林小雨 1+2+3+1 (+1 at home), 黄俊杰 6, 陈子豪 2-1, 刘思琪 0
        assertEquals(List.of("林小雨", "1", "8", "黄俊杰", "2", "6"), listTexts(list).subList(0, 6));
        // the detail table: one row per student, in the list's order
        tapItem(list, 0);
        Activity detail = openNext();
        waitFor(() -> texts(detail.findViewById(R.id.excelPanel)).contains("林小雨"));
        List<String> table = texts(detail.findViewById(R.id.excelPanel));
        // In the detail table the cell before each name is the student's position from the list.
        assertEquals(table.toString(), "2", table.get(table.indexOf("黄俊杰") - 1));
        assertEquals(table.toString(), "1", table.get(table.indexOf("林小雨") - 1));
    }

    /** Two activities of one name each keep their own column title in the detail table. */
    @Test
    public void activitySummaryDetailTitlesActivitiesOfOneName() {
        // Renaming ACT02 makes two activities share the name 课堂表现.
        server.store().activities.get("ACT02").Name = "课堂表现";
        FragmentActivity summary = (FragmentActivity) openMenuByName("评价报告", "活动数据汇总");
        Fragment picker = summary.getSupportFragmentManager().findFragmentById(R.id.totalFormContainer);
        RecyclerView classes = picker.getView().findViewById(R.id.classRecycler);
        tapItem(classes, position(classes, "一(1)班"));
        idle();
        Fragment form = summary.getSupportFragmentManager().findFragmentById(R.id.totalFormContainer);
        RecyclerView list = form.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tapItem(list, 0);
        Activity detail = openNext();
        waitFor(() -> texts(detail.findViewById(R.id.excelPanel)).contains("林小雨"));
        List<String> table = texts(detail.findViewById(R.id.excelPanel));
        // Each of the two activities keeps its own column titled 课堂表现, so the title appears twice.
        assertEquals(table.toString(), 2, java.util.Collections.frequency(table, "课堂表现"));
    }

    /** 评价报告 → 星级统计 (report model 4 on ACT01); members counted per promotion level, then the detail of each member's level. */
    @Test
    public void starTotalsCountMembersPerLevel() {
        // 刘思琪's 6 lifts her to 二星.
        record("R8", "STU003", "C0101", "ACT01", "IDX0101", 6);
        Activity totals = openMenuByName("评价报告", "星级统计");
        RecyclerView list = totals.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // whole school: 孙宇航 4 (一星 from 2), 林小雨 7, 刘思琪 6 (二星 from 5), the others below 2
        List<String> texts = listTexts(list);
        // Cells 2 to 5: one member at 一星 and two at 二星.
        assertEquals(texts.toString(), List.of("1人", "一星", "2人", "二星"), texts.subList(2, 6));
        // indexName opens the detail of each member's level.
        totals.findViewById(R.id.indexName).performClick();
        Activity detail = openNext();
        RecyclerView rows = detail.findViewById(R.id.starTotalRecycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> people = listTexts(rows);
        // A member's level is the second cell before their name.
        assertEquals(people.toString(), "二星", people.get(people.indexOf("刘思琪") - 2));
    }

    /** One submission of now, as SaveUserEvalutionContent keeps it. */
    private void record(String id, String student, String classId, String activity, String indicator, double score) {
        // Writes straight into the store and bypasses the endpoint. The BatchId "B-" + id gives
        // each record its own batch, and Time is now, in TERM.
        Entities.Evaluation e = new Entities.Evaluation();
        e.Id = id;
        e.SchoolId = "SCH01";
        e.TermId = TERM;
        e.ActivityId = activity;
        e.IndicatorId = indicator;
        e.EvaluatorId = "TCH01";
        e.MemberId = student;
        e.ClassId = classId;
        e.Score = score;
        e.BatchId = "B-" + id;
        e.Time = Store.now();
        server.store().evaluations.put(e.Id, e);
    }
}
