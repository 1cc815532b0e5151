/*
 * Checks the parent app's exam path. After the parent login, the ScoreManager menu opens the
 * parent exam list. Its first entry opens the child's result screen, which lists each course with
 * its score and shows the comparison chart.
 */
package com.albevik.growthcompass2.exam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass2.exam.ui.parent.ExamListByParentActivity;
import com.albevik.growthcompass2.exam.ui.parent.ExamResultByStudentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.ParentAppRunner;

/** A parent (parent app) reads the child's exam results beside the class and grade averages. */
@RunWith(ParentAppRunner.class)
public class ExamParentTest extends ModuleScreens {

    @Test
    public void myResultsPerCourse() {
        loginParent();
        Activity exams = tapMenu("ScoreManager");
        assertEquals(ExamListByParentActivity.class, exams.getClass());
        // The parent list is found under examRecycler, an id of its own, not the recyclerView id
        // that the teacher's list uses.
        RecyclerView list = exams.findViewById(R.id.examRecycler);
        // the current term's exam, its entry closed
        assertEquals("期中考试", listTexts(list).get(0));
        tapItem(list, 0);
        Activity results = openNext();
        assertEquals(ExamResultByStudentActivity.class, results.getClass());
        // 语文 95 and 数学 88; the chart compares them with the class and grade averages
        assertEquals(List.of("语文", "95.0", "数学", "88.0"), listTexts(results.findViewById(R.id.topRecycler)));
        // The chart only needs to be visible here; its averages are not read.
        assertEquals(View.VISIBLE, results.findViewById(R.id.barChart).getVisibility());
    }
}
