package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chart.AxisLabelFormatter;

import com.albevik.growthcompass4.MainActivity;
import com.albevik.grwothcompass4.home.R;
import com.albevik.grwothcompass4.home.ui.home.homeTeacher.HomeFragment;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import org.junit.Test;

import stubserver.Entities;

/** A student's home page in the parent/student program (banners and the menu grid); the sport analysis from its 运动量 card. */
public class StudentHomeTest extends ParentTestBase {

    @Test
    public void studentSeesTheSchoolsBannersAndMenus() {
        MainActivity main = open(login("2026010101"));
        Fragment home = main.fragments.get(0);
        assertTrue(home instanceof HomeFragment);
        View page = home.getView();

        View banner = page.findViewById(com.albevik.grwothcompass4.home.R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getCount());

        // the student's ten menus (server: UserTypes 2), the first as the server orders them
        RecyclerView menus = page.findViewById(com.albevik.grwothcompass4.home.R.id.recyclerView);
        assertEquals(10, menus.getAdapter().getItemCount());
        assertEquals("通知公告", ((TextView) item(menus, 0).findViewById(com.albevik.base.R.id.item_menu_text)).getText().toString());
    }

    /** The 运动量 card (the seed's TotalMovement) opens the sport analysis; 本期 holds the seed's exercises of the term. */
    @Test
    public void theSportCardShowsTheTermsSportByMonthAndByGrade() {
        Activity analysis = openTermSportAnalysis();
        assertEquals("本期共运动95分钟，11月最多(65分钟)，10月最少(30分钟)", text(analysis, R.id.tv_month_content).toString());
        assertEquals("本期共运动95分钟，一年级最多(75分钟)，二年级最少(20分钟)", text(analysis, R.id.tv_grade_content).toString());
    }

    /** 本期's months run from the term's first month (August), so January comes after the autumn's months. */
    @Test
    public void theTermsMonthsRunInTimeOverTheYearEnd() {
        Entities.Exercise january = new Entities.Exercise();
        january.Id = "EX09";
        january.SchoolId = "SCH01";
        january.StudentId = "STU001";
        january.Minutes = 10;
        january.Time = "2027-01-11 17:00:00";
        server.store().exercises.put(january.Id, january);
        Activity analysis = openTermSportAnalysis();
        BarChart months = analysis.findViewById(R.id.monthBarChart);
        assertEquals(List.of("10月", "11月", "1月"), ((AxisLabelFormatter) months.getXAxis().getValueFormatter()).labels);
    }

    /** The student's 运动量 card opens the sport analysis, turned to 本期. */
    private Activity openTermSportAnalysis() {
        MainActivity main = open(login("2026010101"));
        View card = main.fragments.get(0).getView().findViewById(R.id.ll_sport);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        Activity analysis = open(nextStarted());
        ((RadioGroup) analysis.findViewById(R.id.peroidGroup)).getChildAt(1).performClick();
        idle();
        return analysis;
    }
}
