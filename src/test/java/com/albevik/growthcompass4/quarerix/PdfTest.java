/*
 * Robolectric test of PdfActivity opened on a path where the stub server has no file. It polls
 * until a toast appears, then checks the message and that the pdf view is still shown.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albevik.growthcompass4.quarerix.ui.other.PdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestBase;

/** A growth-report PDF attachment is downloaded for the viewer; a missing file is reported. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest extends AppTestBase {

    @Test
    public void aMissingFileIsReported() throws InterruptedException {
        Intent intent = new Intent(app, PdfActivity.class)
                .putExtra("activeName", "成长档案")
                .putExtra("termName", "2026-2027学年第一学期")
                .putExtra("path", server.baseUrl() + "files/none.pdf");
        PdfActivity page = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        // Polls at most 300 times, 10 ms apart, so about 3 s at least. Each round idles the looper
        // so the download's result can reach the main thread, and the loop stops as soon as any
        // toast appears.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("文件不存在!", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(com.albevik.growthcompass4.grwothreport.R.id.pdfView).isShown());
    }
}
