/*
 * Robolectric tests that drive a teacher's elective screens against the stub server. Each test
 * seeds `server.store()` with sign-ups or electives before opening the menu, because the screens
 * load their lists when they open. `openMenu("CurriculaVariable")` opens the course list, and
 * `courses` reaches into its list view. Taps and menu clicks then start the next screen, which
 * `openNext` picks up.
 */
package com.albevik.growthcompass4.elective.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.common.Commons;
import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.elective.ui.teacher.ElectiveMemberActivity;
import com.albevik.growthcompass4.elective.ui.teacher.ElectiveTeacherActivity;
import com.albevik.growthcompass4.elective.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ElectiveApi;

/** A teacher's electives: menu 选课走班 after a real teacher login, then a course's members. */
@RunWith(RobolectricTestRunner.class)
public class ElectiveTeacherTest extends ModuleScreens {

    /**
     * Reads the first attached fragment's view, so it only works once the page has added its list
     * fragment and that fragment has a view.
     */
    private RecyclerView courses(Activity page) {
        return ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theMenuListsTheTeachersCoursesWithPlacesTaken() {
        // Put in before the menu opens so the first load of 足球社 counts one taken place, as the
        // later "已报1人" and "1/20" checks expect.
        signUp("ELC02", "STU001");
        // a course of the last school year
        ElectiveApi.Elective past = new ElectiveApi.Elective();
        past.Id = "ELC09";
        past.SchoolId = "SCH01";
        past.Name = "围棋社";
        // These times fall before the current term's, so the menu's list leaves this course out
        // and only the history page shows it.
        past.BeginTime = "2026-03-02 15:30:00";
        past.EndTime = "2026-06-26 17:00:00";
        past.TeacherIds.add("TCH01");
        server.store().electives.put(past.Id, past);
        Activity page = openMenu("CurriculaVariable");
        assertEquals(ElectiveTeacherActivity.class, page.getClass());
        List<String> texts = listTexts(courses(page));
        assertTrue(texts.toString(), texts.containsAll(List.of("少儿书法", "足球社", "王芳,李明")));
        assertFalse(texts.toString(), texts.contains("围棋社"));
        // 足球社: one of twenty places taken
        int at = texts.indexOf("足球社");
        // The search starts at 足球社's name because its place count is among the texts after it, so
        // another course's count listed earlier cannot satisfy the check.
        assertTrue(texts.toString(), texts.subList(at, texts.size()).contains("已报1人"));

        // 往期活动: the other term's courses
        shadowOf(page).clickMenuItem(R.id.menu_commit);
        Activity history = openNext();
        // The history page loads after opening, hence the wait before reading its list.
        waitFor(() -> listTexts(courses(history)).contains("围棋社"));
        assertFalse(listTexts(courses(history)).contains("少儿书法"));
        // the term list every screen shares still holds the current term
        assertTrue(Commons.Companion.getInstance().getTermEntities("")
                .contains(Commons.Companion.getInstance().getTermEntity()));
    }

    @Test
    public void aCourseOpensItsMembers() {
        signUp("ELC02", "STU001");
        Activity page = openMenu("CurriculaVariable");
        RecyclerView list = courses(page);
        tapItem(list, position(list, "足球社"));
        Activity members = openNext();
        assertEquals(ElectiveMemberActivity.class, members.getClass());
        waitFor(() -> listTexts(members.findViewById(R.id.recyclerView)).contains("林小雨"));
        assertEquals("1/20", text(members, R.id.tv_member_count));
    }

    @Test
    public void aPullUpBringsTheNextPageOfCourses() {
        // twenty more courses of this term: twenty-two in all, two pages
        for (int i = 10; i < 30; i++) {
            ElectiveApi.Elective e = new ElectiveApi.Elective();
            e.Id = "ELC" + i;
            e.SchoolId = "SCH01";
            e.Name = "兴趣班" + i;
            e.BeginTime = "2026-09-07 15:30:00";
            e.EndTime = "2027-01-15 17:00:00";
            e.TeacherIds.add("TCH01");
            server.store().electives.put(e.Id, e);
        }
        Activity page = openMenu("CurriculaVariable");
        RecyclerView list = courses(page);
        assertEquals(20, list.getAdapter().getItemCount());
        // The list is scrolled to its end first so the upward drag on the refresh layout counts as
        // a pull-up for the next page.
        list.scrollBy(0, 100000);
        drag(page.findViewById(R.id.refreshLayout), 800, 400);
        assertEquals(22, list.getAdapter().getItemCount());
    }

    /**
     * The sign-up id is built from the student alone, so two sign-ups of one student share an id.
     */
    private void signUp(String electiveId, String studentId) {
        ElectiveApi.SignUp s = new ElectiveApi.SignUp();
        s.Id = "SIGN" + studentId;
        s.CurriculaId = electiveId;
        s.StudentId = studentId;
        s.SigUpDate = "2026-09-01 08:00:00";
        server.store().electiveSigns.add(s);
    }
}
