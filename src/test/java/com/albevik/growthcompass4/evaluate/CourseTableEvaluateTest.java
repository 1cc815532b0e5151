package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.ui.classes.ClassListFragment;
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableActivity;
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableFragment;
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** J040 evaluating from my course table, and the guard against evaluating a class twice. */
@RunWith(RobolectricTestRunner.class)
public class CourseTableEvaluateTest extends EvaluateScreens {

    /** ACT04 evaluated by my lessons (course table type 3) for my 语文 lessons of grade 1. */
    private void byMyLessons(int evaluatedObject) {
        Entities.Activity act = server.store().activities.get("ACT04");
        act.BPJDXLX = evaluatedObject;
        act.CourseTableType = 3;
        act.AllCourse = List.of("CRS01");
        act.UserEObjectList = List.of(Map.of("EObjectId", "EO0402", "EObjectName", "语文教师", "PJCYDXLB", 1,
                "ObjectType", 4, "PJFS", 1, "XZCSLX", 2, "PJCS", 10, "GradeNumbers", "1",
                "RoleOrCourse_2", "[{\"RoleCourseId\":\"CRS01\",\"RoleType\":2,\"PJLX\":1,\"DataType\":2,\"PJXZCS\":10}]",
                "EvaIndexList", "[{\"GLId\":\"IDX09-01\"},{\"GLId\":\"IDX09-02\"}]"));
    }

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

        byMyLessons(1);
        Activity active = openActivityMenu();
        waitFor(() -> shown(active) instanceof CourseTableFragment);
        RecyclerView table = table(active);
        assertEquals(0, position(table, "一(1)班"));
        tapItem(table, 0);
        Activity members = openNext();
        RecyclerView people = members.findViewById(R.id.memberRecycler);
        waitFor(() -> listTexts(people).contains("林小雨"));
        Activity evaluate = evaluateLinXiaoyu(people, R.id.indexRecycler, 2);
        assertEquals(EvaluateActivity.class, evaluate.getClass());

        Entities.Evaluation saved = scoreOnTime(evaluate);
        assertEquals("STU001", saved.MemberId);
        assertEquals("C0101", saved.ClassId);
        assertEquals("CRS01", saved.CourseId);
        assertEquals("IDX09-01", saved.IndicatorId);
    }

    /** The course table of 一(1)班, from the class list the activity's menu opened. */
    private RecyclerView classTable(Activity active) {
        waitFor(() -> shown(active) instanceof ClassListFragment);
        RecyclerView classes = active.findViewById(R.id.classRecycler);
        tapItem(classes, position(classes, "一(1)班"));
        Activity courses = openNext();
        assertEquals(CourseTableActivity.class, courses.getClass());
        return table(courses);
    }

    @Test
    public void aClassIEvaluatedAlreadyIsRefusedFromTheTable() {
        byMyLessons(3);
        // the first tap evaluates the class
        RecyclerView first = classTable(openActivityMenu());
        tapItem(first, position(first, "一(1)班"));
        assertEquals("C0101", scoreOnTime(nextWithRows(R.id.indexRecycler, 2)).MemberId);

        // opened again from the home menu, the table refuses it
        RecyclerView table = classTable(tapMenu(home.requireActivity(), "ACT04"));
        tapItem(table, position(table, "一(1)班"));
        assertEquals("此班级已被评价!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(1, server.store().evaluations.values().stream().filter(e -> "ACT04".equals(e.ActivityId)).count());
    }
}
