/*
 * Tests the face capture screen with two shadows standing in for hardware. FaceCamera records the
 * face detection listener and answers takePicture with a preset JPEG, and FaceFinder treats a dark
 * centre pixel as one face. openCapture starts the screen for STU001. agreeAndStartCamera accepts
 * the consent dialog and fakes the surface so the camera registers its listener. cameraSees then
 * feeds one face sized against the crop circle. The test and the shadows share state only through
 * FaceCamera's static fields, so the Before method clears them.
 */
package com.albevik.base.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albevik.base.R;
import com.albevik.base.widget.FaceCropView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Account;
import testsupport.AppTestBase;

/**
 * A student's face is collected (as StudentInfoActivity opens the capture), the framing
 * hints while the camera looks for a face.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {FaceTest.FaceCamera.class, FaceTest.FaceFinder.class})
public class FaceTest extends AppTestBase {

    /** The camera (a device): faces it reports and the picture it takes are the test's. */
    @Implements(Camera.class)
    public static class FaceCamera extends ShadowCamera {
        /**
         * Filled through setFaceDetectionListener and read by the tests to push detections. It is
         * static because Robolectric creates the shadow instance, not the test.
         */
        static Camera.FaceDetectionListener listener;
        public static byte[] picture;

        @Implementation
        protected void setFaceDetectionListener(Camera.FaceDetectionListener l) {
            // A null listener never replaces the stored one, so a later clearing call still leaves
            // the test able to push detections.
            if (l != null) {
                listener = l;
            }
        }

        @Override
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is answered, synchronously, with picture; the shutter and raw
            // callbacks are never called.
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, null);
            }
        }
    }

    /** The platform's face finder (native): a dark oval in the middle of the photo is a face. */
    @Implements(FaceDetector.class)
    public static class FaceFinder {
        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // The low byte of the centre pixel is its blue channel. photo paints either a white
            // frame, near 0xFF, or a black oval over the centre, near 0x00, so the result is 0 or
            // 1.
            int dark = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFF;
            return dark < 0x40 ? 1 : 0;
        }
    }

    private Account student;
    private FaceDetectionActivity page;

    @Before
    public void camera() {
        // Static shadow state outlives a single test, so each test starts with no listener and no
        // picture.
        FaceCamera.listener = null;
        FaceCamera.picture = null;
    }

    /** A photo of the screen's size, with or without a face in the frame. */
    public static byte[] photo(int width, int height, boolean face) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        if (face) {
            g.setColor(Color.BLACK);
            // The oval spans the middle third of the width and runs from a quarter to seven
            // twelfths of the height, so it covers the centre pixel FaceFinder samples. At 720 by
            // 1280 it covers x 240 to 480 and y 320 to 746, around the centre (360, 640).
            g.fillOval(width / 3, height / 4, width / 3, height / 3);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The picture is stored as JPEG because takePicture hands it to the jpeg callback.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Logs the teacher in and opens the capture for STU001 the way the student's page does. */
    private FaceDetectionActivity openCapture() {
        loginTeacher();
        student = server.store().students.get("STU001");
        Intent intent = new Intent(app, FaceDetectionActivity.class)
                .putExtra("titleStr", "人脸采集")
                .putExtra("studentId", student.Id)
                .putExtra("isFaceRegister", false);
        page = Robolectric.buildActivity(FaceDetectionActivity.class, intent).setup().get();
        idle();
        return page;
    }

    private void agreeAndStartCamera() {
        // The latest dialog here is the consent prompt; the first test checks that accepting it is
        // recorded on the server.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SurfaceView surface = page.findViewById(R.id.surfaceView);
        // As with the record screen, every callback on a copy of the list is told the surface
        // exists, which is what lets the camera start.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        // A null listener means the camera setup never ran, and cameraSees would fail without it.
        assertNotNull("the camera was not started", FaceCamera.listener);
    }

    /** The camera reports one face, centred on the crop circle, of the given share of its width. */
    private void cameraSees(float share) {
        SurfaceView surface = page.findViewById(R.id.surfaceView);
        Rect crop = ((FaceCropView) page.findViewById(R.id.cropView)).getCropRect();
        // Half-sizes are in view pixels. Share 0.5 of a 600 px wide, 600 px high crop gives
        // halfWidth 150, and halfHeight is min(150, 298) = 150. The cap keeps the face just inside
        // the circle vertically.
        float halfWidth = crop.width() * share / 2;
        float halfHeight = Math.min(halfWidth, crop.height() / 2f - 2);
        // view to driver space (-1000..1000), symmetric around the middle so mirroring does not matter
        float cy = (crop.centerY() - surface.getHeight() / 2f) * 2000f / surface.getHeight();
        Camera.Face face = new Camera.Face();
        // Camera faces use -1000..1000 across the preview, so a view length L maps to L * 2000 /
        // viewSize. halfWidth 150 on a 1080 px wide surface gives hx 277.
        int hx = (int) (halfWidth * 2000f / surface.getWidth());
        int hy = (int) (halfHeight * 2000f / surface.getHeight());
        face.rect = new Rect(-hx, (int) cy - hy, hx, (int) cy + hy);
        // The detection is delivered on the test thread; idle then runs any main-thread work it
        // queued before the tip is read.
        FaceCamera.listener.onFaceDetection(new Camera.Face[] {face}, null);
        idle();
    }

    private String tip() {
        return ((TextView) page.findViewById(R.id.tvTip)).getText().toString();
    }

    @Test
    public void aStudentsFaceIsCollectedAndBecomesTheAvatar() throws Exception {
        openCapture();
        agreeAndStartCamera();
        // Accepting the prompt stores consent value 1 for this student on the server.
        assertEquals(Integer.valueOf(1), server.store().faceAgreements.get(student.Id));

        SurfaceView surface = page.findViewById(R.id.surfaceView);
        // The picture matches the surface size and has the dark oval, so FaceFinder finds one face
        // once it is taken.
        FaceCamera.picture = photo(surface.getWidth(), surface.getHeight(), true);
        // A face half the crop's width is framed well enough for the screen to show its
        // taken-photo controls.
        cameraSees(0.5f);
        assertEquals(View.VISIBLE, page.findViewById(R.id.groupTaked).getVisibility());

        // Confirming sends the photo: the store then holds the student's face image and marks
        // FaceCollected as 1.
        page.findViewById(R.id.tvSure).performClick();
        idle();
        assertEquals("采集成功", ((TextView) page.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(server.store().faceImages.containsKey(student.Id));
        assertEquals(1, student.FaceCollected);

        AlertDialog sync = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the follow-up dialog makes the photo the avatar. HeadImg must point at a
        // stored file and come back as avatarPath.
        sync.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(student.HeadImg);
        // HeadImg is a full address; the store keys files by the part from files/ onward.
        assertTrue(server.store().files.containsKey(student.HeadImg.substring(student.HeadImg.indexOf("files/"))));
        assertEquals(student.HeadImg, shadowOf(page).getResultIntent().getStringExtra("avatarPath"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void framingHintsGuideTheFaceIntoTheCircle() {
        openCapture();
        agreeAndStartCamera();

        // An empty face array gives the placement hint. 10% of the crop's width then gives the
        // too-small hint, and 80% the too-large hint. 150% gives the placement hint again, so only
        // a middle band of sizes passes.
        FaceCamera.listener.onFaceDetection(new Camera.Face[0], null);
        idle();
        assertEquals("请将人脸置入框内!", tip());
        cameraSees(0.1f);
        assertEquals("请靠近一点!", tip());
        cameraSees(0.8f);
        assertEquals("请离远一点!", tip());
        cameraSees(1.5f);
        assertEquals("请将人脸置入框内!", tip());
    }

    @Test
    public void aPhotoWithoutAFaceIsNotSent() throws Exception {
        openCapture();
        agreeAndStartCamera();
        SurfaceView surface = page.findViewById(R.id.surfaceView);
        // The flow is the same, but this picture has no dark centre, so FaceFinder returns 0 after
        // the picture is taken.
        FaceCamera.picture = photo(surface.getWidth(), surface.getHeight(), false);
        cameraSees(0.5f);

        page.findViewById(R.id.tvSure).performClick();
        idle();

        // Nothing reaches the server: the toast reports no face, no image is stored and
        // FaceCollected stays 0.
        assertEquals("未采集到人脸!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().faceImages.isEmpty());
        assertEquals(0, student.FaceCollected);
    }
}
