/*
 * Opens AssistantTeacherActivity with the extras the homework-assistant menu passes and checks the
 * assistant grid against the stub seed. It then fakes the student picker's result and checks both
 * the stored appointment and the refreshed grid. homeworkAssistants counts the stub server's
 * assistants for one teacher whose QXLX is 2, the same value the page is opened with as evaType.
 */
package com.albevik.growthcompass4.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.StudentEntity;
import com.albevik.growthcompass4.assistant.ui.teacher.AssistantTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.AssistantApi;
import testsupport.AppTestBase;

/** The homework assistants a teacher appoints: the appointments a student assistant's pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTeacherTest extends AppTestBase {

    private int homeworkAssistants(String teacherId) {
        int n = 0;
        for (AssistantApi.Assistant a : server.store().assistants.values()) {
            // An assistant adds one only when both its teacher and QXLX 2 match. Calling equals on
            // teacherId keeps a null TeacherId from throwing.
            if (teacherId.equals(a.TeacherId) && a.QXLX == 2) n++;
        }
        return n;
    }

    @Test
    public void teacherAppointsAHomeworkAssistantForTheFirstClassAndCourse() {
        loginTeacher();
        AssistantTeacherActivity page = Robolectric.buildActivity(AssistantTeacherActivity.class,
                new Intent(app, AssistantTeacherActivity.class).putExtra("title", "家庭作业小助手")
                        .putExtra("evaType", 2).putExtra("hasCourse", true)).setup().get();
        idle();
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // AST01 (林小雨, 一(1)班 语文) and the add tile
        assertEquals(2, grid.getAdapter().getItemCount());

        page.findViewById(R.id.tvAddedAssistant).performClick();
        idle();
        Intent picker = shadowOf(page).getNextStartedActivity();
        // The picker is opened for the class C0101, which comes from the logged-in teacher's data
        // rather than from the extras.
        assertEquals("C0101", picker.getStringExtra("orgId"));
        StudentEntity picked = new StudentEntity();
        picked.setId("STU002");
        picked.setName("陈子豪");
        ArrayList<StudentEntity> selects = new ArrayList<>();
        selects.add(picked);
        // receiveResult hands the picked students to the page as if the picker had returned them,
        // under the "selects" extra.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selects", selects));
        idle();

        // One seeded assistant plus the new one makes 2, and the grid grows from 2 to 3 items with
        // the add tile still counted.
        assertEquals(2, homeworkAssistants("TCH01"));
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
