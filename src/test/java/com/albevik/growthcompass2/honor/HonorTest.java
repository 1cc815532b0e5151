/*
 * Robolectric walk-throughs of the honor module against the stub server. Helper methods tap from
 * the home menu through AwardManagerActivity and AwardPersonActivity to one of three entries. The
 * tests then drive the create form, the query list and the audit detail. Outcomes are checked both
 * on screen and in server.store(): most tests only read its award records, and one edits a record
 * directly to act as another auditor.
 */
package com.albevik.growthcompass2.honor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.albevik.base.entity.AwardLevelBean;
import com.albevik.base.entity.IChainData;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.ui.ChainDialog;
import com.albevik.growthcompass2.honor.ui.create.HonorCreateActivity;
import com.albevik.growthcompass2.honor.ui.info.HonorInfoActivity;
import com.albevik.growthcompass2.honor.ui.list.HonorListActivity;
import com.albevik.growthcompass2.honor.ui.manage.AwardCategoryActivity;
import com.albevik.growthcompass2.honor.ui.manage.AwardManagerActivity;
import com.albevik.growthcompass2.honor.ui.manage.AwardPersonActivity;
import com.albevik.growthcompass2.ModuleScreens;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Award;

/** Enter a student's award, query awards and open one, audit a submitted award. */
@RunWith(RobolectricTestRunner.class)
public class HonorTest extends ModuleScreens {

    /** Home menu 荣誉管理 -> 学生获奖 -> the entry of a position (0 新增, 1 查询, 2 审核). */
    private Activity openPersonEntry(int entry) {
        // "Hornor" is the menu key passed to openMenu; the page it opens must be
        // AwardManagerActivity, listing the two award kinds.
        Activity manager = openMenu("Hornor");
        assertEquals(AwardManagerActivity.class, manager.getClass());
        RecyclerView kinds = manager.findViewById(R.id.recyclerView);
        assertEquals(java.util.List.of("学生获奖", "教师获奖"), listTexts(kinds));
        tapItem(kinds, 0);
        Activity person = openNext();
        assertEquals(AwardPersonActivity.class, person.getClass());
        RecyclerView entries = person.findViewById(R.id.recyclerView);
        assertEquals(java.util.List.of("新增个人获奖", "获奖查询", "获奖审核"), listTexts(entries));
        // entry is a row position in the person page's list, checked just above to be 新增个人获奖, 获奖查询
        // and 获奖审核.
        tapItem(entries, entry);
        return openNext();
    }

    /** Category 学科竞赛 chosen, the form open with 林小雨 picked as the member. */
    private HonorCreateActivity openFormWithMember() {
        Activity categories = openPersonEntry(0);
        assertEquals(AwardCategoryActivity.class, categories.getClass());
        RecyclerView list = categories.findViewById(R.id.categoryRecycler);
        assertEquals("学科竞赛", listTexts(list).get(0));
        tapItem(list, 0);
        HonorCreateActivity form = (HonorCreateActivity) openNext();
        StudentEntity student = new StudentEntity();
        student.setId("STU001");
        student.setName("林小雨");
        student.setClassId("C0101");
        student.setGradeId("G01");
        ArrayList<StudentEntity> picked = new ArrayList<>();
        picked.add(student);
        // Clicking tvSelectMember must start BindingStudentsActivity. Its result is then delivered
        // as RESULT_OK with a "selects" list holding only STU001, the same key the student picker
        // returns.
        form.findViewById(R.id.tvSelectMember).performClick();
        Intent picker = nextStarted();
        assertEquals("com.albevik.manage.ui.member.BindingStudentsActivity", picker.getComponent().getClassName());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selects", picked));
        // idle() lets the form handle the delivered result before the caller uses the form.
        idle();
        return form;
    }

    /**
     * Admin TCH01 enters the award, so it is stored already passed, with AuditStatus 1, and never
     * goes through the audit list.
     */
    @Test
    public void enterAStudentAwardThatPassesAtOnce() {
        HonorCreateActivity form = openFormWithMember();
        ((EditText) form.findViewById(R.id.etHonorName)).setText("区数学竞赛");
        // the level dialog hands back the chain 市级 > 一等奖 (10 points)
        AwardLevelBean city = form.getLoadedAwardLevels().get(0);
        // The first loaded level is 市级 and its first child is 一等奖; this two-element chain is what
        // onSelected receives.
        ArrayList<IChainData> chain = new ArrayList<>();
        chain.add(city);
        chain.add(city.getChildrens().get(0));
        form.onSelected(chain);
        assertEquals("市级一等奖", text(form, R.id.tvAwardLevel));
        // 团体50% halves the level score
        RecyclerView percents = form.findViewById(R.id.percentRecycler);
        listTexts(percents);
        // Position 1 in the percent list is 团体50%, so the stored score becomes 10 × 0.5 = 5.0.
        percents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPercent).performClick();
        form.findViewById(R.id.tvCommit).performClick();
        idle();

        Award stored = newest("区数学竞赛");
        assertEquals("STU001", stored.MemberId);
        // DJ0101 is the id of the 一等奖 level under 市级 chosen above.
        assertEquals("DJ0101", stored.LevelId);
        assertEquals(5.0, stored.Score, 0.001);
        assertEquals("TCH01", stored.CreateUserId);
        // the admin's awards need no audit
        assertEquals(1, stored.AuditStatus);
        // A successful commit closes the form.
        assertTrue(form.isFinishing());
    }

    /** The level dialog takes a second level at the place picked before under another first level. */
    @Test
    public void theLevelDialogTakesASecondLevelAfterTheFirstChanged() {
        HonorCreateActivity form = openFormWithMember();
        form.findViewById(R.id.tvAwardLevel).performClick();
        idle();
        ChainDialog dialog = (ChainDialog) form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChainDialog).findFirst().get();
        RecyclerView first = (RecyclerView) dialog.viewPager.getChildAt(0);
        RecyclerView second = (RecyclerView) dialog.viewPager.getChildAt(1);
        // Picks 校级 and its first second-level item, then switches the first level to 市级 and picks
        // 一等奖 on the refreshed second page; the label must show only the later choice.
        tapItem(first, position(first, "校级"));
        tapItem(second, 0);
        tapItem(first, position(first, "市级"));
        tapItem(second, position(second, "一等奖"));
        dialog.sureView.performClick();
        idle();
        assertEquals("市级一等奖", text(form, R.id.tvAwardLevel));
    }

    @Test
    public void aFormWithoutAwardNameIsNotSent() {
        HonorCreateActivity form = openFormWithMember();
        // The award count is taken before the commit, so a form that is not sent must leave it
        // unchanged.
        int before = server.store().awards.size();
        form.findViewById(R.id.tvCommit).performClick();
        idle();
        assertEquals("获奖名称不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().awards.size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void queryShowsPassedAwardsAndOpensTheDetail() {
        Activity list = openPersonEntry(1);
        assertEquals(HonorListActivity.class, list.getClass());
        RecyclerView awards = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for the adapter to have rows before
        // reading them.
        waitFor(() -> awards.getAdapter().getItemCount() > 0);
        // 读书小明星 still waits for audit, so only the passed award is listed
        assertEquals(java.util.List.of("林小雨", "校运会跳绳一等奖"), listTexts(awards).subList(0, 2));
        // Row 0 is 林小雨's passed award, entered by 李明; its detail shows the award, the member and
        // the creator.
        tapItem(awards, 0);
        Activity detail = openNext();
        assertEquals(HonorInfoActivity.class, detail.getClass());
        assertEquals("校运会跳绳一等奖", text(detail, R.id.tvAwardName));
        assertEquals("林小雨", text(detail, R.id.tvMemberName));
        assertEquals("李明", text(detail, R.id.createName));
    }

    /** A row names the award's creator (李明 entered 林小雨's award), not its member. */
    @Test
    public void queryRowsNameTheCreator() {
        Activity list = openPersonEntry(1);
        RecyclerView awards = list.findViewById(R.id.recyclerView);
        waitFor(() -> awards.getAdapter().getItemCount() > 0);
        // tvTime joins the creator's name and the award's date with two tabs.
        assertEquals("李明\t\t2026-10-30", ((TextView) awards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTime)).getText().toString());
    }

    /** A pull-down whose request fails (the server is gone) ends the spinner. */
    @Test
    public void aFailedReloadEndsTheSpinner() {
        Activity list = openPersonEntry(1);
        RecyclerView awards = list.findViewById(R.id.recyclerView);
        waitFor(() -> awards.getAdapter().getItemCount() > 0);
        // Stopping the stub server makes the pull-down's request fail. The test passes only if the
        // refresh spinner clears after that failure.
        server.stop();
        SwipeRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        drag(refresh, 100, 500);
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void auditPassesASubmittedAward() {
        Activity list = openPersonEntry(2);
        RecyclerView pending = list.findViewById(R.id.recyclerView);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        // Row 0 is AW03, 吴雨桐's 读书小明星, still pending.
        assertEquals(java.util.List.of("吴雨桐", "读书小明星"), listTexts(pending).subList(0, 2));
        tapItem(pending, 0);
        Activity detail = openNext();
        detail.findViewById(R.id.prizeVertifyPass).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // dialog_positive confirms the pass. AW03 must then have status 1 with TCH01 as auditor,
        // and the detail shows 王芳 as the auditor's name.
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();

        Award audited = server.store().awards.get("AW03");
        assertEquals(1, audited.AuditStatus);
        assertEquals("TCH01", audited.AuditUserId);
        assertEquals("王芳", text(detail, R.id.vertifyName));
    }

    @Test
    public void aRefusalNeedsAReason() {
        Activity list = openPersonEntry(2);
        RecyclerView pending = list.findViewById(R.id.recyclerView);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        tapItem(pending, 0);
        Activity detail = openNext();
        detail.findViewById(R.id.prizeVertifyUnpass).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the refusal dialog without a chosen or typed reason must raise the toast and
        // leave AW03 pending, with status 0 and no auditor.
        dialog.findViewById(R.id.dialog_unpass_positive).performClick();
        idle();
        assertEquals("请选择/填写不通过理由!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().awards.get("AW03").AuditStatus);
        assertNull(server.store().awards.get("AW03").AuditUserId);
    }

    @Test
    public void anAwardAuditedMeanwhileIsNotAuditedAgain() {
        Activity list = openPersonEntry(2);
        RecyclerView pending = list.findViewById(R.id.recyclerView);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        tapItem(pending, 0);
        Activity detail = openNext();
        // another auditor refuses it while this one has the detail open
        Award award = server.store().awards.get("AW03");
        // The store is changed after the detail has loaded, so the page still shows AW03 as
        // pending when the pass is confirmed.
        award.AuditStatus = 2;
        award.AuditUserId = "TCH03";
        detail.findViewById(R.id.prizeVertifyPass).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals("该获奖已审核", ShadowToast.getTextOfLatestToast());
        // the refused audit is not shown as hers
        assertFalse("王芳".equals(text(detail, R.id.vertifyName)));
        // The other auditor's status 2 and TCH03 stay in place, so the second audit wrote nothing.
        assertEquals(2, award.AuditStatus);
        assertEquals("TCH03", award.AuditUserId);
    }

    /**
     * Returns the first award with that name in the store's iteration order, or fails the test
     * with an AssertionError if there is none.
     */
    private Award newest(String name) {
        for (Award a : server.store().awards.values()) {
            if (name.equals(a.Name)) {
                return a;
            }
        }
        throw new AssertionError("no award " + name);
    }
}
