/*
 * Runs a parent through elective sign-up, refusal of a full course, cancellation and the student
 * report, against the stub store. openMine logs in and taps the home menu to reach the parent's
 * own course list. openSignUp continues from there to the sign-up page and waits until its course
 * list has rows. list finds the RecyclerView of a fragment by its type, and position finds a
 * course's row by name, so no test depends on row order. signUp writes sign-ups straight into the
 * store before any screen opens, which makes a course full or already joined.
 */
package com.albevik.growthcompass4.elective.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.ElectiveBean;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveParentActivity;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveSignUpActivity;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveSignUpFragment;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveSignUpListFragment;
import com.albevik.growthcompass4.elective.ui.parent.ElectiveStudentReportActivity;
import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.parent.ParentTestBase;
import com.zenlavex.lib.base.BaseRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.ElectiveApi;

/** Sign up for an elective, cancel it: parent app, menu 选课报名 → 我要报名 / 取消报名. */
public class ElectiveSignUpTest extends ParentTestBase {

    /** 选课报名 → the sign-up button → the sign-up page. */
    private ElectiveSignUpActivity openSignUp() {
        ElectiveParentActivity mine = openMine();
        click(mine, R.id.btn_sign_up);
        // The button starts the next activity asynchronously, so the test polls until an intent is
        // queued and nextStarted cannot return null.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ElectiveSignUpActivity page = open(nextStarted());
        // The course list loads after the page opens; rows can be clicked only once the adapter
        // holds at least one.
        waitFor(() -> list(page, ElectiveSignUpFragment.class).getAdapter().getItemCount() > 0);
        return page;
    }

    /** A real parent login, then the home menu 选课报名 (MenuNavigator): the courses signed up for. */
    private ElectiveParentActivity openMine() {
        server.store().accountByLogin(PARENT_ONE).LoginCount = 1;
        // what the login opened is not part of this test
        login(PARENT_ONE);
        // The cast throws if the menu opened a screen other than the parent elective activity.
        return (ElectiveParentActivity) HomeScreens.tapMenu("CurriculaVariable");
    }

    @Test
    public void aStudentSignsUpAndCancels() {
        ElectiveSignUpActivity page = openSignUp();
        RecyclerView courses = list(page, ElectiveSignUpFragment.class);
        // Each row's own tv_enter view is what signs up, not a click on the whole row.
        item(courses, position(courses, "足球社")).findViewById(R.id.tv_enter).performClick();
        // No sign-up was seeded, so exactly one entry means the click created one. The write
        // arrives asynchronously, hence the poll.
        waitFor(() -> server.store().electiveSigns.size() == 1);
        ElectiveApi.SignUp stored = server.store().electiveSigns.get(0);
        assertEquals("ELC02", stored.CurriculaId);
        assertEquals("STU001", stored.StudentId);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // the signed-up tab lists it; cancelling removes the sign-up on the server
        page.findViewById(R.id.rbtn_signed).performClick();
        RecyclerView signed = list(page, ElectiveSignUpListFragment.class);
        waitFor(() -> signed.getAdapter().getItemCount() == 1);
        item(signed, 0).findViewById(R.id.tv_enter).performClick();
        // Cancelling removes the stored sign-up entirely, so the test waits for an empty list
        // rather than for a changed entry.
        waitFor(() -> server.store().electiveSigns.isEmpty());
        assertEquals("选课退选成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullCourseIsRefusedWithoutAsking() {
        // Two seeded sign-ups make the course full, so a third is refused before any request. The
        // store size staying at 2 shows nothing was added.
        signUp("ELC01", "STU002");
        signUp("ELC01", "STU003");
        ElectiveSignUpActivity page = openSignUp();
        RecyclerView courses = list(page, ElectiveSignUpFragment.class);
        item(courses, position(courses, "少儿书法")).findViewById(R.id.tv_enter).performClick();
        idle();
        assertEquals("报名失败，该课程已满员！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().electiveSigns.size());
    }

    @Test
    public void aSignedUpCourseOpensTheStudentsReport() {
        // The seeded sign-up makes the parent's list show exactly one course. The score for the
        // same student and elective becomes the report line.
        signUp("ELC02", "STU001");
        ElectiveApi.Score score = new ElectiveApi.Score();
        score.Id = "ESC01";
        score.CurriculaId = "ELC02";
        score.MemberId = "STU001";
        score.IndexId = "IDX02";
        score.IndexName = "团队协作";
        score.Score = 3;
        score.Time = "2026-10-01 16:00:00";
        server.store().electiveScores.add(score);

        ElectiveParentActivity mine = openMine();
        RecyclerView courses = mine.findViewById(R.id.recyclerView);
        waitFor(() -> courses.getAdapter().getItemCount() == 1);
        item(courses, 0).performClick();
        ElectiveStudentReportActivity report = open(nextStarted());
        waitFor(() -> text(report, R.id.tv_report).toString().contains("团队协作"));
        // The Score field is a double, so a seeded 3 is shown as 3.0.
        assertEquals("团队协作：3.0分", text(report, R.id.tv_report).toString());
        assertEquals("林小雨", text(report, R.id.tv_student_name).toString());
    }

    /**
     * Returns the list of the first attached fragment of the given type. If none is attached it
     * throws AssertionError, so a missing tab fails the test with a named fragment type.
     */
    private static RecyclerView list(ElectiveSignUpActivity page, Class<? extends Fragment> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Walks the adapter's items in order, casting each to ElectiveBean, and returns the first
     * whose name matches. An absent course throws AssertionError rather than returning -1.
     */
    private static int position(RecyclerView list, String name) {
        BaseRecyclerViewAdapter<?, ?> adapter = (BaseRecyclerViewAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((ElectiveBean) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no course " + name);
    }

    private void signUp(String electiveId, String studentId) {
        ElectiveApi.SignUp s = new ElectiveApi.SignUp();
        s.Id = "SIGN" + studentId;
        s.CurriculaId = electiveId;
        s.StudentId = studentId;
        // CategoryId is copied from the elective's TypeId, so the elective must already be in the
        // store.
        s.CategoryId = server.store().electives.get(electiveId).TypeId;
        s.SigUpDate = "2026-09-01 08:00:00";
        server.store().electiveSigns.add(s);
    }
}
