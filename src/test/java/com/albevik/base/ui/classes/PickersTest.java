/*
 * Robolectric screen tests of the pickers. Each test logs in a teacher, starts a picker activity
 * with intent extras, lays out its RecyclerView and compares the names shown with what the stub
 * server's store holds. Picks are made by clicking rows, and the chosen entities are read back
 * from the "selects" list in the activity's result intent.
 */
package com.albevik.base.ui.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TeacherEntity;
import com.albevik.manage.R;
import com.albevik.manage.ui.member.BindingStudentsActivity;
import com.albevik.manage.ui.member.StudentsActivity;
import com.albevik.manage.ui.teacher.BindingTeachersActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Org;
import stubserver.Entities.Student;
import testsupport.AppTestBase;

/** Classes, students and teachers picked from what login cached, with the pinyin index. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends AppTestBase {

    /**
     * Measuring and laying out in a 1080 x 6000 box makes the RecyclerView create its rows in the
     * test. Only rows that fit become children, and rows without the given text view, such as
     * letter headers, are skipped.
     */
    private static List<String> names(RecyclerView list, int textId) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    /**
     * The expected class names of a grade, taken from the stub server's store in the order
     * children() returns them.
     */
    private List<String> classesOf(String gradeId) {
        List<String> names = new ArrayList<>();
        for (Org org : server.store().children(gradeId)) {
            names.add(org.Name);
        }
        return names;
    }

    @Test
    public void classPickerShowsTheClassesOfTheChosenGrade() {
        loginTeacher();
        Intent intent = new Intent(app, ClassSelectActivity.class).putExtra("type", 1795);
        Activity page = Robolectric.buildActivity(ClassSelectActivity.class, intent).setup().get();
        idle();

        RecyclerView grades = page.findViewById(com.albevik.base.R.id.gradeRecycler);
        RecyclerView classes = page.findViewById(com.albevik.base.R.id.classRecycler);
        // The first grade row is 一年级, and with no tap yet the class list already shows the classes
        // of G01.
        assertEquals("一年级", names(grades, com.albevik.base.R.id.tvGradeName).get(0));
        assertEquals(classesOf("G01"), names(classes, com.albevik.base.R.id.tvClassName));

        // Tapping the second grade row must replace the class list with G02's classes, in the
        // store's order.
        grades.getChildAt(1).performClick();
        idle();
        assertEquals(classesOf("G02"), names(classes, com.albevik.base.R.id.tvClassName));
    }

    @Test
    public void studentPickerReturnsTheStudentTapped() {
        loginTeacher();
        // as a group page asks: members already chosen (STU002) are left out
        ArrayList<String> chosen = new ArrayList<>();
        // STU002 goes in the checkedList extra and must not appear among the rows.
        chosen.add("STU002");
        Intent intent = new Intent(app, StudentsActivity.class).putExtra("orgId", "C0101")
                .putStringArrayListExtra("checkedList", chosen);
        StudentsActivity page = Robolectric.buildActivity(StudentsActivity.class, intent).setup().get();
        idle();

        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> shown = names(list, R.id.item_student_name);
        List<String> expected = new ArrayList<>();
        for (Student s : server.store().students.values()) {
            if ("C0101".equals(s.ClassId) && !"STU002".equals(s.Id)) {
                expected.add(s.Name);
            }
        }
        // Comparing size plus containsAll checks the names whatever order the page puts them in.
        assertEquals(expected.size(), shown.size());
        assertTrue(shown.containsAll(expected));
        // a letter row before the first student: 黄俊杰 is H
        assertEquals("H", ((TextView) list.getChildAt(0).findViewById(R.id.tvChar)).getText().toString());

        // Ends on the last laid-out row whose name is 林小雨; it stays -1 only if no row shows that
        // name.
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_student_name);
            if (name != null && "林小雨".contentEquals(name.getText())) {
                row = i;
            }
        }
        list.getChildAt(row).performClick();
        idle();
        // Tapping one student returns a "selects" list of one element and finishes the page; 林小雨
        // comes back as STU001.
        ArrayList<StudentEntity> picked = shadowOf(page).getResultIntent().getParcelableArrayListExtra("selects");
        assertEquals(1, picked.size());
        assertEquals("STU001", picked.get(0).getId());
        assertTrue(page.isFinishing());
    }

    /** A class given by the caller is the one whose students and name are shown, not the default class. */
    @Test
    public void studentBindingPickerListsTheClassItIsGiven() {
        loginTeacher();
        // Only orgId is given, so the page must take C0101 from the intent for both its student
        // list and its class label.
        Intent intent = new Intent(app, BindingStudentsActivity.class).putExtra("orgId", "C0101");
        BindingStudentsActivity page = Robolectric.buildActivity(BindingStudentsActivity.class, intent).setup().get();
        idle();

        List<String> shown = names(page.findViewById(R.id.recyclerView), R.id.item_student_name);
        List<String> expected = new ArrayList<>();
        for (Student s : server.store().students.values()) {
            if ("C0101".equals(s.ClassId)) {
                expected.add(s.Name);
            }
        }
        assertEquals(expected.size(), shown.size());
        assertTrue(shown.containsAll(expected));
        assertEquals(server.store().orgs.get("C0101").Name, ((TextView) page.findViewById(R.id.tvClassName)).getText().toString());
    }

    @Test
    public void teacherPickerNeedsAtLeastOneChoice() {
        loginTeacher();
        // singleChoise false opens the teacher picker for several choices.
        Intent intent = new Intent(app, BindingTeachersActivity.class).putExtra("singleChoise", false);
        BindingTeachersActivity page = Robolectric.buildActivity(BindingTeachersActivity.class, intent).setup().get();
        idle();

        // Completing with nothing ticked must raise the choose_at_least_one_student toast.
        shadowOf(page).clickMenuItem(R.id.menu_complete);
        assertEquals(page.getString(R.string.choose_at_least_one_student), ShadowToast.getTextOfLatestToast());

        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<String> tapped = new ArrayList<>();
        // Ticks the first two rows that carry a name and records their names in tap order.
        for (int i = 0; i < list.getChildCount() && tapped.size() < 2; i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.item_student_name);
            if (name != null) {
                row.performClick();
                tapped.add(name.getText().toString());
            }
        }
        shadowOf(page).clickMenuItem(R.id.menu_complete);
        idle();

        ArrayList<TeacherEntity> picked = shadowOf(page).getResultIntent().getParcelableArrayListExtra("selects");
        List<String> pickedNames = new ArrayList<>();
        for (TeacherEntity t : picked) {
            pickedNames.add(t.getName());
        }
        // The result must hold exactly the tapped teachers, in the order they were tapped.
        assertEquals(tapped, pickedNames);
        assertTrue(page.isFinishing());
    }
}
