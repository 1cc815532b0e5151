/*
 * Tests the parent's honour screens. The first test adds a passed, 区级 award for the child to the
 * stub store before logging in. It then reads the term chart's prize and star pies and follows the
 * star detail. The second test hands in an award through the page's menu, then checks the stored
 * record and what the submission record lists. nextStartedAfter and the picked field let a waitFor
 * loop click the menu item once it shows and then keep polling for the screen it starts.
 */
package com.albevik.growthcompass2.honor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.entity.AwardLevelBean;
import com.albevik.base.entity.IChainData;
import com.albevik.growthcompass2.honor.ui.create.HonorCreateActivity;
import com.albevik.growthcompass2.honor.ui.manage.AwardCategoryActivity;

import java.util.ArrayList;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass2.honor.ui.chart.HonorChartActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Entities.Award;
import testsupport.ParentAppRunner;

/** A parent's overview of the child's honours, and an award handed in for audit (parent app). */
@RunWith(ParentAppRunner.class)
public class HonorParentTest extends ModuleScreens {

    @Test
    public void honoursOfTheTermPerLevel() {
        // The extra award has the seed's school and term and the child as member. Its AuditStatus
        // of 1 makes it count as passed, so it enters the chart.
        Award extra = new Award();
        extra.Id = "AW90";
        extra.SchoolId = "SCH01";
        extra.TermId = "TERM2026A";
        extra.Name = "区数学竞赛";
        extra.MemberId = "STU001";
        extra.LevelName = "区级";
        extra.CreateUserId = "TCH01";
        extra.CreateTime = "2026-12-01 10:00:00";
        extra.AuditStatus = 1;
        // It goes into the store before the chart opens, so the chart's fetch already sees it.
        server.store().awards.put(extra.Id, extra);
        loginParent();
        Activity chart = tapMenu("Hornor");
        assertEquals(HonorChartActivity.class, chart.getClass());
        PieChart prizes = chart.findViewById(R.id.prizePie);
        // The pie data arrives asynchronously; until it does, getData() is null and the entry
        // reads below would fail.
        waitFor(() -> prizes.getData() != null);
        // 林小雨's passed awards of the term: 校运会跳绳一等奖 (no level) and the 区级 one
        assertEquals(2, prizes.getData().getDataSetByIndex(0).getEntryCount());
        // Entries come in the asserted order, one award each: the award without a level is counted
        // under 其他 first, then the 区级 award.
        assertEquals("其他:1次", ((PieEntry) prizes.getData().getDataSetByIndex(0).getEntryForIndex(0)).getLabel());
        assertEquals("区级:1次", ((PieEntry) prizes.getData().getDataSetByIndex(0).getEntryForIndex(1)).getLabel());
        PieChart stars = chart.findViewById(R.id.starPie);
        // the seed's September 品德之星 points (EV01, EV02, EV15) reach its standard, the best of the school that month
        assertEquals("校级星:1次", ((PieEntry) stars.getData().getDataSetByIndex(0).getEntryForIndex(0)).getLabel());
        // The detail link opens the term's star list.
        chart.findViewById(R.id.starDetail).performClick();
        Activity starList = openNext();
        RecyclerView list = starList.findViewById(R.id.recyclerView);
        // The star list also loads asynchronously, so the test waits for rows before it reads the
        // tip and the first row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("本学期共获得1次奖项,其中校级星1项,详情如下:", text(starList, R.id.tvTip));
        assertEquals("品德之星校级星", listTexts(list).get(0));
    }

    @Test
    public void anAwardHandedInWaitsForAudit() {
        loginParent();
        Activity chart = tapMenu("Hornor");
        // anyone may hand in a student's award (the school's permission), so 添加获奖 is offered
        waitFor(() -> nextStartedAfter(chart));
        Activity categories = openNext();
        assertEquals(AwardCategoryActivity.class, categories.getClass());
        RecyclerView list = categories.findViewById(R.id.categoryRecycler);
        // The category at index 1 is the one tapped; checking its text first keeps the fixed index
        // honest.
        assertEquals("文体比赛", listTexts(list).get(1));
        tapItem(list, 1);
        HonorCreateActivity form = (HonorCreateActivity) openNext();
        // the child is the member already
        assertEquals(1, form.getMembers().size());
        ((EditText) form.findViewById(R.id.etHonorName)).setText("校园歌手大赛");
        // The first loaded level and its first child form the chain the level dialog would hand
        // back. onSelected is called with it directly, without driving the dialog.
        AwardLevelBean school = form.getLoadedAwardLevels().get(0);
        ArrayList<IChainData> chain = new ArrayList<>();
        chain.add(school);
        chain.add(school.getChildrens().get(0));
        form.onSelected(chain);
        form.findViewById(R.id.tvCommit).performClick();
        idle();

        // The new award is found by its name, because the test does not know the id it was stored
        // under.
        Award handedIn = null;
        for (Award a : server.store().awards.values()) {
            if ("校园歌手大赛".equals(a.Name)) {
                handedIn = a;
            }
        }
        assertEquals("STU001", handedIn.MemberId);
        // The stored score follows from the chosen level chain, since no percentage option was
        // picked.
        assertEquals(2.0, handedIn.Score, 0.001);
        assertEquals(2, handedIn.CreateUserType);
        // a parent's award waits for a teacher's audit
        assertEquals(0, handedIn.AuditStatus);
        // 提交记录 lists what the family handed in, not the school's AW01 of the child made by 李明
        shadowOf(form).clickMenuItem(R.id.menu_record);
        // The menu click started the record screen; openNext builds it.
        RecyclerView records = openNext().findViewById(R.id.recyclerView);
        // The record list loads asynchronously, so the test first waits for the new award. Only
        // then can the absence of the other award mean anything.
        waitFor(() -> listTexts(records).contains("校园歌手大赛"));
        assertFalse(listTexts(records).contains("校运会跳绳一等奖"));
    }

    /**
     * Remembers that the commit item was clicked. Later polls then do not click again and start a
     * second screen.
     */
    private boolean picked;

    /** Picks 添加获奖 once the page offers it; true when the page started the next screen. */
    private boolean nextStartedAfter(Activity chart) {
        // Returns false while the options menu is not built or the commit item is still hidden,
        // which keeps waitFor polling.
        if (shadowOf(chart).getOptionsMenu() == null || !shadowOf(chart).getOptionsMenu().findItem(R.id.menu_commit).isVisible()) {
            return false;
        }
        if (!picked) {
            // clickMenuItem reports whether the click was handled; only a handled click stops
            // further tries.
            picked = shadowOf(chart).clickMenuItem(R.id.menu_commit);
            idle();
        }
        // Peeking leaves the start in place, so openNext can still take it afterwards.
        return shadowOf(app).peekNextStartedActivity() != null;
    }
}
