/*
 * Checks grading end to end. A parent's hand-in is sent as raw HTTP calls to the stub server, and
 * the teacher's app then shows that student under the finished tab and grades the work there. post
 * logs the parent in and hands in the homework, with the token taken from the login reply. The
 * test then walks the teacher's screens from the homework menu to the verify screen and checks the
 * completion record the server stored. The io scheduler is swapped only while the info screen
 * opens, so that its lists load after its tab fragments exist, as they would on a device.
 */
package com.albevik.growthcompass4.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.homework.ui.info.HomeworkInfoActivity;
import com.albevik.growthcompass4.homework.ui.verify.HomeworkVerifyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Entities;

/** A parent hands in, the teacher sees the student under 已完成 and grades the homework. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkGradeTest extends HomeScreens {

    /** One call to the server as the app would send it; answers the reply text. */
    private String post(String path, String token, String body) throws Exception {
        // The connection goes straight to the stub server's base URL, without the app's own
        // network layer.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            // The token header is added only for calls made after login, which is why the login
            // passes null.
            call.setRequestProperty("token", token);
        }
        try (OutputStream out = call.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Every reply must contain "Code":0, so a refused call fails the test here with the reply
        // text as its message.
        assertTrue(reply, reply.contains("\"Code\":0"));
        return reply;
    }

    @Test
    public void teacherGradesHomeworkAParentHandedIn() throws Exception {
        HomeworkTest.seedHomework(server);

        // 林建国 logs in and hands in 林小雨's homework
        String md5 = "E10ADC3949BA59ABBE56E057F20F883E";
        // The token is pulled from the login reply with a regex, taking everything between the
        // quotes after "Token".
        Matcher token = Pattern.compile("\"Token\":\"([^\"]+)\"").matcher(
                post("v1/home/ParentStuEncLogin", null, "{\"UserName\":\"13900000001\",\"Password\":\"" + md5 + "\"}"));
        assertTrue(token.find());
        post("v1/homework/FinishHomeWork", token.group(1), "{\"ZYId\":\"HW01\",\"XSId\":\"STU001\"}");

        openMenuByName("班级管理", "家庭作业").findViewById(R.id.tvVertify).performClick();
        idle();
        tapItem(openNext().findViewById(R.id.recyclerView), 0);
        // as on a device, the lists arrive after the screen has put its tabs' fragments in place
        // (the test base runs io inline, which would answer inside onCreate, before them)
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // With io moved onto the main looper, the list requests run only after onCreate has
        // returned and the tabs are built. The scheduler is set back to trampoline straight after,
        // so later calls run inline again.
        HomeworkInfoActivity info = (HomeworkInfoActivity) openNext();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RecyclerView finished = info.findViewById(R.id.recyclerView);
        waitFor(() -> finished.getAdapter().getItemCount() > 0);
        // The count in the tab label reflects the one hand-in.
        assertEquals("已完成(1)", ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(0).getText());
        assertTrue(listTexts(finished).toString(), listTexts(finished).contains("林小雨"));

        // select the row, 评价, pick 优秀 with a remark
        tapItem(finished, 0);
        info.findViewById(R.id.finishedAll).performClick();
        idle();
        Intent toVerify = nextStarted();
        // The verify intent is opened by hand with open rather than through openNext, the way the
        // query test opens its detail.
        HomeworkVerifyActivity verify = (HomeworkVerifyActivity) open(toVerify);
        RecyclerView levels = verify.findViewById(R.id.levelRecycler);
        tapItem(levels, position(levels, "优秀"));
        ((EditText) verify.findViewById(R.id.etRemark)).setText("背得很熟");
        verify.findViewById(R.id.tvSure).performClick();
        idle();

        Entities.HomeworkCompletion done = server.store().homeworkCompletions.get(0);
        // Grading moves the completion to Status 3 and stores the chosen level and the remark.
        // Marking a student done by hand, in HomeworkTest, gives Status 2.
        assertEquals(3, done.Status);
        assertEquals("HWL01", done.LevelId);
        assertEquals("背得很熟", done.Remark);
        assertTrue(verify.isFinishing());
        // The result is passed to the finished fragment with request code 1, so that it reloads
        // and shows the level on the row.
        info.getFinishedFragment().onActivityResult(1, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        assertTrue(listTexts(finished).contains("优秀"));
    }
}
