/*
 * Tests the teacher's face recognition menu with shadowed camera and face-finder classes.
 * GraphicsMode NATIVE is set so real bitmaps can be produced. takeAndConfirm fires the surface
 * callbacks by hand, puts a generated photo into the shadow camera, then takes and confirms it.
 * Recognition only matches a face already stored. The first test therefore collects a student's
 * face through the same capture screen, then recognizes it and expects the scan evaluation. The
 * second stores a different image under the student, and no match is found.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.albevik.base.R;
import com.albevik.base.ui.face.FaceDetectionActivity;
import com.albevik.base.ui.face.FaceTest;
import com.albevik.growthcompass4.evaluate.ui.scan.ActiveScanActivity;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** The teacher's face recognition menu finds the student and opens the scan evaluation for them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {FaceTest.FaceCamera.class, FaceTest.FaceFinder.class})
public class EvaluateFaceTest extends HomeScreens {

    /** Starts the capture screen's camera, takes the photo (a face in the middle) and confirms it. */
    public static void takeAndConfirm(Activity page) throws Exception {
        SurfaceView surface = page.findViewById(R.id.surfaceView);
        // The callbacks are copied before the loop so a callback that changes the holder's list
        // cannot disturb it. surfaceCreated is called by hand because the fake holder does not
        // call it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The shadow camera returns this picture when ivTake is clicked, so it must be set first.
        // It is sized to the surface.
        FaceTest.FaceCamera.picture = FaceTest.photo(surface.getWidth(), surface.getHeight(), true);
        page.findViewById(R.id.ivTake).performClick();
        page.findViewById(R.id.tvSure).performClick();
        idle();
    }

    /** Opens the menu 人脸识别 as the home page does and photographs a face. */
    private Activity recognize() throws Exception {
        Activity page = tapMenu("FaceRecognition");
        assertEquals(FaceDetectionActivity.class, page.getClass());
        takeAndConfirm(page);
        return page;
    }

    @Test
    public void aRecognizedFaceOpensTheStudentsScanEvaluation() throws Exception {
        loginTeacher();
        // the face collected on the student's page
        Intent collect = new Intent(app, FaceDetectionActivity.class).putExtra("studentId", "STU001");
        // Started with a studentId extra, the capture screen collects that student's face instead
        // of recognizing one.
        Activity collecting = Robolectric.buildActivity(FaceDetectionActivity.class, collect).setup().get();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takeAndConfirm(collecting);
        // A confirmed photo sets the student's FaceCollected flag in the store to 1.
        assertEquals(1, server.store().students.get("STU001").FaceCollected);

        recognize();
        Activity scan = openNext();
        assertEquals(ActiveScanActivity.class, scan.getClass());
        // The scan page's title pairs the matched student's name with the class in parentheses.
        assertEquals("林小雨(一(1)班)", scan.getTitle().toString());
    }

    @Test
    public void aFaceLikeNoStudentsIsNotMatched() throws Exception {
        loginTeacher();
        // STU001's stored face: dark on the left half
        BufferedImage other = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = other.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, 60, 120);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(other, "jpg", jpeg);
        // The JPEG is stored as Base64 under STU001, replacing any face stored for that student
        // before.
        server.store().faceImages.put("STU001", Base64.getEncoder().encodeToString(jpeg.toByteArray()));

        Activity page = recognize();
        assertEquals("未找到匹配学生", ((TextView) page.findViewById(R.id.tvStatus)).getText().toString());
        // The failed match shows its status on the same page and starts no activity.
        assertNull(nextStarted());
    }
}
