package com.albevik.growthcompass4.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.homework.ui.parent.HomeworkFinishedActivity;
import com.albevik.growthcompass4.homework.ui.parent.HomeworkListByParentActivity;
import com.albevik.parent.ParentTestBase;

import org.junit.Test;


/** J101: a parent sees the child's homework (menu 家庭作业) and hands it in. */
public class ParentHomeworkTest extends ParentTestBase {

    @Test
    public void parentHandsInTheChildsHomework() {
        HomeworkTest.seedHomework(server).Deadline = "2026-12-31 18:00:00";

        Activity home = openParentHome(PARENT_ONE);
        item(home.findViewById(com.albevik.parent.R.id.menuRecycler), 1).performClick();
        idle();
        Intent toList = nextStarted();
        assertEquals(HomeworkListByParentActivity.class.getName(), toList.getComponent().getClassName());
        HomeworkListByParentActivity list = open(toList);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View row = item(rows, 0);
        assertEquals("背诵古诗两首", ((TextView) row.findViewById(R.id.courseContent)).getText().toString());
        TextView finish = row.findViewById(R.id.finished);
        assertEquals("确认完成", finish.getText().toString());

        finish.performClick();
        idle();
        Intent toSubmit = nextStarted();
        HomeworkFinishedActivity submit = open(toSubmit);
        assertEquals("背诵古诗两首", text(submit, R.id.tvContent).toString());
        shadowOf(submit).clickMenuItem(R.id.menu_sure);
        idle();
        assertEquals(View.VISIBLE, submit.findViewById(R.id.llFinishedView).getVisibility());
        assertEquals(1, server.store().homeworkCompletions.size());
        assertEquals("STU001", server.store().homeworkCompletions.get(0).StudentId);

        // back on the list, the row offers to hand it in again
        submit.onBackPressed();
        shadowOf(list).receiveResult(toSubmit, Activity.RESULT_OK, shadowOf(submit).getResultIntent());
        idle();
        assertEquals("重新提交", ((TextView) item(rows, 0).findViewById(R.id.finished)).getText().toString());
    }
}
