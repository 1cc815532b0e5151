package com.albevik.growthcompass4.assistant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.evaluate.dispatch.FragmentFactory;
import app.util.AppDataManager;

import com.albevik.growthcompass4.evaluate.ui.active.ActiveListActivity;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.albevik.parent.ParentTestBase;

import stubserver.Entities;

/** A student assistant's activities (parent/student program); the way into the homework it helps with. */
public class AssistantTest extends ParentTestBase {

    @Test
    public void studentAssistantSeesWhatTheyHelpWithAndOpensHomework() {
        // the student's home menu 小助手 (seed)
        Activity page = HomeScreens.tapMenu(open(login("2026010101")), "SignPics");
        assertEquals("小助手", page.getTitle().toString());
        // the factory picks its delegate by the user of its first use: as the app does after this login
        FragmentFactory.InstanceHolder.instance = new FragmentFactory();

        // STU001 assists TCH01 with 语文 homework and TCH02 with 课堂表现 (seed)
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("课堂表现", ((TextView) item(list, 1).findViewById(R.id.item_menu_text)).getText().toString());
        assertEquals("家庭作业-语文", ((TextView) item(list, 0).findViewById(R.id.item_menu_text)).getText().toString());

        // 课堂表现 opens for TCH02, who teaches 数学 in the student's class
        item(list, 1).performClick();
        idle();
        FragmentActivity active = open(nextStarted());
        assertEquals(ActiveListActivity.class, active.getClass());
        waitFor(() -> active.getSupportFragmentManager().findFragmentById(R.id.active_container) != null);
        // from the seed alone: evaluations left, 一(1)班's students, the indicators under their tabs
        RecyclerView classes = active.findViewById(R.id.classRecycler);
        waitFor(() -> classes.getAdapter().getItemCount() == 2);
        item(classes, 0).performClick();  // 一(1)班
        idle();
        Activity members = open(nextStarted());
        assertEquals("课堂表现(余6次)", members.getTitle().toString());
        RecyclerView people = members.findViewById(R.id.memberRecycler);
        waitFor(() -> people.getAdapter().getItemCount() > 1);
        assertEquals("陈子豪", ((TextView) item(people, 1).findViewById(R.id.item_name)).getText().toString());
        item(people, 1).performClick();
        idle();
        Activity evaluate = open(nextStarted());
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        waitFor(() -> indexes.getAdapter().getItemCount() == 4);
        assertEquals("不讲卫生", ((TextView) item(indexes, 2).findViewById(R.id.item_indexName)).getText().toString());
        assertEquals("-1.0", ((TextView) item(indexes, 2).findViewById(R.id.item_indexScore)).getText().toString());
        int before = server.store().evaluations.size();
        item(indexes, 0).performClick();  // 文明礼貌
        waitFor(() -> server.store().evaluations.size() == before + 1);
        Entities.Evaluation saved = new ArrayList<>(server.store().evaluations.values()).get(before);
        // kept as TCH02's, for whom the assistant evaluates: the evaluate page and the member page count it alike
        assertEquals(List.of("ACT01", "STU002", "IDX0101", "TCH02"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(1.0, saved.Score, 0);
        item(people, 1).performClick();
        idle();
        assertEquals("课堂表现(余5次)", open(nextStarted()).getTitle().toString());
        item(classes, 0).performClick();
        idle();
        assertEquals("课堂表现(余5次)", open(nextStarted()).getTitle().toString());

        item(list, 0).performClick();
        idle();
        assertEquals("CRS01", AppDataManager.getInstance().getCachedValue("assistant_filter"));
        assertEquals("CRS01", AppDataManager.getInstance().getCachedValue("assistant_course"));
    }

    @Test
    public void theAssistantAddsHomeworkOnlyForTheCourseTheyHelpWith() {
        // TCH01 also teaches 数学 in 一(2)班, where the assistant neither helps nor studies
        Entities.Lesson lesson = new Entities.Lesson();
        lesson.TermId = "TERM2026A";
        lesson.TeacherId = "TCH01";
        lesson.ClassId = "C0102";
        lesson.CourseId = "CRS02";
        lesson.XQJ = 2;
        lesson.JC = 1;
        server.store().lessons.add(lesson);
        Activity page = HomeScreens.tapMenu(open(login("2026010101")), "SignPics");
        item(page.findViewById(R.id.recyclerView), 0).performClick();  // 家庭作业-语文
        idle();
        Activity manager = open(nextStarted());
        click(manager, com.albevik.growthcompass4.homework.R.id.tvAdded);
        Activity added = open(nextStarted());
        RecyclerView courses = added.findViewById(com.albevik.growthcompass4.homework.R.id.recyclerSubject);
        waitFor(() -> courses.getAdapter().getItemCount() > 0);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("语文", ((TextView) item(courses, 0).findViewById(com.albevik.growthcompass4.homework.R.id.rbSubject)).getText().toString());
    }
}
