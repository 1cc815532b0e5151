/*
 * Checks the honour list reached from the growth report's 荣誉 block. It must be the parent-style
 * list class, its summary tip must count one award this term, and its rows must include the seed
 * award. The tip and the rows both load asynchronously, so each is waited for before it is read.
 */
package com.albevik.growthcompass2.honor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.honor.ui.list.HonorListByParentActivity;
import com.albevik.growthcompass4.quarerix.GrowthReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The honours of a student this term, from the growth report's 荣誉 block. */
@RunWith(RobolectricTestRunner.class)
public class HonorReportTest extends GrowthReportScreens {

    @Test
    public void theTermsHonoursOfTheStudent() {
        Activity honours = openOther(openReport(), "荣誉");
        assertEquals(HonorListByParentActivity.class, honours.getClass());
        // The tip is hidden until the data has come back, so its visibility is the signal that
        // loading is done.
        waitFor(() -> honours.findViewById(R.id.tvTip).getVisibility() == View.VISIBLE);
        // 林小雨's one passed award of the term (AW01); AW03 is another student's, not yet passed
        assertTrue(text(honours, R.id.tvTip), text(honours, R.id.tvTip).startsWith("本学期共获得1次奖项,其中"));
        RecyclerView list = honours.findViewById(R.id.recyclerView);
        // The rows fill in after the tip, so a separate wait is needed before listTexts.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(listTexts(list).contains("校运会跳绳一等奖"));
    }
}
