package com.albevik.growthcompass4.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuNavigator;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.MenuEntity;
import com.albevik.growthcompass4.report.ui.reportCenter.EvaluateAnalysisByClassActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.ReportCenterActivity;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J069: the report centre, opened from the home menu, with its classroom-analysis guard. */
@RunWith(RobolectricTestRunner.class)
public class ReportCenterTest extends HomeScreens {

    @Test
    public void reportCentreListsItsAnalysesAndOpensTheClassroomOne() {
        Activity centre = openReportCentre();
        assertEquals(ReportCenterActivity.class, centre.getClass());
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertEquals(List.of("课堂评价分析", "学生过程评价", "学生阶段评价", "学生榜单", "学生数据分析", "班级数据分析", "家校共育"),
                listTexts(list));

        tapItem(list, 0);
        Intent next = nextStarted();
        assertEquals(EvaluateAnalysisByClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("课堂评价分析", next.getStringExtra("titleStr"));
    }

    @Test
    public void classroomAnalysisNeedsAClassroomActivity() {
        // the school keeps no classroom (ModuleType 3) activity
        server.store().activities.values().removeIf(a -> a.ModuleType == 3);
        Activity centre = openReportCentre();

        tapItem(centre.findViewById(R.id.recyclerView), 0);
        assertEquals("未设置课堂评价活动!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    private Activity openReportCentre() {
        openHome();
        MenuEntity centre = null;
        for (MenuEntity group : Commons.Companion.getInstance().getMenuEntities()) {
            List<MenuEntity> children = group.getChildMenusListNoDB();
            for (MenuEntity menu : children == null ? List.of(group) : children) {
                if ("ReportCenter".equals(menu.getCodeOREId())) {
                    centre = menu;
                }
            }
        }
        MenuNavigator.onMenuClicked(home.requireActivity(), centre, "TCH01", 1);
        return openNext();
    }
}
