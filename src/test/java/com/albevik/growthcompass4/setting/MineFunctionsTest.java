/*
 * Robolectric tests for the mine tab's other functions (contribution, help centre, feedback and
 * address book), run against the stub server after a teacher login. Expected values are counted
 * from the server's store, not written as fixed numbers, so each test follows whatever the seed
 * data holds. Screens are reached through openMine and tapRow from MineTestBase; each test then
 * checks what the screen shows and, for feedback, what the server stored.
 */
package com.albevik.growthcompass4.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.ui.WebActivity;
import com.albevik.base.widget.RoundProgressBar;
import com.albevik.growthcompass4.setting.ui.addressBook.AddressBookActivity;
import com.albevik.growthcompass4.setting.ui.mine.MineActivity;
import com.albevik.growthcompass4.setting.ui.problemFeed.ProblemFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Account;
import stubserver.Entities.Evaluation;
import stubserver.Entities.Student;
import stubserver.Entities.Suggestion;

/** Help centre, feedback, address book, contribution. */
@RunWith(RobolectricTestRunner.class)
public class MineFunctionsTest extends MineTestBase {

    @Test
    public void contributionShowsTheTeachersEvaluationsThisTerm() {
        openMine();
        // The expected contribution is counted here from the store: the teacher's evaluations in
        // term TERM2026A, matched by EvaluatorId and TermId.
        Account teacher = server.store().accountByLogin(TEACHER);
        int evaluations = 0;
        for (Evaluation e : server.store().evaluations.values()) {
            if (teacher.Id.equals(e.EvaluatorId) && "TERM2026A".equals(e.TermId)) {
                evaluations++;
            }
        }

        assertEquals("王芳", text(mine, R.id.tvTeacherName));
        RoundProgressBar devote = mine.findViewById(R.id.rpbDevote);
        // The ring's centre text must equal that count.
        assertEquals(String.valueOf(evaluations), devote.getCenterText());
        assertEquals("贡献度", devote.getSubText());

        // 周敏's lesson classes 一(2)班 and 二(1)班 hold six students at school; 何晓东 has left
        loginTeacher("zhoumin", PASSWORD);
        // The mine activity is built again after the second login, because the first one still
        // shows 王芳's data.
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        // The 0 is this week's evaluations and the 6 is the number of students at school in 周敏's
        // lesson classes.
        assertEquals("本周已评价0/6名学生", text(mine, R.id.tvState));
    }

    @Test
    public void helpCentreOpensTheHelpPageOfTheSchoolsServer() {
        openMine();
        WebActivity web = (WebActivity) tapRow("帮助中心");

        assertEquals("帮助中心", web.getTitle());
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.container)).getChildAt(0);
        // The help URL is the server's base URL plus help/index.html.
        assertEquals(server.baseUrl() + "help/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsStoredWithItsSender() {
        openMine();
        ProblemFeedActivity page = (ProblemFeedActivity) tapRow("意见与反馈");
        assertEquals("意见反馈", page.getTitle());

        ((EditText) page.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        shadowOf(page).clickMenuItem(R.id.menu_commit);
        idle();

        // Exactly one suggestion is stored, carrying the typed text and the sender's account Id.
        assertEquals(1, server.store().suggestions.size());
        Suggestion stored = server.store().suggestions.get(0);
        assertEquals("希望增加夜间模式", stored.Content);
        assertEquals(server.store().accountByLogin(TEACHER).Id, stored.UserId);
        assertEquals("感谢你的意见反馈，我们将不断优化产品，给你带来更好的体验!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        openMine();
        ProblemFeedActivity page = (ProblemFeedActivity) tapRow("意见与反馈");

        shadowOf(page).clickMenuItem(R.id.menu_commit);
        idle();

        // With empty content only a toast is shown, and nothing reaches the server.
        assertEquals("请输入您宝贵得意见!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().suggestions.isEmpty());
    }

    @Test
    public void addressBookListsTheContactsOfTheFirstClassTaught() {
        openMine();
        AddressBookActivity page = (AddressBookActivity) tapRow("通讯录");

        // The first class the teacher has is 一(1)班, which is C0101 in the seed data.
        assertEquals("一(1)班", text(page, R.id.tvClass));
        int students = 0;
        for (Student s : server.store().students.values()) {
            if ("C0101".equals(s.ClassId)) {
                students++;
            }
        }
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // head teacher 王芳, the lesson teachers 李明 and 陈静, then the class's students
        assertEquals(3 + students, list.getAdapter().getItemCount());
    }

    @Test
    public void addressBookFiltersByNameOrPinyin() {
        openMine();
        AddressBookActivity page = (AddressBookActivity) tapRow("通讯录");
        RecyclerView list = page.findViewById(R.id.recyclerView);

        ((EditText) page.findViewById(R.id.filterEdit)).setText("林");
        // 林 matches one contact by name.
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.filterEdit)).setText("li");
        // by pinyin: 林小雨 (lin...), 李明 (li...) and 刘思琪 (liu...)
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.filterEdit)).setText("");
        // Clearing the filter brings back the whole list, which is longer than any filtered result
        // above.
        assertTrue(list.getAdapter().getItemCount() > 3);
    }
}
