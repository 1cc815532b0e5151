/*
 * Robolectric tests of the teacher home tab, built on HomeScreens: the banners, menu grid, rank
 * tiles and evaluation counters, how menus open folders, report pages or web pages, and the editor
 * for common-used menus. Tests change the stub server's store or the local database where needed,
 * open the home tab, then check the texts shown and the Intents the app starts. The common-menu
 * tests follow a choice from the editor into DbCacheManager and back onto the home page, which
 * refreshes asynchronously.
 */
package com.albevik.grwothcompass4.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DbCacheManager;

import com.albevik.base.entity.UsedMenuEntity;
import com.albevik.base.ui.WebActivity;
import com.albevik.base.ui.directory.DirectoryActivity;
import com.albevik.grwothcompass4.home.ui.comprehensive.CompositeReportByStudentActivity;
import com.albevik.grwothcompass4.home.ui.used.CommonUsedMenuActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import stubserver.Store;

/** Teacher home page, menu catalogue, common-used menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeScreens {

    @Test
    public void teacherHomeShowsBannersMenusRanksAndTodaysEvaluations() {
        // An evaluation timestamped now by teacher TCH01 makes today's count one evaluation from
        // one teacher.
        Entities.Evaluation today = new Entities.Evaluation();
        today.Id = "EVTODAY";
        today.SchoolId = "SCH01";
        today.TermId = "TERM2026A";
        today.ActivityId = "ACT01";
        today.IndicatorId = "IDX0101";
        today.EvaluatorId = "TCH01";
        today.MemberId = "STU003";
        today.ClassId = "C0101";
        today.GradeId = "G01";
        today.Score = 1;
        today.Time = Store.now();
        server.store().evaluations.put(today.Id, today);

        View page = openHome().getView();

        // The banner's first child is a ViewPager whose adapter holds two pages.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        List<String> menus = texts(recycler(page, R.id.menuRecycler));
        assertEquals("班级管理", menus.get(0));
        assertTrue(menus.contains("成长报告"));
        // The rank tiles show their titles and counts in order: 3 people on the personal list and
        // 1 class on the class list.
        assertEquals(List.of("个人榜(人)", "3", "班级榜(班)", "1", "综合报表", "我的报告"), texts(recycler(page, R.id.rankRecycler)));
        assertEquals("1次 今日评价(1位老师参与)", texts(page.findViewById(R.id.evaluationTodayText)).get(0));
        assertEquals("累计评价16次", texts(page.findViewById(R.id.evaluationTotalText)).get(0));
        assertEquals("累计获奖2个", texts(page.findViewById(R.id.awardTotalText)).get(0));
    }

    @Test
    public void menusOpenTheirFolderOrTheirPage() {
        RecyclerView menus = recycler(openHome().getView(), R.id.menuRecycler);

        tapItem(menus, position(menus, "评价报告"));
        // A folder menu starts DirectoryActivity, which is opened here to read its entries.
        Intent folder = nextStarted();
        assertEquals(DirectoryActivity.class.getName(), folder.getComponent().getClassName());
        Activity directory = open(folder);
        // the rank lists of the folder are home tiles, not folder entries
        assertEquals(List.of("报表中心", "荣誉管理", "成绩管理", "活动数据汇总", "班级图表", "班级总分表", "班级总分明细", "小组排行",
                "星级统计", "主活动报表", "个人总分表"), texts(directory.findViewById(R.id.recyclerView)));

        tapItem(menus, position(menus, "成长报告"));
        Intent report = nextStarted();
        assertEquals(CompositeReportByStudentActivity.class.getName(), report.getComponent().getClassName());
        // The growth report opens for class C0101, passed as the classId extra.
        assertEquals("C0101", report.getStringExtra("classId"));
    }

    @Test
    public void aWebMenuOpensItsPageOfTheSchoolForTheUser() {
        WebActivity web = (WebActivity) openMenu("WEB01");
        assertEquals("数据看板", web.getTitle());
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // the seed's H5 menu: its page under the school's web path (help/), for the teacher and term
        assertTrue(url, url.startsWith(server.baseUrl()
                + "help/dashboard.html?SSXX=SCH01&SchoolCode=xhsy&SSXQ=TERM2026A&CodeOREId=WEB01&UserId=TCH01"));
    }

    @Test
    public void aChosenCommonMenuIsStoredAndShownOnTheHomePage() {
        View page = openHome().getView();
        // The first common-menu item opens the editor; it shows as 管理 once a chosen menu is placed
        // before it.
        tapItem(recycler(page, R.id.usedRecycler), 0);
        Intent manage = nextStarted();
        assertEquals(CommonUsedMenuActivity.class.getName(), manage.getComponent().getClassName());
        Activity editor = open(manage);

        RecyclerView others = editor.findViewById(R.id.usedRecycler);
        // In the editor, candidates are listed in usedRecycler and chosen menus appear in
        // otherRecycler.
        addMenu(others, "报表中心");
        assertEquals(List.of("报表中心"), texts(editor.findViewById(R.id.otherRecycler)));
        shadowOf(editor).clickMenuItem(R.id.menu_sure);
        idle();

        List<UsedMenuEntity> stored = DbCacheManager.getInstance().getUsedMenus("TCH01", "SCH01");
        assertEquals(1, stored.size());
        // 报表中心 is stored under the menu id M0201 for teacher TCH01 at school SCH01.
        assertEquals("M0201", stored.get(0).getMenuId());
        // The home page refreshes asynchronously, so the test waits for two items: the chosen menu
        // followed by 管理.
        waitFor(() -> recycler(page, R.id.usedRecycler).getAdapter().getItemCount() == 2);
        assertEquals(List.of("报表中心", "管理"), texts(recycler(page, R.id.usedRecycler)));
    }

    @Test
    public void noMoreThanSevenCommonMenus() {
        tapItem(recycler(openHome().getView(), R.id.usedRecycler), 0);
        Activity editor = openNext();
        RecyclerView others = editor.findViewById(R.id.usedRecycler);
        // Adds the first seven candidates, which fill the limit.
        for (int i = 0; i < 7; i++) {
            tapAdd(others, i);
        }
        assertEquals(7, ((RecyclerView) editor.findViewById(R.id.otherRecycler)).getAdapter().getItemCount());

        // An eighth add is refused with a toast, and the chosen list stays at seven.
        tapAdd(others, 7);

        assertEquals("常用功能最多容纳7个功能!", ShadowToast.getTextOfLatestToast());
        assertEquals(7, ((RecyclerView) editor.findViewById(R.id.otherRecycler)).getAdapter().getItemCount());
    }

    private static void addMenu(RecyclerView list, String name) {
        tapAdd(list, position(list, name));
    }

    /**
     * Taps the item's add control rather than the row itself. The item must fit within the
     * 4000-pixel layout, or there is no view holder to click.
     */
    private static void tapAdd(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_manage_added).performClick();
        idle();
    }
}
