/*
 * Robolectric tests, run under ParentAppRunner, of two report menus a parent opens for the child:
 * the records list of ACT01 and the activity report of ACT03. Both log in as a parent, tap the
 * menu named by the activity id and read only seed data. Any change to the seed's evaluations of
 * 林小雨 therefore changes the totals expected here.
 */
package com.albevik.growthcompass4.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.report.ui.member.ReportPersonalActivity;
import com.albevik.growthcompass4.report.ui.subject.PersonalSubjectActiveActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.ParentAppRunner;

/** A parent's report menus (parent app) read the child's records of the seed. */
@RunWith(ParentAppRunner.class)
public class ReportParentTest extends ModuleScreens {

    /** 课堂表现记录 (report model 1 on ACT01); 林小雨's records of the term and their total. */
    @Test
    public void theChildsRecordsAndTotal() {
        loginParent();
        Activity report = tapMenu("ACT01");
        assertEquals(ReportPersonalActivity.class, report.getClass());
        RecyclerView list = report.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // the seed's EV01, EV02, EV03 and EV15 of the term: 1+2+1+3, the last stored first
        assertEquals("7.00", text(report, R.id.starCount));
        // Skipping the row's first cell, these are the newest record's indicator and score, EV15's
        // 3.0.
        assertEquals(List.of("文明礼貌", "3.0"), listTexts(list).subList(1, 3));
    }

    /** 家庭表现报告 (report model 10 on ACT03); 林小雨's total and the activity's stars. */
    @Test
    public void theChildsActivityTotal() {
        loginParent();
        Activity report = tapMenu("ACT03");
        assertEquals(PersonalSubjectActiveActivity.class, report.getClass());
        // The total reads 1.0 once the activity's data has loaded.
        waitFor(() -> "1.0".equals(text(report, R.id.starCount)));
        assertEquals(List.of("家庭表现", "1颗星"), listTexts(report.findViewById(R.id.recyclerView)).subList(0, 2));
    }
}
