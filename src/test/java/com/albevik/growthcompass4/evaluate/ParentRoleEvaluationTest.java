package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.evaluate.dispatch.FragmentFactory;

import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import testsupport.ParentAppRunner;

/** J044 [P]: a parent's mutual evaluation (互评) of their child's classmates in ACT04, set up as one. */
@RunWith(ParentAppRunner.class)
public class ParentRoleEvaluationTest extends EvaluateScreens {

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
        Entities.Menu menu = new Entities.Menu();
        menu.Id = "M93";
        menu.SchoolId = "SCH01";
        menu.Name = "同学互评";
        menu.ModuleType = 2;
        menu.CodeOREId = "ACT04";
        menu.OrderNumber = 93;
        menu.UserTypes.add(3);
        server.store().menus.put(menu.Id, menu);

        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
        // the factory picks its delegate by the user of its first use: as the app does after this login
        FragmentFactory.InstanceHolder.instance = new FragmentFactory();
        Activity active = tapMenu("ACT04");
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        RecyclerView members = recycler(shown(active).getView(), R.id.memberRecycler);
        waitFor(() -> listTexts(members).contains("陈子豪"));
        // the class of the child (GetUserHPRY), the child too, whom the parent may not evaluate
        assertTrue(listTexts(members).containsAll(List.of("林小雨", "刘思琪", "黄俊杰")));
        assertFalse(listTexts(members).contains("吴雨桐"));
        tapItem(members, position(members, "林小雨"));
        assertEquals("不能评价自己!", ShadowToast.getTextOfLatestToast());

        tapItem(members, position(members, "陈子豪"));
        Entities.Evaluation saved = scoreOnTime(nextWithRows(R.id.indexRecycler, 2));
        // a parent sends it as their child's (UserId JZGLXX)
        assertEquals(List.of("ACT04", "STU002", "IDX09-01", "STU001"),
                List.of(saved.ActivityId, saved.MemberId, saved.IndicatorId, saved.EvaluatorId));
        assertEquals(2, saved.HDXX);
        assertEquals("STG0401", saved.StageId);
    }
}
