/*
 * Runs the teacher's scan without a real camera: a synthetic NV21 frame holding a QR code is fed
 * straight to the scanner's camera preview. The decoded card opens the scan page for that student,
 * which lists only the activities evaluated by scanning; tapping one must start the activity list
 * with the scan flag set.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.CameraPreview;

import com.albevik.base.ui.scan.CodeCaptureActivity;
import com.albevik.growthcompass4.evaluate.ui.active.ActiveListActivity;
import com.albevik.growthcompass4.evaluate.ui.scan.ActiveScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A student's QR card scanned by the teacher: the activities that evaluate by scanning. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateScanTest extends EvaluateScreens {

    /** One camera frame (NV21) showing the code in its middle. */
    private static byte[] frame(String text) throws Exception {
        // The frame takes the preview size the camera reports, so its length matches what the
        // preview expects.
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // NV21 holds width·height luma bytes followed by half as many interleaved chroma bytes; a
        // 640×480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] yuv = new byte[size.width * size.height * 3 / 2];
        // A luma of 255 everywhere makes a white background.
        Arrays.fill(yuv, (byte) 255);
        // The code's side is half the shorter edge; for 640×480 that is 240, placed at left 200,
        // top 120 so it sits centred.
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Dark modules set only luma bytes to 0, row by row from the centred corner.
                    yuv[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Chroma set to 128 on both channels leaves the frame in plain grey.
        Arrays.fill(yuv, size.width * size.height, yuv.length, (byte) 128);
        return yuv;
    }

    @Test
    public void aScannedCardOpensTheStudentsScanActivities() throws Exception {
        loginTeacher();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CodeCaptureActivity scanner = (CodeCaptureActivity) tapMenu("Scan");
        ((CameraPreview) scanner.findViewById(R.id.cp)).onPreviewFrame(frame("{\"Id\":\"EWMSTU001\"}"), null);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity scan = openNext();
        assertEquals(ActiveScanActivity.class, scan.getClass());
        // The page title shows the student's name with the class in brackets.
        assertEquals("林小雨(一(1)班)", scan.getTitle().toString());
        RecyclerView menus = scan.findViewById(R.id.recyclerView);
        waitFor(() -> menus.getAdapter().getItemCount() > 0);
        // Exactly one activity for this student evaluates by scanning.
        assertEquals(1, menus.getAdapter().getItemCount());
        assertEquals(true, listTexts(menus).contains("班主任评价"));

        tapItem(menus, 0);
        // The started intent is checked, not opened, so its extras can be read.
        Intent active = nextStarted();
        assertEquals(ActiveListActivity.class.getName(), active.getComponent().getClassName());
        assertEquals("ACT04", active.getStringExtra("activeId"));
        assertEquals(true, active.getBooleanExtra("isTeacherScan", false));
    }
}
