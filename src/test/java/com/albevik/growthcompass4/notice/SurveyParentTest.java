/*
 * Parent-app tests of notices, run with ParentAppRunner. openNotices logs in a parent, checks that
 * the parent home opens, goes to the notice list through the Notice menu and waits for its two
 * notices. The questionnaire and survey tests first submit an incomplete form and expect a toast
 * with nothing stored. They then complete the form and check the answers in the store's notice
 * Answers or Results. One test only round-trips SurveyQuestionBean through Java serialization.
 */
package com.albevik.growthcompass4.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.notice.bean.SurveyCourseBean;
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean;
import com.albevik.growthcompass4.notice.ui.list.NoticeListActivity;
import com.albevik.growthcompass4.notice.ui.survey.SurveyActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.NoticeApi;
import testsupport.ParentAppRunner;

/** A class questionnaire and the school's satisfaction survey, answered by a family from its notices (parent app). */
@RunWith(ParentAppRunner.class)
public class SurveyParentTest extends ModuleScreens {

    /** 林小雨's parent opens the notices from the parent home: the seed's questionnaire TZ01 and survey DC01 for 一(1)班. */
    private RecyclerView openNotices() {
        // The account's LoginCount is set to 1 before typing the parent's login.
        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
        Activity list = tapMenu("Notice");
        assertEquals(NoticeListActivity.class, list.getClass());
        RecyclerView notices = list.findViewById(R.id.recyclerView);
        // The wait for exactly 2 rows ensures both notices are listed before a test picks one by
        // title.
        waitFor(() -> notices.getAdapter().getItemCount() == 2);
        return notices;
    }

    @Test
    public void aQuestionnaireIsAnsweredOnceEveryQuestionIsFilledIn() {
        RecyclerView notices = openNotices();
        tapItem(notices, position(notices, "寒假托管意向调查"));
        Activity form = openNext();
        RecyclerView questions = form.findViewById(R.id.questionRecycler);
        waitFor(() -> questions.getAdapter().getItemCount() == 2);
        // Option 1, the second option of the first question, is chosen; the stored AnswerId
        // TZ01-1-B is that choice.
        tapItem(questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answerRecycler), 1);
        // the text question left empty is caught before anything is sent
        shadowOf(form).clickMenuItem(R.id.menu_commit);
        assertEquals("建议还未填写完成!", ShadowToast.getTextOfLatestToast());
        NoticeApi.Notice n = server.store().notices.get("TZ01");
        // The notice's Answers staying empty shows that nothing was sent on the refused commit.
        assertTrue(n.Answers.isEmpty());

        ((EditText) questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.questionContent)).setText("去西湖");
        shadowOf(form).clickMenuItem(R.id.menu_commit);
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, n.Answers.size());
        assertEquals("TZ01-1-B", n.Answers.get(0).AnswerId);
        // The answers are stored in question order: the choice first, then the text.
        assertEquals("去西湖", n.Answers.get(1).Text);
    }

    /** A course survey's question keeps its course through Java serialization, as a Serializable extra is written. */
    @Test
    public void aQuestionWithItsCourseIsSerializable() throws Exception {
        SurveyCourseBean course = new SurveyCourseBean();
        course.setKCMC("语文");
        course.setJSXM("王芳");
        SurveyQuestionBean question = new SurveyQuestionBean();
        question.setPJXMC("对任课老师的评价");
        question.setCourseBean(course);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream and so flushes it before the bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(question);
        }
        SurveyQuestionBean copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (SurveyQuestionBean) in.readObject();
        }
        // The course surviving the round trip means the nested SurveyCourseBean is serializable
        // too; otherwise writeObject would throw NotSerializableException.
        assertEquals("语文", copy.getCourseBean().getKCMC());
    }

    @Test
    public void aFamilyAnswersTheSchoolSurveyOnce() {
        RecyclerView notices = openNotices();
        tapItem(notices, position(notices, "学校满意度调查"));
        Activity survey = openNext();
        assertEquals(SurveyActivity.class, survey.getClass());
        RecyclerView questions = survey.findViewById(R.id.recyclerView);
        // the school's header, then its question
        waitFor(() -> questions.getAdapter().getItemCount() == 2);
        assertTrue(listTexts(questions).contains("1.对学校的总体评价"));
        // tvStart begins the survey, and a commit with the question unanswered is refused with a
        // toast naming that question.
        survey.findViewById(R.id.tvStart).performClick();
        shadowOf(survey).clickMenuItem(R.id.menu_commit);
        assertEquals("\"对学校的总体评价\"未完成调查!", ShadowToast.getTextOfLatestToast());

        RecyclerView options = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answerRecycler);
        // The options list is measured at 1080 wide and laid out by hand so its view holders
        // exist; without layout, findViewHolderForAdapterPosition(0) would return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, options.getMeasuredWidth(), options.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAnswerName).performClick();
        shadowOf(survey).clickMenuItem(R.id.menu_commit);
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        NoticeApi.Notice n = server.store().notices.get("DC01");
        // Exactly one result is stored, for STU001, and its single answer's ZBId DC01-1-A is the
        // first option tapped.
        assertEquals(1, n.Results.size());
        Map<String, Object> result = n.Results.get(0);
        assertEquals("STU001", result.get("XSId"));
        List<?> answers = (List<?>) result.get("AnswerList");
        assertEquals(1, answers.size());
        assertEquals("DC01-1-A", ((Map<?, ?>) answers.get(0)).get("ZBId"));
    }
}
