package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.evaluate.dispatch.EvaluateQuota;
import app.index.flex.ScoreFlexAdapter;
import app.util.ActiveEntityCache;
import app.util.AppDataManager;

import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.widget.BottomManagerDialog;
import com.albevik.base.widget.EvaluateBottomView;
import com.albevik.base.widget.flexbox.FlexLayout;
import com.albevik.growthcompass4.evaluate.ui.active.ActiveListActivity;
import com.albevik.growthcompass4.evaluate.ui.active.ActiveListFragment;
import com.albevik.growthcompass4.evaluate.ui.active.HistoryActiveListActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.VerticalEvalutionFragment;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;
import com.albevik.growthcompass4.evaluate.ui.revoke.RevokeEvalutionActivity;
import com.albevik.growthcompass4.index.ui.CustomIndexManagerActivity;
import com.albevik.growthcompass4.index.ui.IndexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/**
 * The activity menu (ModuleType 2) → activity list → members of the class → evaluate
 * (the used count), withdraw, add and manage my own indicators, and a teacher
 * the activity is not for.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateFlowTest extends EvaluateScreens {

    @Test
    public void theActivityOpensOnTheMembersOfTheTeachersClass() {
        Activity active = openActivityMenu();
        assertEquals(ActiveListActivity.class, active.getClass());
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);

        List<String> names = listTexts(recycler(shown(active).getView(), R.id.memberRecycler));
        assertTrue(names.toString(), names.containsAll(List.of("林小雨", "陈子豪")));
    }

    @Test
    public void tappingAStudentAndAnIndicatorSavesTheEvaluation() {
        // the activity's indicators under their parent's tab
        Activity active = openActivityMenu();
        Activity evaluate = evaluateFromMemberPage(active, R.id.indexRecycler, 3);
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        // a deduction shows its amount under the minus the page adds
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        assertEquals(position(indexes, "乱扔垃圾"), position(indexes, "-1.0"));

        // 课堂纪律 takes a typed score
        int before = server.store().evaluations.size();
        tapItem(indexes, position(indexes, "课堂纪律"));
        AlertDialog typed = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_score)).setText("3");
        typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().evaluations.size() == before + 1);
        Entities.Evaluation saved = new ArrayList<>(server.store().evaluations.values()).get(before);
        assertEquals("ACT04", saved.ActivityId);
        assertEquals("STU001", saved.MemberId);
        assertEquals("IDX09-03", saved.IndicatorId);
        assertEquals(3.0, saved.Score, 0);
        assertEquals("TCH01", saved.EvaluatorId);
        assertEquals("C0101", saved.ClassId);
        // the used count the page keeps is the server's count of my submissions
        assertEquals(1, EvaluateQuota.INSTANCE.getCount("ACT04", 4));

        // the page closes after its 2-second popup; back on the member page, the student shows the saved score
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(evaluate::isFinishing);
        shadowOf(active).receiveResult(evaluate.getIntent(), Activity.RESULT_OK, shadowOf(evaluate).getResultIntent());
        RecyclerView members = recycler(shown(active).getView(), R.id.memberRecycler);
        assertEquals(position(members, "林小雨"), position(members, "3.0"));
    }

    /** A long press (held, then let go) on an indicator of a fixed score asks how to evaluate and submits nothing by itself. */
    @Test
    public void aLongPressOnAnIndicatorOnlyAsksHowToEvaluate() {
        Activity evaluate = evaluateFromMemberPage(openActivityMenu(), R.id.indexRecycler, 3);
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        int before = server.store().evaluations.size();
        View item = indexes.findViewHolderForAdapterPosition(position(indexes, "按时到校")).itemView;
        long down = android.os.SystemClock.uptimeMillis();
        item.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        item.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.store().evaluations.size());
    }

    @Test
    public void anEvaluationOfTodayIsWithdrawnFromTheRevokePage() {
        madeToday("EVR1", "STU001", "IDX0101");
        madeToday("EVR2", "STU002", "IDX0103");
        Activity active = openActivityMenu();
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        EvaluateBottomView bottom = shown(active).requireView().findViewById(R.id.bottomView);
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(2), 0);
        Activity revoke = openNext();
        assertEquals(RevokeEvalutionActivity.class, revoke.getClass());
        RecyclerView records = revoke.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        // newest first
        tapItem(records, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.store().evaluations.containsKey("EVR1"));

        assertTrue(server.store().evaluations.containsKey("EVR2"));
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void myOwnIndicatorIsListedAndDeleted() {
        Entities.CustomIndicator mine = new Entities.CustomIndicator();
        mine.Id = "CIX1";
        mine.SchoolId = "SCH01";
        mine.UserId = "TCH01";
        mine.EvaId = "ACT04";
        mine.Name = "积极发言";
        mine.Score = 1;
        server.store().customIndicators.put(mine.Id, mine);
        loginTeacher();

        Activity manager = open(new Intent(app, CustomIndexManagerActivity.class)
                .putExtra("evaltionId", "ACT04").putExtra("teacherId", "TCH01"));
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("积极发言"), listTexts(list));

        tapItem(list, 0);
        waitFor(() -> server.store().customIndicators.isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTeacherWithoutTheRoleGetsNoEvaluationPage() {
        // liming teaches but is not the class teacher role (1) the activity is for
        loginTeacher("liming", PASSWORD);
        Activity active = open(new Intent(app, ActiveListActivity.class).putExtra("activeId", "ACT04")
                .putExtra("menuName", "班主任评价").putExtra("teacherId", "TCH02").putExtra("userType", 1)
                .putExtra("termId", "TERM2026A"));
        idle();

        assertEquals("活动无效,请联系管理员!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shown(active));
    }

    @Test
    public void anIndicatorAddedWhileEvaluatingIsKeptAsMine() {
        Activity active = openActivityMenu();
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        // the member page's manager menu (the activity's button 3): 添加指标
        shadowOf(active).clickMenuItem(R.id.menu_more);
        BottomManagerDialog manager = (BottomManagerDialog) ShadowDialog.getLatestDialog();
        tapItem(manager.recyclerView, position(manager.recyclerView, "添加指标"));
        Activity add = openNext();
        assertEquals(IndexActivity.class, add.getClass());
        RecyclerView parents = add.findViewById(R.id.recyclerView);
        waitFor(() -> parents.getAdapter().getItemCount() > 0);
        tapItem(parents, position(parents, "班级常规"));
        idle();

        add.findViewById(R.id.btn_index).performClick();
        assertEquals("请输入指标名称!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().customIndicators.isEmpty());

        ((EditText) add.findViewById(R.id.et_name)).setText("积极发言");
        // a score of only a decimal point is refused, not sent
        ((EditText) add.findViewById(R.id.et_index_score)).setText(".");
        add.findViewById(R.id.btn_index).performClick();
        assertEquals("请输入正确的分数!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_index_score)).setText("");
        // a preset score of 班级常规's (from 0, by 1), the field left empty
        ViewGroup chips = add.findViewById(R.id.flexlayout);
        assertEquals(List.of("0.0", "1.0", "2.0", "3.0", "4.0"), texts(chips));
        chips.getChildAt(2).performClick();
        add.findViewById(R.id.rbtn_custom_deduction).performClick();
        add.findViewById(R.id.btn_index).performClick();
        waitFor(() -> !server.store().customIndicators.isEmpty());

        Entities.CustomIndicator mine = server.store().customIndicators.values().iterator().next();
        assertEquals("积极发言", mine.Name);
        assertEquals(2.0, mine.Score, 0);
        assertEquals(2, mine.IndexType);  // 扣分
        assertEquals("ACT04", mine.EvaId);
        assertEquals("TCH01", mine.UserId);
        // the evaluation page lists it under the indicator it was added to, beside the activity's own
        Activity evaluate = evaluateFromMemberPage(openActivityMenu(), R.id.indexRecycler, 4);
        assertTrue(listTexts(evaluate.findViewById(R.id.indexRecycler)).contains("积极发言"));
    }

    @Test
    public void aChosenScoreStaysChosenWhenTheChipsAreBuiltAgain() {
        FlexLayout chips = new FlexLayout(app);
        chips.setDefauleSelect(0);
        chips.setAdapter(new ScoreFlexAdapter(List.of(0.0, 1.0, 2.0)));
        chips.getChildAt(2).performClick();
        chips.setAdapter(chips.adapter);
        assertSame(chips.getChildAt(2), chips.selectedView);
    }

    /** The seed's 主题月评价 (ACT11) has child activities; its 历史 page lists those begun in the past term. */
    @Test
    public void theHistoryPageListsTheChildActivitiesOfAPastTerm() {
        openHome();
        Activity active = tapMenu("ACT11");  // its home menu M22, on the menus' second page
        waitFor(() -> shown(active) instanceof ActiveListFragment);
        assertTrue(listTexts(recycler(shown(active).getView(), R.id.recyclerView)).contains("秋季主题月"));

        shadowOf(active).clickMenuItem(R.id.menu_active_history);
        Activity history = openNext();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(listTexts(list).contains("春季主题月"));
    }

    /** A report menu caches its activity under the bare id (isReport); the 历史 page backs its list up on that entry. */
    @Test
    public void inReportModeTheHistoryPageBacksUpTheCachedActivity() {
        openHome();
        AppDataManager.getInstance().putCached("isReport", true);
        ActiveEntity act11 = new ActiveEntity();
        ActiveEntityCache.getInstance().putEntity("ACT11", act11);

        Activity history = open(new Intent(app, HistoryActiveListActivity.class)
                .putExtra("activeId", "ACT11").putExtra("teacherId", "TCH01"));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("春季主题月", act11.getEvaChildList().get(0).getName());
    }

    /** 主题月评价 (ACT11, IndexViewType 2) opens the multi-index page: two indicators of a student in one 提交, and the page stays. */
    @Test
    public void severalIndicatorsOfAStudentAreScoredInOneSubmit() {
        Activity evaluate = evaluateAutumnThemeMonth();
        assertTrue(((FragmentActivity) evaluate).getSupportFragmentManager().findFragmentById(R.id.container_evalution) instanceof VerticalEvalutionFragment);
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);

        // an added point (按时到校, its fixed score) and a typed score (课堂纪律) in its ComputeView
        indexes.findViewHolderForAdapterPosition(position(indexes, "按时到校")).itemView.findViewById(R.id.item_name).performClick();
        View typed = indexes.findViewHolderForAdapterPosition(position(indexes, "课堂纪律")).itemView;
        typed.findViewById(R.id.item_name).performClick();
        // a lone minus sign counts as 0 for the plus button
        ((EditText) typed.findViewById(R.id.edit)).setText("-");
        typed.findViewById(R.id.btn_add).performClick();
        assertEquals("1.0", ((EditText) typed.findViewById(R.id.edit)).getText().toString());
        ((EditText) typed.findViewById(R.id.edit)).setText("3");
        int before = server.store().evaluations.size();
        shadowOf(evaluate).clickMenuItem(R.id.menu_commit);
        waitFor(() -> server.store().evaluations.size() == before + 2);

        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(evaluate.isFinishing());
        Map<String, Double> saved = new HashMap<>();
        server.store().evaluations.values().stream().filter(e -> "ACT1102".equals(e.ActivityId))
                .forEach(e -> saved.put(e.MemberId + " " + e.IndicatorId, e.Score));
        assertEquals(Map.of("STU001 IDX09-01", 1.0, "STU001 IDX09-03", 3.0), saved);
    }

    /** On the multi-index page, 课堂纪律's row view bound again to 乱扔垃圾 (as the list reuses its views) leaves 课堂纪律's typed score. */
    @Test
    public void aReusedScoreRowKeepsThePreviousRowsTypedScore() {
        Activity evaluate = evaluateAutumnThemeMonth();
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        int litter = position(indexes, "乱扔垃圾");
        RecyclerView.ViewHolder typed = indexes.findViewHolderForAdapterPosition(position(indexes, "课堂纪律"));
        typed.itemView.findViewById(R.id.item_name).performClick();
        ((EditText) typed.itemView.findViewById(R.id.edit)).setText("3");
        indexes.getAdapter().bindViewHolder(typed, litter);

        int before = server.store().evaluations.size();
        shadowOf(evaluate).clickMenuItem(R.id.menu_commit);
        waitFor(() -> server.store().evaluations.size() == before + 1);
        Entities.Evaluation saved = server.store().evaluations.values().stream()
                .filter(e -> "ACT1102".equals(e.ActivityId) && "IDX09-03".equals(e.IndicatorId)).findFirst().get();
        assertEquals(3.0, saved.Score, 0);
    }

    /** 林小雨's multi-index page of 秋季主题月, the child of 主题月评价 (ACT11). */
    private Activity evaluateAutumnThemeMonth() {
        openHome();
        Activity active = tapMenu("ACT11");
        waitFor(() -> shown(active) instanceof ActiveListFragment);
        RecyclerView children = recycler(shown(active).getView(), R.id.recyclerView);
        tapItem(children, position(children, "秋季主题月"));
        // the child activity's members on a page of their own (EvaluateMemberActivity)
        FragmentActivity members = (FragmentActivity) openNext();
        waitFor(() -> members.getSupportFragmentManager().findFragmentById(R.id.container_member) instanceof EvaluateMemberFragment);
        return evaluateLinXiaoyu(recycler(members.getSupportFragmentManager()
                .findFragmentById(R.id.container_member).getView(), R.id.memberRecycler), R.id.indexRecycler, 4);  // 班级常规 and its three
    }
}
