/*
 * Tests the scanner opened from the teacher's home menu. webLoginCode adds a login record to the
 * stub server's store with an expiry measured from now, and codeText builds the JSON text the
 * scanner parses. frame renders that text as a centred QR code in an NV21 preview buffer, which
 * show hands to CameraPreview. The tests confirm a web login, refuse an expired one, show
 * unrecognised text as it is, and read a code from an album picture. Because the picture is
 * decoded off the main thread, that last test polls for the next activity.
 */
package com.albevik.base.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.widget.TextView;

import cn.bertsir.zbar.CameraPreview;

import com.albevik.base.R;
import com.albevik.base.ui.scanLogin.ScanLoginActivity;
import com.albevik.grwothcompass4.home.HomeScreens;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.QrLogin;
import testsupport.AppTestBase;

/** Web login by QR code; a code read from a picture; what the scanner does with other text. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTestBase {

    /** The home menu "扫一扫" as MenuNavigator opens it, with the camera allowed. */
    private CodeCaptureActivity openScanner() {
        loginTeacher();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = HomeScreens.tapMenu("Scan");
        assertEquals(CodeCaptureActivity.class, scanner.getClass());
        assertEquals("扫一扫", scanner.getTitle());
        return (CodeCaptureActivity) scanner;
    }

    /** A login code as the web platform shows it. */
    private QrLogin webLoginCode(long validFor) {
        QrLogin login = new QrLogin();
        login.Id = "QR1";
        // Adding uptime to the key keeps codes made at different moments from overwriting each
        // other in the store's map.
        login.Key = "K" + SystemClock.uptimeMillis();
        // Expiry is in wall-clock milliseconds, so a validFor of -1 is already past when the scan
        // is confirmed.
        login.ExpiresAt = System.currentTimeMillis() + validFor;
        server.store().qrLogins.put(login.Key, login);
        return login;
    }

    private static String codeText(QrLogin login) {
        // Builds the JSON text with the login's Id and Key and T set to 2. The quotes are escaped
        // by hand, so Id and Key must not contain quotes.
        return "{\"Id\":\"" + login.Id + "\",\"Key\":\"" + login.Key + "\",\"T\":2}";
    }

    /** One camera frame (NV21) showing the code in its middle. */
    private static byte[] frame(String text) throws Exception {
        Camera.Size size = Camera.open().getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] yuv = new byte[width * height * 3 / 2];
        Arrays.fill(yuv, (byte) 255);
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // For a 640 by 480 preview, side is 240, so the code covers x 200 to 439 and y 120 to 359.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    yuv[(top + y) * width + left + x] = 0;
                }
            }
        }
        // Neutral chroma leaves the code entirely in the luma plane.
        Arrays.fill(yuv, width * height, yuv.length, (byte) 128);
        return yuv;
    }

    private static void show(CodeCaptureActivity scanner, String text) throws Exception {
        CameraPreview preview = scanner.findViewById(R.id.cp);
        // The frame goes straight into the preview's callback as if the camera had delivered it;
        // idle then runs what the decode queued on the main thread.
        preview.onPreviewFrame(frame(text), null);
        idle();
    }

    @Test
    public void teacherLogsInToTheWebPlatformByScanningItsCode() throws Exception {
        // The code stays valid for 60 s, well past the test's run.
        QrLogin web = webLoginCode(60_000);
        CodeCaptureActivity scanner = openScanner();

        show(scanner, codeText(web));
        // A valid code first opens the confirmation page; the login is only sent when tv_login is
        // tapped.
        Intent confirm = nextStarted();
        assertEquals(ScanLoginActivity.class.getName(), confirm.getComponent().getClassName());
        ScanLoginActivity page = Robolectric.buildActivity(ScanLoginActivity.class, confirm).setup().get();
        page.findViewById(R.id.tv_login).performClick();
        idle();

        assertEquals("扫描登陆成功!", ShadowToast.getTextOfLatestToast());
        // After confirming, the stored login carries the teacher's account Id.
        assertEquals(server.store().accountByLogin(TEACHER).Id, web.UserId);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anExpiredWebCodeIsNotConfirmed() throws Exception {
        QrLogin web = webLoginCode(-1);
        CodeCaptureActivity scanner = openScanner();

        show(scanner, codeText(web));
        ScanLoginActivity page = Robolectric.buildActivity(ScanLoginActivity.class, nextStarted()).setup().get();
        page.findViewById(R.id.tv_login).performClick();
        idle();

        assertEquals("二维码已过期,刷新重试!", ShadowToast.getTextOfLatestToast());
        // The refused login leaves UserId unset.
        assertNull(web.UserId);
    }

    @Test
    public void textThatIsNoAppCodeIsShownAsItIs() throws Exception {
        CodeCaptureActivity scanner = openScanner();

        // Text that is not the app's JSON goes to ScanResultActivity, which shows it unchanged.
        show(scanner, "https://example.org/not-a-school-code");
        Activity result = Robolectric.buildActivity(ScanResultActivity.class, nextStarted()).setup().get();

        assertEquals("https://example.org/not-a-school-code", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCodeIsReadFromAPictureOfTheAlbum() throws Exception {
        QrLogin web = webLoginCode(60_000);
        CodeCaptureActivity scanner = openScanner();
        // A 300 by 300 matrix is drawn one pixel per cell, black on white, into a PNG in the cache
        // directory for the album pick.
        BitMatrix code = new QRCodeWriter().encode(codeText(web), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = new File(app.getCacheDir(), "code.png");
        ImageIO.write(image, "png", picture);

        scanner.findViewById(R.id.iv_album).performClick();
        idle();
        assertEquals(AlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // Calling the album's static result callback with one file stands in for the user picking
        // the picture.
        AlbumActivity.sResult.onAction(picked);

        // the picture is decoded off the main thread
        Intent confirm = null;
        // Polls up to 100 times at 20 ms, about two seconds, idling the main thread each round so
        // the background decode's result can start the next activity.
        for (int i = 0; i < 100 && confirm == null; i++) {
            Thread.sleep(20);
            idle();
            confirm = nextStarted();
        }
        assertNotNull(confirm);
        assertEquals(ScanLoginActivity.class.getName(), confirm.getComponent().getClassName());
    }
}
