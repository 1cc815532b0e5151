/*
 * Robolectric tests of the homework screens. Each test opens the manager through openManager,
 * follows one of its buttons (tvAdded, tvVertify or tvReport) to the next started activity and
 * acts on that screen. It then checks the stub server's homework or homeworkCompletions, or the
 * tab titles and rows on screen. seedHomework writes one homework, HW01 for class C0101, straight
 * into the store, so the check and report tests start with data without going through the add
 * screen.
 */
package com.albevik.growthcompass4.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.MediaRecyclerView;
import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.homework.ui.HomeworkManagerActivity;
import com.albevik.growthcompass4.homework.ui.added.HomeworkAddedActivity;
import com.albevik.growthcompass4.homework.ui.info.HomeworkInfoActivity;
import com.albevik.growthcompass4.homework.ui.report.HomeworkReportActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import stubserver.StubServer;

/** Assign, check, grade, report: menu 班级管理 → 家庭作业 after a real teacher login. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends HomeScreens {

    /**
     * The class is asserted here so that a changed menu mapping fails at once, not at a later
     * findViewById.
     */
    private Activity openManager() {
        Activity manager = openMenuByName("班级管理", "家庭作业");
        assertEquals(HomeworkManagerActivity.class, manager.getClass());
        return manager;
    }

    /** Homework of 王芳's Chinese class 一(1)班, as the add screen stores it. */
    static Entities.Homework seedHomework(StubServer server) {
        // The method is static and takes the server as an argument, so it can be called without a
        // test instance. It returns the object it put into the store.
        Entities.Homework h = new Entities.Homework();
        h.Id = "HW01";
        h.SchoolId = "SCH01";
        h.TermId = "TERM2026A";
        h.CourseId = "CRS01";
        h.Content = "背诵古诗两首";
        h.CreatorId = "TCH01";
        h.CreateTime = stubserver.Store.now();
        h.ClassIds.add("C0101");
        server.store().homework.put(h.Id, h);
        return h;
    }

    @Test
    public void aTeacherAssignsHomeworkToAClassOfHerCourse() {
        Activity manager = openManager();
        manager.findViewById(R.id.tvAdded).performClick();
        idle();
        HomeworkAddedActivity added = (HomeworkAddedActivity) openNext();
        // the attachment list offers its add tile (photos only: the teacher's page records no voice)
        assertEquals(-1, ((MediaRecyclerView) added.findViewById(R.id.mediaRecyclerView)).items.get(0).type);

        // an empty content is refused before anything is sent
        shadowOf(added).clickMenuItem(R.id.menu_sure);
        // The toast is read right after the click with no idle, so the refusal happens before any
        // request is sent.
        assertEquals("作业内容不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) added.findViewById(R.id.homeworkContent)).setText("背诵古诗两首");
        // setDeadline is called directly with minutes only, and the stored Deadline is expected to
        // gain ":00" seconds.
        added.setDeadline("2026-12-31 18:00");
        RecyclerView courses = added.findViewById(R.id.recyclerSubject);
        tapItem(courses, position(courses, "语文"));
        RecyclerView classes = added.findViewById(R.id.recyclerClasses);
        // Only the classes of the chosen course are listed, so choosing the course fills this list
        // with two rows.
        assertEquals(List.of("一(1)班", "一(2)班"), listTexts(classes));
        // Only the second row's box is clicked. The stored ClassIds holding just C0102 shows that
        // the first class was not selected.
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.simpleCheckBox).performClick();
        shadowOf(added).clickMenuItem(R.id.menu_sure);
        idle();

        assertEquals(1, server.store().homework.size());
        Entities.Homework stored = server.store().homework.values().iterator().next();
        assertEquals("背诵古诗两首", stored.Content);
        assertEquals("CRS01", stored.CourseId);
        assertEquals(List.of("C0102"), stored.ClassIds);
        assertEquals("TCH01", stored.CreatorId);
        // with seconds, as the parent home's to-do reads ZYTJJZRQ
        assertEquals("2026-12-31 18:00:00", stored.Deadline);
        // A successful save closes the add screen.
        assertTrue(added.isFinishing());
    }

    @Test
    public void checkingMarksAStudentDone() {
        seedHomework(server);
        Activity manager = openManager();
        manager.findViewById(R.id.tvVertify).performClick();
        idle();
        Activity list = openNext();
        RecyclerView homework = list.findViewById(R.id.recyclerView);
        assertTrue(listTexts(homework).contains("背诵古诗两首"));
        tapItem(homework, 0);
        HomeworkInfoActivity info = (HomeworkInfoActivity) openNext();
        // The finished tab starts at a count of 0, so the later title proves a refresh happened.
        assertEquals("已完成(0)", ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(0).getText());

        // the teacher marks 林小雨 as done from the unfinished tab
        info.onSelected(List.of(finished("STU001")));
        idle();
        assertEquals(1, server.store().homeworkCompletions.size());
        Entities.HomeworkCompletion done = server.store().homeworkCompletions.get(0);
        assertEquals("STU001", done.StudentId);
        assertEquals(2, done.Status);
        // Status must be 2 for the completion, and the tab title moves from 0 to 1 once the save
        // returns.
        assertEquals("已完成(1)", ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(0).getText());
    }

    /** A reload with no list empties the finished tab's rows, not only the list behind them. */
    @Test
    public void aReloadWithNoListEmptiesTheFinishedTab() {
        seedHomework(server);
        openManager().findViewById(R.id.tvVertify).performClick();
        idle();
        tapItem(openNext().findViewById(R.id.recyclerView), 0);
        HomeworkInfoActivity info = (HomeworkInfoActivity) openNext();
        info.onSelected(List.of(finished("STU001")));
        idle();
        RecyclerView rows = info.getFinishedFragment().requireView().findViewById(R.id.recyclerView);
        assertTrue(listTexts(rows).contains("已完成"));
        // Passing null must clear the rows shown on screen, not leave the earlier finished row
        // behind.
        info.getFinishedFragment().replaceFinishedInfos(null);
        idle();
        assertEquals(List.of(), listTexts(rows));
    }

    /**
     * Only the student id is set, because that is the field asserted in the stored completion.
     */
    private static com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo finished(String studentId) {
        com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo f = new com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo();
        f.setXSId(studentId);
        return f;
    }

    @Test
    public void theReportCountsEachStudentsHomework() {
        seedHomework(server);
        Entities.HomeworkCompletion c = new Entities.HomeworkCompletion();
        c.Id = "HWC01";
        c.HomeworkId = "HW01";
        c.StudentId = "STU002";
        c.Time = stubserver.Store.now();
        server.store().homeworkCompletions.add(c);

        Activity manager = openManager();
        manager.findViewById(R.id.tvReport).performClick();
        idle();
        Activity report = openNext();
        assertEquals(HomeworkReportActivity.class, report.getClass());
        List<String> rows = listTexts(report.findViewById(R.id.recyclerView));
        int at = rows.indexOf("陈子豪");
        assertEquals(rows.toString(), List.of("陈子豪", "1", "0"), rows.subList(at, at + 3));
        at = rows.indexOf("林小雨");
        assertEquals(List.of("林小雨", "0", "1"), rows.subList(at, at + 3));
    }
}
