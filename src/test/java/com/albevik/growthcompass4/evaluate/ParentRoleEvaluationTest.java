/*
 * Drives the parent app through a parent's evaluations for their child and checks what the stub
 * server stored. Each test logs in through openHomeOf, which keeps the parent home in the shared
 * field home. The evaluating screens are reached either through the home's activity menus
 * (openAsParent) or through the 更多 menu (selfEvaluate). Saved records are checked field by field.
 * The home is then reopened or reread to see the to-do list and the score follow the new record.
 * The field home must be set before selfEvaluate or openAsParent read it.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DbCacheManager;

import com.albevik.base.entity.TreeCoinRoot;

import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Entities;
import testsupport.ParentAppRunner;

/** A parent's mutual evaluation (互评, the seed's 家长互评 ACT08) and self evaluation (自评, ACT10) for their child. */
@RunWith(ParentAppRunner.class)
public class ParentRoleEvaluationTest extends EvaluateScreens {

    /**
     * Home activity of the parent last logged in, set by openHomeOf; the helpers click its menus
     * and read its score from it.
     */
    private Activity home;

    @Test
    public void aParentEvaluatesAClassmateOfTheirChild() {
        // openAsParent first waits for the child's starting score of 8.00, so the menu is tapped
        // only after the home has loaded.
        Activity active = openAsParent("ACT08");
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        RecyclerView members = recycler(shown(active).getView(), R.id.memberRecycler);
        // Waiting for one classmate first makes the absence checks below meaningful, since an
        // empty list would pass them.
        waitFor(() -> listTexts(members).contains("陈子豪"));
        // the child's classmates (GetUserHPRY for the child), not the child herself
        assertTrue(listTexts(members).containsAll(List.of("刘思琪", "黄俊杰")));
        assertFalse(listTexts(members).contains("林小雨"));
        assertFalse(listTexts(members).contains("吴雨桐"));

        // scoreOnTime on the indicator page with two rows returns the record the tap saved, and
        // the next asserts read it.
        tapItem(members, position(members, "陈子豪"));
        Entities.Evaluation saved = scoreOnTime(nextWithRows(R.id.indexRecycler, 2));
        // a parent sends it as their child's (UserId JZGLXX)
        assertEquals(List.of("ACT08", "STU002", "IDX09-01", "STU001"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(2, saved.HDXX);
        assertEquals("STG0801", saved.StageId);
        // the home opened again asks its to-dos anew (GetTotalAgenda): the family evaluated today
        RecyclerView todos = open(home.getIntent()).findViewById(com.albevik.parent.R.id.todoRecycler);
        waitFor(() -> todos.getAdapter().getItemCount() > 0);
        // The to-do row found by its 家长互评 text must carry 已完成 once the family has evaluated today.
        assertTrue(texts(todos.findViewHolderForAdapterPosition(position(todos, "家长互评")).itemView).contains("已完成"));
    }

    /** 自评 (ActiveType 7: the types the objects sum to): in the seed's 学生自评 (ACT10) the parent evaluates their child as the child. */
    @Test
    public void aParentRecordsTheSelfEvaluationOfTheirChild() {
        Activity active = openAsParent("ACT10");
        // ACT10 opens on the type picker, not on a member list, and only the single type 自评 is
        // offered.
        waitFor(() -> shown(active) instanceof ActiveTypeFragment);
        RecyclerView types = recycler(shown(active).getView(), R.id.recyclerView);
        assertEquals(List.of("自评"), listTexts(types));
        tapItem(types, 0);

        // one tab per growth area (品德发展, 学业发展), the first shown
        Activity evaluate = nextWithRows(R.id.indexRecycler, 1);
        assertTrue(texts(evaluate.getWindow().getDecorView()).containsAll(List.of("学生自评(余10次)", "品德发展", "学业发展", "林小雨")));
        // Scores 尊敬师长 by its row position on the first tab (品德发展), which nextWithRows waited for
        // to hold a row.
        Entities.Evaluation saved = score(evaluate, position(evaluate.findViewById(R.id.indexRecycler), "尊敬师长"));
        assertEquals(List.of("ACT10", "STU001", "IDX01-04", "STU001"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(1, saved.HDXX);
        // the home adds it to the child's score: 8 points and the 1 of 尊敬师长
        assertEquals("9.00", text(home, com.albevik.parent.R.id.tvScore));
        // as the server counts it (品德之星): the home loaded again past its 40 minutes shows the same
        TreeCoinRoot stored = DbCacheManager.instance.getTreeCoinRoot("STU001");
        // Moves the cached root's load time back 41 minutes (2,460,000 ms), just past the 40
        // minutes, so the reopened home has to take the score from the server rather than from the
        // cache.
        stored.setLoadTime(stored.getLoadTime() - 41 * 60 * 1000);
        DbCacheManager.instance.saveTreeCoinRoot(stored);
        assertEquals("9.00", text(open(home.getIntent()), com.albevik.parent.R.id.tvScore));
    }

    /** 学生自评 (ACT10, under 更多) after 切换孩子 is stored for the child switched to. */
    @Test
    public void theSelfEvaluationAfterAChildSwitchIsTheNewChilds() {
        // Stores the child choice before logging in; commit writes synchronously, so the
        // preference is in place when the home reads it.
        app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).edit().putString("CHILDREN", "STU002").commit();
        openHomeOf("13900000002");
        // 陈子豪's first, so the app has looked him up as the evaluated child
        assertEquals("STU002", selfEvaluation().MemberId);

        home.findViewById(com.albevik.parent.R.id.tvSwitchChild).performClick();
        // The switch opens another activity asynchronously; waiting for it to be started keeps
        // openNext from finding nothing.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity children = openNext();
        // Picks the second child in the list, whose record after 确定 must carry STU006.
        tapItem(children.findViewById(com.albevik.growthcompass4.setting.R.id.recyclerView), 1);
        children.findViewById(com.albevik.growthcompass4.setting.R.id.btnSure).performClick();
        idle();
        assertEquals("STU006", selfEvaluation().MemberId);
    }

    /** 学生自评 past its count (10; its page at 余0次 takes one more) opens the one-off page with ACT10's 撤销 (2) and 报表 (12). */
    @Test
    public void theSelfEvaluationPastItsCountOpensTheOneOffPage() {
        openHomeOf("13900000001");
        // Eleven saves use up the 10 counts and the one more taken at 余0次, so the next open is
        // past the count.
        for (int i = 0; i < 11; i++) {
            selfEvaluation();
        }
        Activity medium = selfEvaluate();
        assertTrue(texts(medium.getWindow().getDecorView()).containsAll(List.of("撤销", "报表")));
        medium.findViewById(R.id.tvRevoke).performClick();
        RecyclerView records = openNext().findViewById(R.id.recyclerView);
        // The records page reached through 撤销 lists exactly the eleven self evaluations saved
        // above.
        waitFor(() -> records.getAdapter().getItemCount() == 11);
    }

    /** 学生自评 from the home's 更多, its first indicator tapped; the evaluation it saved. */
    private Entities.Evaluation selfEvaluation() {
        // selfEvaluate returns the page before its indicators arrive, so this waits for the
        // recycler to exist and hold rows before scoring position 0.
        Activity evaluate = selfEvaluate();
        waitFor(() -> evaluate.findViewById(R.id.indexRecycler) != null
                && ((RecyclerView) evaluate.findViewById(R.id.indexRecycler)).getAdapter().getItemCount() > 0);
        return score(evaluate, 0);
    }

    /** 学生自评 from the home's 更多, its 自评 tapped; the page it opens. */
    private Activity selfEvaluate() {
        // 更多 only becomes visible once the home has loaded; clicking earlier would do nothing.
        waitFor(() -> home.findViewById(com.albevik.parent.R.id.tvMoreMenu).getVisibility() == View.VISIBLE);
        home.findViewById(com.albevik.parent.R.id.tvMoreMenu).performClick();
        // The menu is shown as a dialog, so its list is taken from the latest dialog and not from
        // the home.
        RecyclerView menus = ShadowDialog.getLatestDialog().findViewById(com.albevik.parent.R.id.menuRecycler);
        tapItem(menus, position(menus, "学生自评"));
        Activity active = openNext();
        waitFor(() -> shown(active) instanceof ActiveTypeFragment);
        // Taps the first type on the picker (自评) and returns the evaluating page it starts.
        tapItem(recycler(shown(active).getView(), R.id.recyclerView), 0);
        return openNext();
    }

    /** Logs 林小雨's parent in; the screen the menu with the code opens. */
    private Activity openAsParent(String code) {
        openHomeOf("13900000001");
        waitFor(() -> "8.00".equals(text(home, com.albevik.parent.R.id.tvScore)));
        return tapMenu(home, code);
    }

    /** Logs a parent in (not for the first time) and opens the home. */
    private void openHomeOf(String parent) {
        // LoginCount 1 marks the account as having logged in before, so the login goes straight to
        // the home.
        server.store().accountByLogin(parent).LoginCount = 1;
        typeAndLogin(openLogin(), parent, PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        home = open(nextStarted());
        // Checked by class name, so a login that lands on another screen fails here and not in a
        // later lookup.
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", home.getClass().getName());
    }
}
