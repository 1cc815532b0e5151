/*
 * Robolectric tests drive the home report screens against the stub server's store. Each test may
 * first seed or change store data, then opens a screen from a home rank tile or card and compares
 * its texts, chart values or started intents with counts that follow from that data. Navigation
 * runs through the inherited helpers: a tap is followed by openNext to get the started activity,
 * and popupList reads the latest popup for filter choices. Evaluations added through addEvaluation
 * always belong to school SCH01, term TERM2026A and grade G01 with score 1, so each call shifts
 * the expected weekly and term totals.
 */
package com.albevik.grwothcompass4.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.RoundProgressBar;
import com.albevik.grwothcompass4.home.ui.comprehensive.CompositeReportByClassActivity;
import com.albevik.grwothcompass4.home.ui.comprehensive.CompositeReportByClassCountDetailActivity;
import com.albevik.grwothcompass4.home.ui.comprehensive.ComprehensiveReportActivity;
import com.albevik.grwothcompass4.home.ui.comprehensive.TeacherReportActivity;
import com.albevik.grwothcompass4.home.ui.number_of_evaluations.NumberOfEvaluationsActivity;
import com.albevik.grwothcompass4.home.ui.student_class_rank.StudentOrClassRankActivity;
import com.albevik.grwothcompass4.home.ui.student_class_rank.SystemRuleActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import stubserver.Store;

/** Rankings, teacher report, comprehensive and class / personal analysis, the evaluation volume. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends HomeScreens {

    @Test
    public void studentRankingFollowsTheChosenPeriod() {
        // Tile 0 is the student ranking; the index counts texts of the tile list, which
        // openRankTile turns into an adapter position.
        Activity ranks = openRankTile(0);
        assertEquals(StudentOrClassRankActivity.class, ranks.getClass());
        RecyclerView list = ranks.findViewById(R.id.recyclerView);
        // Only the first five texts are compared: rank, name and class of the top row, then two
        // X-prefixed values.
        assertEquals(List.of("1", "林小雨", "一(1)班", "X2", "X1"), listTexts(list).subList(0, 5));

        // October only: 陈子豪's 乐于助人 earns a star, 林小雨's October score earns none
        ranks.findViewById(R.id.llCount).performClick();
        // popupList needs the popup opened by llCount to be the latest one. Once a period is
        // chosen the X values are gone, so the fourth text is already the next row's rank "2".
        tapItem(popupList(), 1);
        // a chosen period hides the star counts
        assertEquals(List.of("1", "陈子豪", "一(1)班", "2", "林小雨"), listTexts(list).subList(0, 5));
    }

    @Test
    public void classRankingAndTheRulesOfAGrowthSystem() {
        // Each class row gives three texts (rank, class, X value), so two classes give six.
        Activity ranks = openRankTile(2);
        assertEquals(List.of("1", "一(1)班", "X1", "2", "一(2)班", "X0"), texts(ranks.findViewById(R.id.recyclerView)));

        TabLayout systems = ranks.findViewById(R.id.tablayout);
        systems.getTabAt(1).select();
        // Idling lets the remark follow the newly selected system before it is read.
        idle();
        assertEquals("文明班级:一星(班级得分满3分),二星(班级得分满8分);", text(ranks, R.id.tvRemark));
        ranks.findViewById(R.id.tvRemark).performClick();
        Activity rules = openNext();
        assertEquals(SystemRuleActivity.class, rules.getClass());
        // a class system is explained by its basic and its advanced picture
        assertEquals(List.of("文明班级:", "基础", "无", "文明班级:", "晋级", "无"), listTexts(rules.findViewById(R.id.ruleRecycler)));
    }

    @Test
    public void rankingWithoutPeriodsSaysThereIsNothingToFilter() {
        // With rankPeriods emptied the filter has no choices, so the tap below must end in a toast
        // and not a popup.
        server.store().rankPeriods.clear();
        Activity ranks = openRankTile(0);

        ranks.findViewById(R.id.llCount).performClick();

        assertEquals("无可筛选条件!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherReportCountsThisWeeksEvaluations() {
        // Timed now, this evaluation by TCH01 falls in the current week that the report counts.
        addEvaluation("EVW1", "TCH01", 1, "STU003", "C0101", Store.now());

        Activity report = openRankTile(5);
        assertEquals(TeacherReportActivity.class, report.getClass());
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        assertEquals(List.of("本周贡献度", "打败了4位教师", "本周未评课堂", "期待你的关注!", "本周班上学生被评", "超越了2个班级",
                "本周学生在课堂表现上获得", "去看看", "你在荣誉管理里有1个奖项需要去审核", "去看看"), listTexts(rows));
        // Measuring at exactly 1080 px wide and at most 4000 px high sizes the list before the
        // holder at position 0 is read. The centre text "1" matches the single evaluation added
        // above.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        assertEquals("1", ((RoundProgressBar) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_teacher_report_left_progress)).getCenterText());
    }

    @Test
    public void teacherReportOpensBeforeTheFirstWeekOfTheTerm() {
        // The term now begins 86,400,000 ms (one day) after the present, so today lies before its
        // first week. The test only checks that the report still opens.
        server.store().terms.get("TERM2026A").BeginTime = Store.format(new Date(System.currentTimeMillis() + 86_400_000L));

        Activity report = openRankTile(5);

        assertEquals(TeacherReportActivity.class, report.getClass());
    }

    @Test
    public void comprehensiveReportLeadsToTheClassAnalysis() {
        // Tile 4 is the comprehensive report, which names the top student and the top class.
        Activity top = openRankTile(4);
        assertEquals(ComprehensiveReportActivity.class, top.getClass());
        assertEquals("林小雨", text(top, R.id.tvStudentOne));
        assertEquals("一(1)班", text(top, R.id.tvClassTopOne));

        top.findViewById(R.id.ivClass).performClick();
        Activity classes = openNext();
        assertEquals(CompositeReportByClassActivity.class, classes.getClass());
        BarChart counts = classes.findViewById(R.id.countChart);
        // The first bar, 9, is the total that the detail table below splits as 6 + 2 + 1.
        assertEquals(9f, counts.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(2f, counts.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);

        classes.findViewById(R.id.cardCount).performClick();
        Activity detail = openNext();
        assertEquals(CompositeReportByClassCountDetailActivity.class, detail.getClass());
        // Table texts run five per row: the header, then each class followed by its counts.
        List<String> table = texts(detail.findViewById(R.id.excelPanel));
        assertEquals(List.of("班级", "评价总量", "课堂表现", "班级评比", "家庭表现"), table.subList(0, 5));
        // The row is found by the class name, so the order of classes in the table does not
        // matter.
        int row = table.indexOf("一(1)班");
        assertEquals(List.of("一(1)班", "9", "6", "2", "1"), table.subList(row, row + 5));
    }

    @Test
    public void personalAnalysisListsTheStudentsOfTheChosenClass() {
        Activity top = openRankTile(4);
        top.findViewById(R.id.ivStudent).performClick();
        Activity pick = openNext();
        RecyclerView classes = pick.findViewById(R.id.recyclerView);
        tapItem(classes, position(classes, "一(1)班"));
        // The intent is read before it is opened so that its classId extra can be checked.
        Intent byStudent = nextStarted();
        assertEquals("C0101", byStudent.getStringExtra("classId"));

        Activity students = open(byStudent);
        assertEquals(List.of("陈子豪", "黄俊杰", "林小雨", "刘思琪"), texts(students.findViewById(R.id.recyclerView)));
    }

    @Test
    public void evaluationVolumeOfTheWeekAndOfTheTerm() {
        // One teacher evaluation (type 1, ACT01) and one parent evaluation (type 2, ACT03), both
        // timed now, give a weekly total of 2 = 1 + 1.
        addEvaluation("EVW1", "TCH02", 1, "STU005", "C0102", Store.now());
        addEvaluation("EVW2", "PAR01", 2, "STU001", "C0101", Store.now());
        openHome().getView().findViewById(R.id.evaluationCard).performClick();
        Activity volume = openNext();
        assertEquals(NumberOfEvaluationsActivity.class, volume.getClass());
        assertEquals("本周共评价2次，其中老师评价1次，家长评价1次", text(volume, R.id.evalutionNumberDescription));
        // the pie holds the week's evaluations, one slice per activity
        PieChart pie = volume.findViewById(R.id.evalutionNumberPieChart);
        // Two evaluations of score 1 in two activities sum to 2 across the slices.
        assertEquals(2f, pie.getData().getYValueSum(), 0f);

        volume.findViewById(R.id.llPeroid).performClick();
        tapItem(popupList(), 1);
        // After entry 1 of the period popup is chosen, the term totals also count the seeded store
        // data: 17 = 14 teacher + 3 parent.
        assertEquals("本期共评价17次，其中老师评价14次，家长评价3次", text(volume, R.id.evalutionNumberDescription));
    }

    @Test
    public void aGradeWithoutClassesLeavesNoClassScoresOfTheGradeBefore() {
        Entities.Org grade = new Entities.Org();
        grade.Id = "G03";
        grade.SchoolId = "SCH01";
        grade.Name = "三年级";
        grade.Hierarchy = 1;
        grade.GradeNumber = 3;
        grade.Number = 3;
        // The grade is stored under its Id, and no class names G03.
        server.store().orgs.put(grade.Id, grade);
        Activity top = openRankTile(4);
        top.findViewById(R.id.ivClass).performClick();
        Activity classes = openNext();
        BarChart scores = classes.findViewById(R.id.pandectChart);
        // Before the switch, the score chart holds two entries.
        assertEquals(2, scores.getData().getDataSetByIndex(0).getEntryCount());

        classes.findViewById(R.id.tvGrade).performClick();
        RecyclerView grades = popupList();
        tapItem(grades, position(grades, "三年级"));
        idle();

        // Choosing a grade without classes must clear the chart data instead of keeping the
        // previous grade's two entries.
        assertEquals(null, scores.getData());
    }

    /** Opens the home rank tile at a position (0 个人榜, 2 班级榜, 4 综合报表, 5 我的报告 in texts order). */
    private Activity openRankTile(int textIndex) {
        // Labels are read by text index but tapped by adapter position, and the label links the
        // two.
        RecyclerView tiles = recycler(openHome().getView(), R.id.rankRecycler);
        String label = texts(tiles).get(textIndex);
        tapItem(tiles, position(tiles, label));
        return openNext();
    }

    private static RecyclerView popupList() {
        // Reads the most recent PopupWindow that Robolectric recorded for the application, so a
        // popup must have been shown first.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.recyclerView);
    }

    private void addEvaluation(String id, String evaluator, int evaluatorType, String student, String classId, String time) {
        Entities.Evaluation e = new Entities.Evaluation();
        e.Id = id;
        e.SchoolId = "SCH01";
        e.TermId = "TERM2026A";
        // Type 2 maps to ACT03 and every other type maps to ACT01, so teacher and parent
        // evaluations fall into different activities.
        e.ActivityId = evaluatorType == 2 ? "ACT03" : "ACT01";
        e.IndicatorId = "IDX0101";
        e.EvaluatorId = evaluator;
        e.EvaluatorType = evaluatorType;
        e.MemberId = student;
        e.ClassId = classId;
        e.GradeId = "G01";
        e.Score = 1;
        e.Time = time;
        // Evaluations are keyed by Id, so reusing an id replaces the earlier one.
        server.store().evaluations.put(e.Id, e);
    }
}
