/*
 * Checks the physique part of the growth report and two widgets it draws with. The first test
 * opens the report, moves to 身体健康, waits for the analysis text built from stored measurements,
 * then follows the form progress to the measurement sentence. The PanelView and RoundProgressBar
 * tests drive the widgets alone. The last test removes the stored measurement to reach the no-data
 * toast.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.albevik.base.widget.PanelView;
import com.albevik.base.widget.RoundProgressBar;
import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueFormActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The physique report of the growth report, computed from the stored measurements. */
@RunWith(RobolectricTestRunner.class)
public class PhysiqueTest extends GrowthReportScreens {

    @Test
    public void scoresOfTheTermAndTheBodyShapeAgainstPeers() {
        Activity physique = openOther(openReport(), "身体健康");
        assertOpened(PhysiqueActivity.class, physique);
        // The analysis is filled only after the server replies, so the wait is for it to become
        // non-empty.
        waitFor(() -> !text(physique, R.id.tvHealthAnalysis).isEmpty());
        // BMI 23 / 1.22² = 15.5 is 正常 (100), 1200 ml / 23 kg = 52.2 is 及格 (70), items 85, 92, 78
        assertEquals("身体形态100.0分，身体机能70.0分，身体素质85.0分。", text(physique, R.id.tvHealthAnalysis));
        physique.findViewById(R.id.formProgress).performClick();
        Activity form = openNext();
        assertOpened(PhysiqueFormActivity.class, form);
        waitFor(() -> !text(form, R.id.tvContent).isEmpty());
        // 122 cm and 23 kg give 23 / 1.4884 ≈ 15.45, shown rounded to 15.5.
        assertEquals("身高122.0厘米，体重23.0千克，BMI为15.5，属于正常。", text(form, R.id.tvContent));
    }

    @Test
    public void theDialFollowsANewNumber() {
        PanelView panel = new PanelView(app);
        // Two segments of 30 give a range of 60.
        panel.setData(List.of(new PanelView.PanelSegment("及格", 30), new PanelView.PanelSegment("良好", 30)));
        panel.setNUmber(30);
        panel.setNUmber(45);
        // 45 / 60 = 0.75. This shows that the second number replaced the first, 30, which would
        // have given 0.5.
        assertEquals(0.75f, panel.getPercent(), 0.001f);
    }

    @Test
    public void theRingStopsAtALowerNumberAskedWhileItRuns() {
        RoundProgressBar ring = new RoundProgressBar(app);
        // The ring is set into a started activity so its animation runs on the main looper.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(ring);
        ring.setAnimProgress(90);
        // 50 ms starts the run toward 90 without finishing it, so the lower request below lands
        // mid-animation.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ring.setAnimProgress(30);
        // Two seconds is enough for any animation to end, so the progress must be 30 and not 90.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(30, ring.getProgress());
    }

    @Test
    public void aTermWithoutMeasurementIsReported() {
        // Removing PHY01 leaves the term with no measurement, and the screen reports that with a
        // toast.
        server.store().physiques.remove("PHY01");
        Activity physique = openOther(openReport(), "身体健康");
        waitFor(() -> "暂无体质数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
