/*
 * Tests that drill into a teacher's growth report: from the radar chart to a dimension and one
 * activity's indicators, to the labels reached this term, and to the archive opened as a PDF. Each
 * test starts from GrowthReportScreens.openReport and follows one tap at a time, with openNext
 * opening the activity the tap started. The expected scores and label orders come from the
 * evaluations seeded in the stub server.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.ui.home.CompositeFragment;
import com.albevik.growthcompass4.quarerix.ui.home.GrwothReportActivity;
import com.albevik.growthcompass4.quarerix.ui.other.PdfActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartDimensionActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartDimensionDetailActivity;
import com.albevik.growthcompass4.quarerix.ui.tag.ReportTagActivity;
import com.github.mikephil.charting.charts.RadarChart;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Drill into a growth dimension, growth labels, the PDF attachment of the report. */
@RunWith(RobolectricTestRunner.class)
public class GrowthReportDrillTest extends GrowthReportScreens {

    @Test
    public void aDimensionShowsItsActivitiesAndTheirIndicators() {
        GrwothReportActivity report = openReport();
        // The composite block is a fragment found by its class name, used as its tag.
        CompositeFragment composite = (CompositeFragment) report.getSupportFragmentManager()
                .findFragmentByTag(CompositeFragment.class.getName());
        // a tap on the radar's first axis (品德之星) opens its dimension page
        ((RadarChart) composite.requireView().findViewById(R.id.radarChart)).highlightValue(0f, 0, true);
        // the page opens 200 ms later, so that a second tap replaces the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The dimension page's intent is queued only after the delay has passed.
        Activity dimension = openNext();
        assertOpened(ReportChartDimensionActivity.class, dimension);
        // EV01 (1), EV02 (2) and EV15 (3) in 课堂表现: 6 points reach 二星 (from 5)
        assertEquals("学期总评:\n 二星", text(dimension, R.id.tvStudentScore));
        RecyclerView actives = dimension.findViewById(R.id.recyclerView);
        // The activity list holds 课堂表现 with its level; the row is then found by name through the
        // report adapter's items.
        assertTrue(listTexts(actives).containsAll(List.of("课堂表现", "二星")));
        tapItem(actives, position(actives, "课堂表现"));
        Activity detail = openNext();
        assertOpened(ReportChartDimensionDetailActivity.class, detail);
        List<String> rows = listTexts(detail.findViewById(R.id.recyclerView));
        // The failure message prints the rows, which come from the server's indicators.
        assertTrue(rows.toString(), rows.containsAll(List.of("文明礼貌", "乐于助人")));
    }

    @Test
    public void theLabelsAreTheLevelsReachedThisTerm() {
        GrwothReportActivity report = openReport();
        report.findViewById(R.id.spaceContainer).performClick();
        ReportTagActivity tags = (ReportTagActivity) openNext();
        RecyclerView list = tags.findViewById(R.id.recyclerView);
        // The labels arrive asynchronously, so the list is read only once rows exist.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // 品德之星 reached 一星 (2) with EV02 on 09-15 and 二星 (5) with EV15 on 09-20, 学习之星 reached 一星 (2) with EV13 on 11-20: newest first
        List<String> texts = listTexts(list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first means the 学习之星 label, reached last, comes before the first 品德之星 label; the
        // first indexOf check also proves it is present.
        assertTrue(texts.toString(), texts.indexOf("学习之星一星") >= 0 && texts.indexOf("学习之星一星") < texts.indexOf("品德之星一星"));
    }

    @Test
    public void theArchiveOpensAsPdfFromTheLinkTheServerGave() {
        GrwothReportActivity report = openReport();
        tapOther(report, "成长档案");
        Intent pdf = nextStarted();
        // The tap starts PdfActivity with the link and the row name as extras.
        assertEquals("com.albevik.growthcompass4.quarerix.ui.other.PdfActivity", pdf.getComponent().getClassName());
        // The path is the stub server's base URL plus a file named by student and term, so the
        // page opens the link the server gave.
        assertEquals(server.baseUrl() + "files/report/STU001_TERM2026A.pdf", pdf.getStringExtra("path"));
        assertEquals("成长档案", pdf.getStringExtra("activeName"));
        // the server writes the archive and the page hands it to the viewer (whose Pdfium does not load here)
        Robolectric.buildActivity(PdfActivity.class, pdf).setup();
        // Any log under the PDFView tag shows the file was handed to the viewer; the missing-file
        // toast must not be the latest one.
        waitFor(() -> !ShadowLog.getLogsForTag("PDFView").isEmpty());
        assertNotEquals("文件不存在!", ShadowToast.getTextOfLatestToast());
    }
}
