package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.ui.activetype.ActiveTypeFragment;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Entities;
import testsupport.ParentAppRunner;

/** J044 [P]: a parent's mutual (互评) and self evaluation (自评) for their child in ACT04, set up as one. */
@RunWith(ParentAppRunner.class)
public class ParentRoleEvaluationTest extends EvaluateScreens {

    private Activity home;

    @Test
    public void aParentEvaluatesAClassmateOfTheirChild() {
        Entities.Activity act = server.store().activities.get("ACT04");
        act.ActiveType = 2;
        act.HPCS = 1;
        // in stages: a mutual evaluation (HDXS 2) has no count outside them
        act.HDLX = 2;
        act.ActEvaStageList.add(Map.of("Id", "STG0401", "HDId", "ACT04",
                "KSSJ", "2026-01-01 00:00:00", "JSSJ", "2099-12-31 23:59:59"));
        act.UserEObjectList.clear();
        act.UserEObjectList.add(Map.of("EObjectId", "EOP1", "PJCYDXLB", 3, "ObjectType", 2, "PJFS", 1, "XZCSLX", 2,
                "PJCS", 10, "GradeNumbers", "1", "EvaIndexList", "[{\"GLId\":\"IDX09-01\"},{\"GLId\":\"IDX09-02\"}]"));
        Activity active = openAsParent();
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        RecyclerView members = recycler(shown(active).getView(), R.id.memberRecycler);
        waitFor(() -> listTexts(members).contains("陈子豪"));
        // the child's classmates (GetUserHPRY for the child), not the child herself
        assertTrue(listTexts(members).containsAll(List.of("刘思琪", "黄俊杰")));
        assertFalse(listTexts(members).contains("林小雨"));
        assertFalse(listTexts(members).contains("吴雨桐"));

        tapItem(members, position(members, "陈子豪"));
        Entities.Evaluation saved = scoreOnTime(nextWithRows(R.id.indexRecycler, 2));
        // a parent sends it as their child's (UserId JZGLXX)
        assertEquals(List.of("ACT04", "STU002", "IDX09-01", "STU001"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(2, saved.HDXX);
        assertEquals("STG0401", saved.StageId);
    }

    /** 自评 (ActiveType 7: the types the objects sum to): the parent evaluates their child as the child. */
    @Test
    public void aParentRecordsTheSelfEvaluationOfTheirChild() {
        Entities.Activity act = server.store().activities.get("ACT04");
        act.ActiveType = 7;
        act.UserEObjectList.clear();
        act.UserEObjectList.add(Map.of("EObjectId", "EOP2", "PJCYDXLB", 3, "ObjectType", 1, "PJFS", 1, "XZCSLX", 2,
                "PJCS", 10, "GradeNumbers", "1", "EvaIndexList", "[{\"GLId\":\"IDX09-01\"},{\"GLId\":\"IDX09-02\"}]"));
        Activity active = openAsParent();
        waitFor(() -> shown(active) instanceof ActiveTypeFragment);
        RecyclerView types = recycler(shown(active).getView(), R.id.recyclerView);
        assertEquals(List.of("自评"), listTexts(types));
        tapItem(types, 0);

        Activity evaluate = nextWithRows(R.id.indexRecycler, 2);
        assertTrue(texts(evaluate.getWindow().getDecorView()).containsAll(List.of("班主任评价(余10次)", "林小雨")));
        Entities.Evaluation saved = scoreOnTime(evaluate);
        assertEquals(List.of("ACT04", "STU001", "IDX09-01", "STU001"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(1, saved.HDXX);
        // the home adds it to the child's score: 8 points and the 1 of 按时到校
        assertEquals("9.00", text(home, com.albevik.parent.R.id.tvScore));
    }

    /** Logs 林小雨's parent in, with a home menu for ACT04; the screen the menu opens. */
    private Activity openAsParent() {
        addMenu(server, "M93", "评价活动", 2, "ACT04", 3);

        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        home = open(nextStarted());
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", home.getClass().getName());
        waitFor(() -> "8.00".equals(text(home, com.albevik.parent.R.id.tvScore)));
        return tapMenu(home, "ACT04");
    }
}
