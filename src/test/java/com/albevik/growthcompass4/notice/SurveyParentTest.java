package com.albevik.growthcompass4.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.notice.ui.list.NoticeListActivity;
import com.albevik.growthcompass4.notice.ui.survey.SurveyActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.NoticeApi;
import testsupport.ParentAppRunner;

/** J109: a family fills in the school's satisfaction survey from its notices (parent app). */
@RunWith(ParentAppRunner.class)
public class SurveyParentTest extends ModuleScreens {

    private static String time(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void aFamilyAnswersTheSchoolSurveyOnce() {
        NoticeApi.Notice n = new NoticeApi.Notice();
        n.Id = "DC01";
        n.SchoolId = "SCH01";
        n.TermId = "TERM2026A";
        n.Kind = 3;
        n.Title = "学校满意度调查";
        n.Content = "请家长如实填写";
        n.CreatorId = "TCH01";
        n.CreateTime = time(-1);
        n.SurveyStart = time(-1);
        n.SurveyEnd = time(10);
        n.Questions.add(Map.of("Id", "SQ1", "DCId", "DC01", "PJXMC", "对学校的总体评价", "PXH", 1, "SSLB", 1, "XZLX", 1));
        n.Options.add(Map.of("Id", "SA1", "DCId", "DC01", "ZBMC", "满意", "ZBDF", 5, "PXH", 1, "SSLB", 1, "WZSR", 2));
        n.Options.add(Map.of("Id", "SA2", "DCId", "DC01", "ZBMC", "不满意", "ZBDF", 0, "PXH", 2, "SSLB", 1, "WZSR", 2));
        server.store().notices.put(n.Id, n);

        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
        Activity list = tapMenu("Notice");
        assertEquals(NoticeListActivity.class, list.getClass());
        RecyclerView notices = list.findViewById(R.id.recyclerView);
        waitFor(() -> notices.getAdapter().getItemCount() == 1);
        tapItem(notices, 0);
        Activity survey = openNext();
        assertEquals(SurveyActivity.class, survey.getClass());
        RecyclerView questions = survey.findViewById(R.id.recyclerView);
        // the school's header, then its question
        waitFor(() -> questions.getAdapter().getItemCount() == 2);
        assertTrue(listTexts(questions).contains("1.对学校的总体评价"));
        survey.findViewById(R.id.tvStart).performClick();
        shadowOf(survey).clickMenuItem(R.id.menu_commit);
        assertEquals("\"对学校的总体评价\"未完成调查!", ShadowToast.getTextOfLatestToast());

        RecyclerView options = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answerRecycler);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, options.getMeasuredWidth(), options.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAnswerName).performClick();
        shadowOf(survey).clickMenuItem(R.id.menu_commit);
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, n.Results.size());
        Map<String, Object> result = n.Results.get(0);
        assertEquals("STU001", result.get("XSId"));
        List<?> answers = (List<?>) result.get("AnswerList");
        assertEquals(1, answers.size());
        assertEquals("SA1", ((Map<?, ?>) answers.get(0)).get("ZBId"));
    }
}
