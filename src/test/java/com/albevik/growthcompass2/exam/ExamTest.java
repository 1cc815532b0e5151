/*
 * Covers the teacher's exam path: the ScoreManager menu opens the term's exam list, and its first
 * entry opens a grade's score table. The table has a row of course chips, with 全部 first, and a
 * result list of five texts per student. The two tests check how the totals are ranked and how a
 * course chip narrows the table. openExams is the start both tests share.
 */
package com.albevik.growthcompass2.exam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;


import com.albevik.growthcompass2.exam.ui.ExamListActivity;
import com.albevik.growthcompass2.exam.ui.ExamResultActivity;
import com.albevik.growthcompass2.ModuleScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher browses the term's exams and reads a grade's score table. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends ModuleScreens {

    private Activity openExams() {
        return openMenu("ScoreManager");
    }

    @Test
    public void aGradeScoreTableRanksTheTotals() {
        Activity exams = openExams();
        assertEquals(ExamListActivity.class, exams.getClass());
        RecyclerView list = exams.findViewById(R.id.recyclerView);
        // only the current term's exam; grade 1 tests 语文 and 数学
        assertEquals(List.of("期中考试", "一年级: 语文、数学\n二年级: 语文、数学、英语"), listTexts(list));
        tapItem(list, 0);
        Activity table = openNext();
        assertEquals(ExamResultActivity.class, table.getClass());
        assertEquals("一年级", text(table, R.id.tvGrade));
        assertEquals(List.of("全部", "语文", "数学"), listTexts(table.findViewById(R.id.courseRecycler)));
        // Each student gives five texts: name, student number, score, and two ranks. So subList(0,
        // 10) covers exactly the first two students.
        List<String> rows = listTexts(table.findViewById(R.id.examResultRecycler));
        // 陈子豪 90+98 leads his classmate 林小雨 95+88; a student without scores comes last
        assertEquals(List.of("陈子豪", "2026010102", "188", "1", "1", "林小雨", "2026010101", "183", "2", "2"), rows.subList(0, 10));
        // The third-last text is the score place of the last row, with two ranks after it, so a
        // student without scores shows 暂无成绩 there and is ranked last.
        assertEquals("暂无成绩", rows.get(rows.size() - 3));
    }

    @Test
    public void aCourseChipShowsThatCourseOnly() {
        Activity exams = openExams();
        tapItem(exams.findViewById(R.id.recyclerView), 0);
        Activity table = openNext();
        // Chip index 1 is 语文 because index 0 is 全部; the table then shows only that course's score
        // and ranks by it alone.
        tapItem(table.findViewById(R.id.courseRecycler), 1);
        List<String> rows = listTexts(table.findViewById(R.id.examResultRecycler));
        // 语文: 林小雨 95 is first in grade and class
        assertEquals(List.of("林小雨", "2026010101", "95", "1", "1"), rows.subList(0, 5));
    }
}
