/*
 * Covers binding a QR card from the parent home. openBindScanner taps the menu entry, checks the
 * scanner intent and opens it. show feeds the scanner's preview one synthetic NV21 frame
 * containing a QR code drawn with ZXing. The scanned text is a JSON object with an Id. A new card
 * Id ends on ScanEvaluateActivity and is stored as the child's EWM. The child's own card Id ends
 * on ScanResultActivity with a refusal.
 */
package com.albevik.base.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.CameraPreview;

import com.albevik.base.R;
import com.albevik.base.ui.scanevaluate.ScanEvaluateActivity;
import com.albevik.parent.ParentTestBase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;

import stubserver.Entities.Student;

/** A parent binds a QR card to the child (menu 绑定二维码 → scanner → ScanEvaluateActivity). */
public class BindQrCardTest extends ParentTestBase {

    /** The parent home's menu 绑定二维码, with the camera allowed. */
    private CodeCaptureActivity openBindScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity home = openParentHome(PARENT_ONE);
        RecyclerView menus = home.findViewById(com.albevik.parent.R.id.menuRecycler);
        // The entry at index 7 is the one tapped; the title extra on the started intent confirms
        // it is the bind entry.
        item(menus, 7).performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(CodeCaptureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("绑定二维码", intent.getStringExtra("title"));
        return open(intent);
    }

    /** Shows the scanner one camera frame (NV21) with the code in its middle. */
    private static void show(CodeCaptureActivity scanner, String text) throws Exception {
        // The frame uses the preview size the shadow camera reports, so the buffer has the length
        // CameraPreview decodes against.
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        // NV21 is a full-size luma plane followed by a half-size chroma plane, so width * height *
        // 3 / 2 bytes. For example, 640 by 480 gives 460800.
        byte[] yuv = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(yuv, (byte) 255);
        // The code is a square half the shorter side wide, centred in the luma plane at ((width -
        // side) / 2, (height - side) / 2).
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Dark modules are written as luma 0 on the white 255 background.
                if (code.get(x, y)) {
                    yuv[((size.height - side) / 2 + y) * size.width + (size.width - side) / 2 + x] = 0;
                }
            }
        }
        // Every chroma byte is 128, so the frame carries no colour and the code lives in luma
        // alone.
        Arrays.fill(yuv, size.width * size.height, yuv.length, (byte) 128);
        ((CameraPreview) scanner.findViewById(R.id.cp)).onPreviewFrame(yuv, null);
        idle();
    }

    @Test
    public void aNewCardIsBoundToTheChild() throws Exception {
        CodeCaptureActivity scanner = openBindScanner();
        show(scanner, "{\"Id\":\"CARD0042\"}");
        // the child's record is looked up off the main thread
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ScanEvaluateActivity.class.getName(), next.getComponent().getClassName());
        Activity result = open(next);

        assertEquals("二维码关联成功!", text(result, R.id.tvResult).toString());
        // The binding is checked in the server store: STU001's EWM now holds the scanned Id.
        assertEquals("CARD0042", ((Student) server.store().account("STU001")).EWM);
    }

    @Test
    public void theChildsOwnCardIsNotBoundAgain() throws Exception {
        CodeCaptureActivity scanner = openBindScanner();
        // This Id must be refused as the child's own card, so the scan ends on ScanResultActivity
        // instead of the evaluate page.
        show(scanner, "{\"Id\":\"EWMSTU001\"}");
        // the child's record is looked up off the main thread
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = open(next);
        assertEquals("不能绑定自己的二维码!", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }
}
