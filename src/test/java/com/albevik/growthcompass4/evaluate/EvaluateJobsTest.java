/*
 * Robolectric tests that drive the ACT04 member page against the stub server and then check the
 * server's store. Each test reaches the page through memberPage, which opens the activity menu and
 * waits until an EvaluateMemberFragment is shown. From there the tests tap bottom-bar buttons,
 * list rows, tabs or dialogs, and each activity that gets started is taken in turn with openNext.
 * Results are read back from server.store(): its evaluations, studentGroups and assistants. This
 * means every assertion checks what reached the server, not only what the screen shows. Helpers
 * such as madeToday, evaluateLinXiaoyu, nextWithRows, tapItem and waitFor are inherited.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.StudentEntity;
import com.albevik.base.widget.EvaluateBottomView;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;
import com.albevik.growthcompass4.evaluate.widget.TimeView;
import com.albevik.growthcompass4.report.ui.classes.ReportClassesChartActivity;
import com.albevik.growthcompass4.report.ui.group.ReportGroupRankActivity;
import com.albevik.growthcompass4.report.ui.record.EvalutionRecordActivity;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AssistantApi;
import stubserver.Entities;

/** My records, evaluating a group, a new group, an assistant, from the ACT04 member page. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateJobsTest extends EvaluateScreens {

    /**
     * The wait is needed because the fragment may not be shown yet when openActivityMenu returns,
     * and getView on the wrong fragment would give the wrong root.
     */
    private View memberPage() {
        Activity active = openActivityMenu();
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        return shown(active).getView();
    }

    /**
     * A record is seeded through madeToday for STU001 with indicator IDX09-01. The bottom button
     * of type 5 must then open EvalutionRecordActivity holding exactly that one row, and tapping
     * the row must open a detail page whose title holds the student's name.
     */
    @Test
    public void myRecordsListWhatIEvaluatedAndOpenItsDetail() {
        madeToday("EVR1", "STU001", "IDX09-01");
        EvaluateBottomView bottom = memberPage().findViewById(R.id.bottomView);
        // performIdentifierAction runs the bottom menu item found for the button type, which is
        // the item a tap on that button would run.
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(5), 0);

        Activity records = openNext();
        assertEquals(EvalutionRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The count is polled because the list fills only after the server replies; an exact 1
        // also proves no other record is listed.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row texts are joined so that the indicator name matches whichever view of the row
        // holds it; the raw list is the failure message.
        assertTrue(listTexts(list).toString(), String.join(" ", listTexts(list)).contains("按时到校"));

        tapItem(list, 0);
        Activity detail = openNext();
        assertTrue(text(detail, R.id.evalutionRecordTitle), text(detail, R.id.evalutionRecordTitle).contains("林小雨"));
    }

    /** A record of an earlier week of the term is listed under 本学期. */
    @Test
    public void myRecordsOfTheTermListEarlierWeeks() {
        // Overwriting Time moves the seeded record out of today, so the list finds it only once
        // the term period (peroidTerm) is selected.
        madeToday("EVR2", "STU001", "IDX09-01").Time = "2026-09-01 08:00:00";
        EvaluateBottomView bottom = memberPage().findViewById(R.id.bottomView);
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(5), 0);

        Activity records = openNext();
        records.findViewById(R.id.peroidTerm).performClick();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The test waits on the text alone, not on a count, so it passes once the earlier record
        // is among the term's rows.
        waitFor(() -> String.join(" ", listTexts(list)).contains("按时到校"));
    }

    /** From the member page: 班级报表 (9, with the activity's class report BBXZ 3) and 分组 (13). */
    @Test
    public void theMemberPageOpensTheClassChartAndTheGroupRank() {
        // openNext takes started activities one at a time, so each button's result is checked
        // right after its own action.
        EvaluateBottomView bottom = memberPage().findViewById(R.id.bottomView);
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(9), 0);
        assertEquals(ReportClassesChartActivity.class, openNext().getClass());
        bottom.getMenu().performIdentifierAction(bottom.indexOfButtonType(13), 0);
        assertEquals(ReportGroupRankActivity.class, openNext().getClass());
    }

    /** The date button (type 8) lets the evaluator date the evaluation (EvaluationUtils.hasButtonTypeEight). */
    @Test
    public void withTheDateButtonAnEvaluationIsDatedAsChosen() {
        // The time view must be visible on this activity's evaluation screen, which is the
        // condition under which the chosen date is used.
        Activity evaluate = evaluateLinXiaoyu(recycler(memberPage(), R.id.memberRecycler), R.id.indexRecycler, 3);
        TimeView date = evaluate.findViewById(R.id.timeView);
        assertEquals(View.VISIBLE, date.getVisibility());

        // Handing the date straight to the TimeView listener sets the evaluation date without
        // opening any picker UI.
        date.listener.onSelect("2026-12-01");
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        tapItem(indexes, position(indexes, "按时到校"));
        // The save is asynchronous, so the test polls for any ACT04 evaluation. Only the date
        // prefix of Time is asserted afterwards, not the time of day.
        waitFor(() -> server.store().evaluations.values().stream().anyMatch(e -> "ACT04".equals(e.ActivityId)));
        Entities.Evaluation saved = server.store().evaluations.values().stream()
                .filter(e -> "ACT04".equals(e.ActivityId)).findFirst().get();
        assertTrue(saved.Time, saved.Time.startsWith("2026-12-01"));
    }

    @Test
    public void aGroupIsEvaluatedForTheMembersChosen() {
        // Tab 1 switches the member list from students to groups.
        View page = memberPage();
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView groups = recycler(page, R.id.memberRecycler);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        tapItem(groups, position(groups, "星星组"));

        // The member sheet is picked out of all shown dialogs by the view it contains, so other
        // open dialogs cannot be taken by mistake.
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.groupMemberRecycler) != null).findFirst().get();
        RecyclerView people = sheet.findViewById(R.id.groupMemberRecycler);
        // every member starts chosen: 林小雨 is left out
        tapItem(people, position(people, "林小雨"));
        // Starting the evaluation from the sheet carries only the members still chosen into the
        // indicator screen.
        sheet.findViewById(R.id.tvEvaluate).performClick();
        RecyclerView indexes = nextWithRows(R.id.indexRecycler, 3).findViewById(R.id.indexRecycler);
        tapItem(indexes, position(indexes, "按时到校"));
        waitFor(() -> server.store().evaluations.values().stream().anyMatch(e -> "GRP01".equals(e.MemberId)));

        Entities.Evaluation saved = server.store().evaluations.values().stream()
                .filter(e -> "GRP01".equals(e.MemberId)).findFirst().get();
        // The group's id GRP01 is stored as MemberId. Its GroupMembers holds only STU002, which
        // proves the member tapped off the sheet was left out.
        assertEquals(List.of("STU002"), saved.GroupMembers);
        assertEquals("IDX09-01", saved.IndicatorId);
    }

    /** A stored student group by name, as the store keeps it. */
    private JsonObject group(String name) {
        // The groups are read through Gson's JSON tree, so fields are taken by their stored names:
        // Name, ClassId and Members. The method returns null when no group has the name, and the
        // waitFor callers read that as not saved yet.
        for (JsonElement g : new Gson().toJsonTree(server.store().studentGroups.values()).getAsJsonArray()) {
            if (name.equals(g.getAsJsonObject().get("Name").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aNewGroupIsKeptWithItsMembers() {
        // The member page is opened only so that the session is set up before the add screen is
        // launched directly.
        memberPage();
        // as the member page's manage menu (添加小组) opens it
        Activity add = open(new Intent(app, com.albevik.manage.ui.group.AddedGroupActivity.class)
                .putExtra("groupType", 1).putExtra("evaltionId", "ACT04").putExtra("classId", "C0101")
                .putExtra("orgId", "C0101"));
        // Tapping add member starts a picker. Its reply is faked with receiveResult carrying a
        // "selects" list of StudentEntity, which is the list this screen reads.
        add.findViewById(R.id.tv_added_member).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        StudentEntity picked = new StudentEntity();
        picked.setId("STU002");
        picked.setName("陈子豪");
        ArrayList<StudentEntity> selects = new ArrayList<>();
        selects.add(picked);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selects", selects));
        idle();
        // a name of spaces is refused by the server; the name typed then is kept
        ((EditText) add.findViewById(R.id.et_groupName)).setText("  ");
        // The first commit goes out with the blank name. idle lets that refused request finish
        // before the name field is replaced.
        shadowOf(add).clickMenuItem(R.id.menu_commit);
        idle();
        ((EditText) add.findViewById(R.id.et_groupName)).setText("月亮组");
        shadowOf(add).clickMenuItem(R.id.menu_commit);
        waitFor(() -> group("月亮组") != null);

        JsonObject made = group("月亮组");
        assertEquals("C0101", made.get("ClassId").getAsString());
        // Members is compared as a JSON array string, so order and exact contents both matter.
        assertEquals("[\"STU002\"]", made.get("Members").toString());
    }

    /** A group renamed and saved on the manage page, a student added on its member page, then the group deleted. */
    @Test
    public void aGroupIsRenamedGivenAMemberAndDeleted() {
        memberPage();
        // as the member page's manage menu (管理小组) opens it
        Intent manage = new Intent(app, com.albevik.manage.ui.group.GroupsActivity.class).putExtra("groupType", 1)
                .putExtra("evaluationId", "ACT04").putExtra("classId", "C0101").putExtra("isManage", true);
        Activity groups = open(manage);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapItem(list, 0);
        // Tapping the only group row opens a rename AlertDialog; the first child of its custom
        // view is the EditText.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) rename.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("月亮组");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // menu_complete sends the rename, and the wait proves it reached the store.
        shadowOf(groups).clickMenuItem(R.id.menu_complete);
        waitFor(() -> group("月亮组") != null);

        Activity members = open(new Intent(app, com.albevik.manage.ui.group.GroupMemberActivity.class)
                .putExtra("groupId", "GRP01").putExtra("termId", "TERM2026A").putExtra("orgId", "C0101")
                .putExtra("evaluationId", "ACT04").putExtra("groupType", 1).putExtra("isEdit", true));
        RecyclerView tiles = members.findViewById(R.id.recyclerView);
        // the group's two members, then the add tile
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);
        // Position 2 is the add tile, after the group's two members.
        tapItem(tiles, 2);
        Intent picker = shadowOf(members).getNextStartedActivity();
        StudentEntity picked = new StudentEntity();
        picked.setId("STU003");
        picked.setName("刘思琪");
        ArrayList<StudentEntity> selects = new ArrayList<>();
        selects.add(picked);
        shadowOf(members).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selects", selects));
        // Waiting for STU003 under the new name also proves that GRP01 is the renamed group.
        waitFor(() -> group("月亮组").get("Members").toString().contains("STU003"));

        // The same manage intent is opened again so the list is loaded fresh after the member
        // change.
        Activity again = open(manage);
        RecyclerView left = again.findViewById(R.id.recyclerView);
        waitFor(() -> listTexts(left).contains("月亮组"));
        // The first row's delete button asks for confirmation, and the positive button sends the
        // delete.
        left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_group_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.store().studentGroups.containsKey("GRP01"));
        // The adapter read here belongs to the reopened list, so an empty count shows that the
        // list dropped the deleted row.
        assertEquals(0, left.getAdapter().getItemCount());
    }

    @Test
    public void aStudentIsAppointedAssistantOfTheActivity() {
        // the teacher home's 小助手 (seed), then its 班主任评价小助手
        RecyclerView menus = openMenuByName("小助手").findViewById(R.id.recyclerView);
        waitFor(() -> menus.getAdapter().getItemCount() > 0);
        tapItem(menus, position(menus, "班主任评价小助手"));
        // The menu tap starts the next activity only after a load, so the test waits for it to be
        // queued.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity page = openNext();
        page.findViewById(R.id.tvAddedAssistant).performClick();
        idle();
        Intent picker = shadowOf(page).getNextStartedActivity();
        // The picker is started for class C0101 only.
        assertEquals("C0101", picker.getStringExtra("orgId"));
        StudentEntity picked = new StudentEntity();
        picked.setId("STU002");
        picked.setName("陈子豪");
        ArrayList<StudentEntity> selects = new ArrayList<>();
        selects.add(picked);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selects", selects));
        idle();

        AssistantApi.Assistant made = server.store().assistants.values().stream()
                .filter(a -> "STU002".equals(a.StudentId)).findFirst().get();
        // The stored assistant must carry QXLX 1, GLID ACT04 and BJId C0101, the values the page
        // sends for this activity and class.
        assertEquals(1, made.QXLX);
        assertEquals("ACT04", made.GLID);
        assertEquals("C0101", made.BJId);
    }
}
