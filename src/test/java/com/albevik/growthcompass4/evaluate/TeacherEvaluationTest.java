/*
 * Tests a teacher's 主评 of the head teachers through a questionnaire, and 互评 within a role. The
 * @Before step rewrites ACT04 on the stub server into such an activity and adds the items of
 * questionnaire WJT1. Each test then opens the type page, the question list and either the member
 * page for the written question or the per-teacher answer page. It checks the saved records, the
 * 已评/未评 marks, and that the question list updates when a result is handed back to it. The helper
 * openMembers replaces RxJava's io scheduler for the page it opens and restores it afterwards.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment;
import com.albevik.growthcompass4.evaluate.ui.evaluate.TeacherEvalutionInputFragment;
import com.albevik.growthcompass4.evaluate.ui.evaluate.TeacherEvalutionMemberFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** A teacher's main evaluation (主评) of the head teachers by the questionnaire WJT1, ACT04 set up as one. */
@RunWith(RobolectricTestRunner.class)
public class TeacherEvaluationTest extends EvaluateScreens {

    @Before
    public void teacherQuestionnaireActivity() {
        // Changes the stored activity before any screen opens, so every test sees ACT04 in this
        // form.
        Entities.Activity act = server.store().activities.get("ACT04");
        act.BPJDXLX = 2;
        act.ActiveType = 7;
        act.EvalutionFormat = 3;
        act.WJSZGZ = "2,A,3,0,0";
        // Drops the seeded evaluation objects so only the two below decide who may be evaluated.
        act.UserEObjectList.clear();
        // role 1 (王芳's) evaluates role 5 (the head teachers) by WJT1 (主评), and its own role (互评)
        act.UserEObjectList.add(Map.of("EObjectId", "EOT1", "PJCYDXLB", 2, "ObjectType", 4, "PJFS", 3, "XZCSLX", 2,
                "RoleOrCourse_2", "[{\"RoleCourseId\":\"1\",\"PJLX\":1,\"DataType\":2},{\"RoleCourseId\":\"5\",\"PJLX\":2,\"DataType\":2}]",
                "EvaIndexList", "[{\"GLId\":\"WJT1\"}]"));
        act.UserEObjectList.add(Map.of("EObjectId", "EOT2", "PJCYDXLB", 2, "ObjectType", 2, "PJFS", 3, "XZCSLX", 2,
                "RoleOrCourse_2", "[{\"RoleCourseId\":\"1\",\"PJLX\":2,\"DataType\":2}]"));
        // The items form a tree by parent id: the questionnaire, a choice question with option A,
        // and a text question; the last two arguments are the item type and order.
        item("WJT1", null, "教师评价问卷", 0, 1);
        item("WJT1-1", "WJT1", "教学态度", 1, 1);
        item("WJT1-1-A", "WJT1-1", "认真", 1, 1);
        item("WJT1-2", "WJT1", "请写下你的评价", 3, 2);
    }

    @Test
    public void aWrittenEvaluationOfATeacherIsKeptAndShownDone() {
        Activity evaluate = openQuestions();
        RecyclerView questions = evaluate.findViewById(R.id.questionRecycler);
        Activity members = openMembers(questions);
        tapMember(members, "李明");
        ((EditText) members.findViewById(R.id.etRemark)).setText("备课认真，课堂生动");
        members.findViewById(R.id.btnCommit).performClick();
        // After a commit the page swaps back to the member fragment, which is the sign the save
        // has been sent.
        waitFor(() -> shownIn(members) instanceof TeacherEvalutionMemberFragment);

        List<Entities.Evaluation> saved = new ArrayList<>(server.store().evaluations.values());
        Entities.Evaluation e = saved.get(saved.size() - 1);
        // The written text is stored as the record's Description against the text question WJT1-2.
        assertEquals(List.of("WJT1-2", "TCH02", "ACT04", "TCH01", "备课认真，课堂生动"),
                List.of(e.IndicatorId, e.MemberId, e.ActivityId, e.EvaluatorId, e.Description));
        assertEquals(4, e.HDXX);
        RecyclerView grid = recycler(shownIn(members).getView(), R.id.memberRecycler);
        waitFor(() -> listTexts(grid).contains("李明"));
        assertTrue(row(grid, "李明").contains("已评"));
        // Only the teacher just evaluated turns 已评; the other stays 未评.
        assertTrue(row(grid, "张伟").contains("未评"));

        // back on the questions, the written one is done
        shadowOf(evaluate).receiveResult(members.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> row(questions, "请写下你的评价").contains("已评"));
        assertTrue(row(questions, "教学态度").contains("未评"));
    }

    @Test
    public void anEmptyEvaluationIsNotSent() {
        Activity members = openMembers(openQuestions().findViewById(R.id.questionRecycler));
        int before = server.store().evaluations.size();
        tapMember(members, "张伟");
        members.findViewById(R.id.btnCommit).performClick();
        idle();
        // A commit with no text is refused on the page, and the store size shows nothing was sent.
        assertEquals("请输入评价内容!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().evaluations.size());
    }

    @Test
    public void answersChosenPerTeacherAreKeptOnlyOnceTheRuleCountHolds() {
        // The rule string is replaced and a second option added, so the count rule on A can be
        // broken with two B's.
        server.store().activities.get("ACT04").WJSZGZ = "2,A,1,0,1"; // exactly one teacher gets A
        item("WJT1-1-B", "WJT1-1", "一般", 1, 2);
        Activity evaluate = openQuestions();
        RecyclerView questions = evaluate.findViewById(R.id.questionRecycler);
        tapItem(questions, position(questions, "教学态度"));
        Activity answers = openNext();
        RecyclerView people = answers.findViewById(R.id.rvTeacher);
        waitFor(() -> listTexts(people).containsAll(List.of("李明", "张伟")));
        int before = server.store().evaluations.size();
        pick(people, "李明", "B");
        pick(people, "张伟", "B");
        answers.findViewById(R.id.btnCommit).performClick();
        idle();
        // With no A chosen the rule does not hold, and the commit only shows the count message.
        assertEquals("*已选0人(A选项的数量等于1人。)", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().evaluations.size());

        pick(people, "李明", "A");
        pick(people, "张伟", "A"); // a second A is refused
        // The refused second A leaves the count at 1.
        assertEquals("*已选1人(A选项的数量等于1人。)", text(answers, R.id.tvRule));
        // at the limit, the A held is taken off by a tap, and given again
        pick(people, "李明", "A");
        assertEquals("*已选0人(A选项的数量等于1人。)", text(answers, R.id.tvRule));
        pick(people, "李明", "A");
        assertEquals("*已选1人(A选项的数量等于1人。)", text(answers, R.id.tvRule));
        answers.findViewById(R.id.btnCommit).performClick();
        // A commit that passes the rule finishes the answer page.
        waitFor(answers::isFinishing);
        // Keyed by member, so each teacher maps to the option last stored for them by this
        // evaluator in ACT04.
        Map<String, String> picked = new HashMap<>();
        for (Entities.Evaluation e : server.store().evaluations.values()) {
            if ("ACT04".equals(e.ActivityId) && "TCH01".equals(e.EvaluatorId)) {
                picked.put(e.MemberId, e.IndicatorId);
            }
        }
        // 李明 got A, and 张伟 kept the B picked earlier.
        assertEquals(Map.of("TCH02", "WJT1-1-A", "TCH03", "WJT1-1-B"), picked);
        shadowOf(evaluate).receiveResult(answers.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> row(questions, "教学态度").contains("已评"));
    }

    /** 互评 of the seed's 教师评价 (ACT07, by its home menu): the other teachers of 王芳's role. */
    @Test
    public void theMutualEvaluationListsTheOtherTeachersOfTheRole() {
        Activity active = openMenu("ACT07");
        waitFor(() -> shown(active) instanceof ActiveTypeFragment);
        RecyclerView types = recycler(shown(active).getView(), R.id.recyclerView);
        tapItem(types, position(types, "互评"));
        // Opened with 陈静 named, since the 互评 list holds the other teachers of the role and not 张伟.
        Activity members = openMembers(nextWithRows(R.id.questionRecycler, 2).findViewById(R.id.questionRecycler), "陈静");
        // The row shows exactly the teacher's initial, name and 未评.
        assertEquals(List.of("C", "陈静", "未评"), listTexts(recycler(shownIn(members).getView(), R.id.memberRecycler)));
    }

    /** Taps an option (by its letter) in a teacher's row of the answer page. */
    private static void pick(RecyclerView people, String name, String option) {
        // The options list sits inside the teacher's row, so the row must be laid out first.
        RecyclerView options = people.findViewHolderForAdapterPosition(position(people, name)).itemView.findViewById(R.id.rvAnswer);
        tapItem(options, position(options, option));
    }

    /** 主评 on the activity's type page: the questionnaire's questions, none answered yet. */
    private Activity openQuestions() {
        Activity active = openActivityMenu();
        waitFor(() -> shown(active) instanceof ActiveTypeFragment);
        RecyclerView types = recycler(shown(active).getView(), R.id.recyclerView);
        // Both types come from the two evaluation objects set up in @Before.
        assertTrue(listTexts(types).containsAll(List.of("互评", "主评")));
        tapItem(types, position(types, "主评"));
        Activity evaluate = nextWithRows(R.id.questionRecycler, 2);
        assertTrue(listTexts(evaluate.findViewById(R.id.questionRecycler)).containsAll(List.of("教学态度", "未评", "请写下你的评价")));
        return evaluate;
    }

    /** The teachers to write the text question about (those of role 5). */
    private Activity openMembers(RecyclerView questions) {
        // Waits for 张伟, then checks 李明 is listed too: both teachers of role 5.
        Activity members = openMembers(questions, "张伟");
        assertTrue(listTexts(recycler(shownIn(members).getView(), R.id.memberRecycler)).contains("李明"));
        return members;
    }

    /** The same page, once it lists the teacher named. */
    private Activity openMembers(RecyclerView questions, String teacher) {
        tapItem(questions, position(questions, "请写下你的评价"));
        // as on a device, the teachers arrive after the page has put its member list in place
        // (the test base runs io inline, which would answer inside onCreate, before it)
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Activity members = openNext();
        // Restores inline io once the page exists, so later calls again answer at once.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The fragment may be absent at first; the null check keeps the wait from failing early.
        waitFor(() -> shownIn(members) != null && listTexts(recycler(shownIn(members).getView(), R.id.memberRecycler)).contains(teacher));
        return members;
    }

    private void tapMember(Activity members, String name) {
        RecyclerView grid = recycler(shownIn(members).getView(), R.id.memberRecycler);
        tapItem(grid, position(grid, name));
        waitFor(() -> shownIn(members) instanceof TeacherEvalutionInputFragment);
    }

    private static List<String> row(RecyclerView list, String text) {
        return texts(list.findViewHolderForAdapterPosition(position(list, text)).itemView);
    }

    private static Fragment shownIn(Activity activity) {
        // The fragment in R.id.container; null until one is added.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void item(String id, String parent, String name, int type, int order) {
        // Forwards to questionnaireItem with a fixed final argument of 0.
        questionnaireItem(id, parent, name, type, order, 0);
    }
}
