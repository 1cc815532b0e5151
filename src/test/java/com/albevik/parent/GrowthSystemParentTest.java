/*
 * Robolectric tests of three parent-home features: a growth system's page compares the child's
 * score with the grade, a push opens the child's growth-tree records, and tapping a coin lets the
 * parent pick it up with an interaction. Where it can, the expected value is computed from the
 * Store rather than written in. recordsOfStudent counts STU001's evaluations, and the pie test
 * sums the scores under IDX01. started waits for the next activity start, because pages are
 * launched after asynchronous loads.
 */
package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PushNavigator;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Entities.Evaluation;
import stubserver.Entities.Pickup;

/**
 * My score against the grade average in a growth system, the growth-tree records a
 * push opens, picking up coins with an interaction.
 */
public class GrowthSystemParentTest extends ParentTestBase {

    /** The term's evaluations of STU001 (all on the seed's 2026 autumn term). */
    private int recordsOfStudent() {
        // Counts only evaluations with MemberType 1 and MemberId STU001. Other member types with
        // the same id are left out.
        int count = 0;
        for (Evaluation e : server.store().evaluations.values()) {
            if (e.MemberType == 1 && "STU001".equals(e.MemberId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Waits for a recorded start, then takes it from the queue so the next call sees the one
     * after.
     */
    private Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    @Test
    public void parentSeesTheScoreOfAGrowthSystemAgainstTheGradeAverage() {
        Activity home = openParentHome(PARENT_ONE);
        RecyclerView systems = home.findViewById(R.id.systemRecycler);
        // Systems arrive after a load; row 0 is 品德之星.
        waitFor(() -> systems.getAdapter().getItemCount() > 0);
        item(systems, 0).performClick();
        Intent intent = started();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith("FeatureSystemInfoActivity"));
        assertEquals("品德之星", intent.getStringExtra("systemName"));

        Activity page = open(intent);
        // 品德之星 counts the indicators under IDX01: STU001 has 文明礼貌 +1 and 乐于助人 +2
        double mine = 0;
        // Sums the scores of every STU001 evaluation whose indicator id starts with IDX01,
        // whatever its MemberType. With +1 and +2 the sum is 3.0.
        for (Evaluation e : server.store().evaluations.values()) {
            if ("STU001".equals(e.MemberId) && e.IndicatorId.startsWith("IDX01")) {
                mine += e.Score;
            }
        }
        PieChart pie = page.findViewById(R.id.pieChart);
        assertEquals(mine, pie.getData().getDataSets().get(0).getEntryForIndex(0).getValue(), 0.001);
        // The centre text must begin with the double as Java prints it, e.g. 3.0, then a newline
        // and 我的得分.
        assertTrue(pie.getCenterText().toString().startsWith(mine + "\n我的得分"));
        RecyclerView counts = page.findViewById(R.id.recyclerView);
        assertTrue(counts.getAdapter().getItemCount() > 0);
        assertEquals("文明礼貌", ((TextView) item(counts, 0).findViewById(R.id.indexCountText)).getText().toString());
    }

    @Test
    public void aPushOpensTheChildsGrowthTreeRecords() throws Exception {
        Activity home = openParentHome(PARENT_ONE);
        // The push JSON names the General module with ContentId ACT01, and the last argument is
        // the title.
        PushNavigator.getInstance().navigateFromPush(home,
                "{\"ModelCode\":\"General\",\"ContentId\":\"ACT01\",\"Description\":\"课堂表现\"}", "成长树");
        Intent intent = started();
        assertTrue(intent.getComponent().getClassName().endsWith("WeldaViaActivity"));
        // The current child, STU001, and its name are passed to the records page as extras.
        assertEquals("STU001", intent.getStringExtra("studentId"));
        assertEquals("林小雨", intent.getStringExtra("studentName"));

        Activity page = open(intent);
        RecyclerView records = page.findViewById(R.id.treeRecycler);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        // The first load shows at most 20 records, so the expected count is the smaller of 20 and
        // the Store's count.
        assertEquals(Math.min(20, recordsOfStudent()), records.getAdapter().getItemCount());
        // newest first: a score dot and the activity with the indicator's name
        String title = ((TextView) item(records, 0).findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.length() > 0);
        // The score has an optional sign and two decimals, e.g. +2.00 or -1.00.
        assertTrue(((TextView) item(records, 0).findViewById(R.id.tvScore)).getText().toString().matches("[+-]?\\d+\\.\\d\\d"));

        // 选择活动 names the parent's own modules; 我的荣誉 lists the child's award of the term (AW01)
        ArrayList<View> label = new ArrayList<>();
        // The activity picker is found by its visible label 评价活动, and the first matching view is
        // tapped.
        page.getWindow().getDecorView().findViewsWithText(label, "评价活动", View.FIND_VIEWS_WITH_TEXT);
        label.get(0).performClick();
        idle();
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The entry is found by its text among the picker's items. Choosing it reloads the list
        // with the child's awards of the term.
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("我的荣誉"));
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        title = ((TextView) item(records, 0).findViewById(R.id.tvTitle)).getText().toString();
        assertTrue(title, title.startsWith("校运会跳绳一等奖"));
    }

    @Test
    public void parentPicksUpACoinWithAnInteraction() {
        Activity home = openParentHome(PARENT_ONE);
        RecyclerView coins = home.findViewById(R.id.coinRecycler);
        waitFor(() -> coins.getAdapter().getItemCount() > 0);
        item(coins, 0).performClick();
        idle();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.optionRecycler);
        // The dialog offers two interactions; option 1 is INT02.
        assertEquals(2, options.getAdapter().getItemCount());
        item(options, 1).performClick();
        idle();
        // Closing the dialog is what sends the pick-up, so the Store holds one pick-up only after
        // ivClose.
        dialog.findViewById(R.id.ivClose).performClick();
        idle();

        assertEquals(1, server.store().pickups.size());
        Pickup pickup = server.store().pickups.values().iterator().next();
        // OperationType 2 together with OperationId INT02 records the chosen interaction.
        assertEquals(2, pickup.OperationType);
        assertEquals("INT02", pickup.OperationId);
    }
}
