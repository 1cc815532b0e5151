/*
 * Evaluates a class from a teacher's course tables and checks that a class already evaluated is
 * refused. table() waits until a course table has rows. classTable() goes from the class list an
 * activity shows to the course table of one class. The first test also checks how my own timetable
 * lays out days and periods. The second relies on the evaluation stored by its first pass, so the
 * second tap on the same class is refused.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.ui.classes.ClassListFragment;
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** Evaluating from my course table, and the guard against evaluating a class twice. */
@RunWith(RobolectricTestRunner.class)
public class CourseTableEvaluateTest extends EvaluateScreens {

    /**
     * Polls until the table's adapter holds at least one row, so the positions asked for
     * afterwards exist.
     */
    private static RecyclerView table(Activity activity) {
        RecyclerView table = activity.findViewById(R.id.courseRecycler);
        waitFor(() -> table.getAdapter().getItemCount() > 0);
        return table;
    }

    @Test
    public void aLessonOfMyTableOpensItsClassForEvaluation() {
        // 我的课表 only shows the table
        RecyclerView menus = recycler(openHome().getView(), R.id.menuRecycler);
        tapItem(menus, position(menus, "我的课表"));
        RecyclerView mine = table(openNext());
        // Monday: period 1 in 一(1)班, period 2 in 一(2)班 (five days a row)
        assertEquals(0, position(mine, "一(1)班"));
        assertEquals(5, position(mine, "一(2)班"));

        // the seed's 课后评价 (ACT12, home menu M24) evaluates a class by my lessons (course table type 3)
        RecyclerView table = classTable(tapMenu(home.requireActivity(), "ACT12"));
        assertEquals(0, position(table, "一(1)班"));
        tapItem(table, 0);
        // The evaluation page counts as open only once its index list shows two rows.
        Activity evaluate = nextWithRows(R.id.indexRecycler, 2);
        assertEquals(EvaluateActivity.class, evaluate.getClass());

        Entities.Evaluation saved = scoreOnTime(evaluate);
        // A class is evaluated here, so MemberId holds the class id, the same as ClassId.
        assertEquals("C0101", saved.MemberId);
        assertEquals("C0101", saved.ClassId);
        assertEquals("CRS01", saved.CourseId);
        assertEquals("IDX09-01", saved.IndicatorId);
    }

    /** The course table of 一(1)班, from the class list the activity's menu opened. */
    private RecyclerView classTable(Activity active) {
        // The menu's activity shows the class list asynchronously, so the test waits for that
        // fragment before reading its list.
        waitFor(() -> shown(active) instanceof ClassListFragment);
        RecyclerView classes = active.findViewById(R.id.classRecycler);
        tapItem(classes, position(classes, "一(1)班"));
        Activity courses = openNext();
        assertEquals(CourseTableActivity.class, courses.getClass());
        return table(courses);
    }

    @Test
    public void aClassIEvaluatedAlreadyIsRefusedFromTheTable() {
        // the first tap evaluates the class
        RecyclerView first = classTable(openMenu("ACT12"));
        tapItem(first, position(first, "一(1)班"));
        // This first pass stores an evaluation for the class, and the refusal below depends on it.
        assertEquals("C0101", scoreOnTime(nextWithRows(R.id.indexRecycler, 2)).MemberId);

        // opened again from the home menu, the table refuses it
        RecyclerView table = classTable(tapMenu(home.requireActivity(), "ACT12"));
        tapItem(table, position(table, "一(1)班"));
        assertEquals("此班级已被评价!", ShadowToast.getTextOfLatestToast());
        // A null next intent means the refused tap started no activity.
        assertNull(nextStarted());
        // Counting ACT12 evaluations proves the refusal sent nothing, and only the first one is
        // stored.
        assertEquals(1, server.store().evaluations.values().stream().filter(e -> "ACT12".equals(e.ActivityId)).count());
    }
}
