/*
 * Tests scanning a printed evaluation code from the home's 扫一扫, for a parent and for a student.
 * The helper scan builds a camera preview frame holding a QR code and hands it straight to the
 * scanner's CameraPreview. It then waits for the started ScanEvaluateActivity to report 评价成功 and
 * returns the server record the scanner made in ACT04. The parent test then follows the new coin
 * back on the home through to its pickup. Camera permission must be granted before scan opens the
 * scanner.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.CameraPreview;

import com.albevik.base.R;
import com.albevik.base.ui.scanevaluate.ScanEvaluateActivity;
import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.parent.ParentTestBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** A parent (or a student) scans a printed evaluation code: its indicator is given to the child. */
public class ParentScanEvaluateTest extends ParentTestBase {

    @Test
    public void aScannedEvaluationCodeEvaluatesTheChild() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // 林小雨 has no records yet: her home shows no coin
        server.store().evaluations.values().removeIf(e -> "STU001".equals(e.MemberId));
        Activity home = openParentHome(PARENT_ONE);
        View noCoin = home.findViewById(com.albevik.parent.R.id.tvNoCoin);
        waitFor(() -> noCoin.getVisibility() == View.VISIBLE);
        // the seed's code EQR02: ACT04's 乱扔垃圾, a deduction
        Entities.Evaluation saved = scan(home, "EQR02", "PAR01");
        assertEquals("STU001", saved.MemberId);
        assertEquals("IDX09-02", saved.IndicatorId);
        // The deduction indicator is stored with a score of -1.
        assertEquals(-1.0, saved.Score, 0);
        // The evaluator type tells parent from student records; the student test expects 3 for the
        // same kind of scan.
        assertEquals(2, saved.EvaluatorType);
        // back on the home, the coin row holds the new coin
        RecyclerView coins = home.findViewById(com.albevik.parent.R.id.coinRecycler);
        assertEquals(View.GONE, noCoin.getVisibility());
        // Exactly one coin row, the scanned record, since all earlier records of the child were
        // removed.
        assertEquals(1, coins.getChildCount());
        // the scanned coin is picked up
        item(coins, 0).performClick();
        idle();
        // Tapping the coin opens a dialog; its close button is what completes the pickup and
        // raises the 采摘成功 toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.albevik.parent.R.id.ivClose).performClick();
        waitFor(() -> "采摘成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pickups are keyed by the evaluation's Id and record the parent who picked it.
        assertEquals("PAR01", server.store().pickups.get(saved.Id).ParentId);
    }

    @Test
    public void aStudentsScannedCodeIsKeptAsTheStudents() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A student logs in with the student number and scans EQR01 from the student home.
        Entities.Evaluation saved = scan(open(login("2026010101")), "EQR01", "STU001");
        assertEquals("STU001", saved.MemberId);
        // a student's record, not a teacher's (1) nor a parent's (2)
        assertEquals(3, saved.EvaluatorType);
    }

    /** Scans the evaluation code from the home's 扫一扫 and waits for 评价成功: the record the scanner made in ACT04. */
    private Entities.Evaluation scan(Activity home, String code, String scannerId) throws Exception {
        Activity scanner = HomeScreens.tapMenu(home, "Scan");
        // The frame must match the preview size the camera reports, or the scanner would misread
        // the bytes.
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // A YUV 4:2:0 frame: width*height luma bytes plus half as many chroma bytes, e.g. 640x480
        // gives 307,200 + 153,600 = 460,800 bytes.
        byte[] yuv = new byte[size.width * size.height * 3 / 2];
        // Sets all luma to 255 (white), so only the code's dark modules below stand out.
        Arrays.fill(yuv, (byte) 255);
        // The code is drawn as a square half the shorter side, e.g. 240 for a 640x480 preview,
        // leaving a white quiet zone around it.
        int side = Math.min(size.width, size.height) / 2;
        // The payload is the JSON the scanner reads, with the code's Id and a T field.
        BitMatrix matrix = new QRCodeWriter().encode("{\"Id\":\"" + code + "\",\"T\":3}", BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // Centres the square: row (height-side)/2+y and column (width-side)/2+x, each
                    // row starting at row*width; dark modules become luma 0.
                    yuv[((size.height - side) / 2 + y) * size.width + (size.width - side) / 2 + x] = 0;
                }
            }
        }
        // Chroma bytes after the luma plane are set to 128, the neutral value, so the frame is
        // plain grey-scale.
        Arrays.fill(yuv, size.width * size.height, yuv.length, (byte) 128);
        ((CameraPreview) scanner.findViewById(R.id.cp)).onPreviewFrame(yuv, null);
        // Decoding ends by starting ScanEvaluateActivity, which this waits for and checks by class
        // name.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ScanEvaluateActivity.class.getName(), next.getComponent().getClassName());
        Activity result = open(next);
        waitFor(() -> "评价成功".contentEquals(text(result, R.id.tvContent)));
        // findFirst().get() throws if the scanner saved nothing in ACT04, which fails the test.
        return server.store().evaluations.values().stream()
                .filter(e -> scannerId.equals(e.EvaluatorId) && "ACT04".equals(e.ActivityId)).findFirst().get();
    }
}
