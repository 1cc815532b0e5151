/*
 * Tests the questionnaire activity ACT05: answering it, refusing an incomplete submission, and the
 * two reports that show the answers. openQuestionnaire reaches the question list through the
 * member page, and answer fills both questions and waits for two records. The tests then check the
 * stored records and follow the report pages to the answer detail page. Saved records are read in
 * the order the store's map returns them, the newest last.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ReportRouter;

import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.report.ui.question.ReportQuestionPersonalDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/**
 * Answering the seed's questionnaire activity ACT05 (学期问卷, WJ01: one single-choice and one text question),
 * its answers from the student's record stream and its questionnaire report.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest extends EvaluateScreens {

    /** ACT05 by its home menu M19 (on the menus' second page). */
    private Activity openQuestionnaireMenu() {
        // openMenu opens the activity through its home menu, as the comment above describes.
        return openMenu("ACT05");
    }

    @Test
    public void theAnsweredQuestionnaireIsKept() {
        RecyclerView questions = openQuestionnaire(openQuestionnaireMenu());
        assertTrue(listTexts(questions).containsAll(List.of("你喜欢上学吗", "非常喜欢", "一般", "说说你的好朋友")));

        answer(questions);
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        List<Entities.Evaluation> saved = new ArrayList<>(server.store().evaluations.values());
        // The last two values are the two answers just saved, assuming the store keeps insertion
        // order: the choice first, the text second.
        Entities.Evaluation choice = saved.get(saved.size() - 2);
        Entities.Evaluation text = saved.get(saved.size() - 1);
        assertEquals(List.of("WJ01-1-A", "STU001", "ACT05", "TCH01"),
                List.of(choice.IndicatorId, choice.MemberId, choice.ActivityId, choice.EvaluatorId));
        // Choosing 非常喜欢 stores a score of 2.0, the same value the report lists later as
        // 非常喜欢(2.0分).
        assertEquals(2.0, choice.Score, 0);
        assertEquals("WJ01-2", text.IndicatorId);
        assertEquals("陈子豪", text.Description);
        // Both answers carry the same BatchId, which ties them to one submission.
        assertEquals(choice.BatchId, text.BatchId);

        // the page's 报表 (the activity's button 12) opens the student's record stream; a record what was answered in it
        assertEquals("报表", shadowOf((Activity) questions.getContext()).getOptionsMenu().findItem(R.id.menu_report_item).getTitle().toString());
        // Clicks the item through the shadow's options menu, as the action bar would.
        shadowOf((Activity) questions.getContext()).clickMenuItem(R.id.menu_report_item);
        Activity report = openNext();
        RecyclerView records = report.findViewById(R.id.recyclerView);
        // The record stream lists two rows, one for each answer of this submission.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        tapItem(records, 0);
        RecyclerView answers = openNext().findViewById(R.id.questionDetailRecycler);
        // The detail list has four rows, enough to hold both questions and both answers.
        waitFor(() -> answers.getAdapter().getItemCount() == 4);
        assertTrue(listTexts(answers).toString(), listTexts(answers).containsAll(List.of("你喜欢上学吗", "说说你的好朋友", "陈子豪")));
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmission() {
        RecyclerView questions = openQuestionnaire(openQuestionnaireMenu());
        int before = server.store().evaluations.size();

        // Submits with nothing answered; idle lets the click's work finish before the toast is
        // read.
        questions.getRootView().findViewById(R.id.imageCommit).performClick();
        idle();
        assertEquals("'你喜欢上学吗'还未填写完成!", ShadowToast.getTextOfLatestToast());
        // The store size is unchanged, so nothing reached the server.
        assertEquals(before, server.store().evaluations.size());
    }

    @Test
    public void theReportListsTheClassAndShowsAStudentsAnswers() {
        Activity active = openQuestionnaireMenu();
        answer(openQuestionnaire(active));
        // as the activity's report button (type 10) opens it
        ReportRouter.openTotalReport(active, 3, Commons.Companion.getInstance().getTermId(), "ACT05");
        Activity list = openNext();
        // the class picker behind the title: 一年级, then 一(1)班
        clickableText(list.getWindow().getDecorView()).performClick();
        // The picker is two alert dialogs in turn; the first item of each picks the grade, then
        // the class.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        RecyclerView rows = list.findViewById(R.id.questionRecycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // One row for the only student who answered, showing the 2.0 of her choice.
        assertTrue(listTexts(rows).containsAll(List.of("林小雨", "一(1)班", "2.0")));

        tapItem(rows, 0);
        Activity detail = openNext();
        assertEquals(ReportQuestionPersonalDetailActivity.class, detail.getClass());
        RecyclerView answers = detail.findViewById(R.id.questionDetailRecycler);
        waitFor(() -> answers.getAdapter().getItemCount() == 4);
        List<String> shown = listTexts(answers);
        assertTrue(shown.toString(), shown.containsAll(List.of("你喜欢上学吗", "非常喜欢(2.0分)", "说说你的好朋友", "陈子豪")));
    }

    /** The questionnaire as 林小雨's evaluation page shows it. */
    private RecyclerView openQuestionnaire(Activity active) {
        // The questionnaire page opens once its question list holds two rows.
        return evaluateFromMemberPage(active, R.id.questionRecycler, 2).findViewById(R.id.questionRecycler);
    }

    /** Picks 非常喜欢, writes 陈子豪 and submits. */
    private void answer(RecyclerView questions) {
        int before = server.store().evaluations.size();
        // Called for its side effect: reading the texts lays out the rows, so the view holders at
        // positions 0 and 1 exist below.
        listTexts(questions);  // lays the rows out
        RecyclerView options = recycler(questions.findViewHolderForAdapterPosition(0).itemView, R.id.answerRecycler);
        tapItem(options, position(options, "非常喜欢"));
        ((EditText) questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.questionContent)).setText("陈子豪");
        questions.getRootView().findViewById(R.id.imageCommit).performClick();
        // One record per question, so a complete submission adds two.
        waitFor(() -> server.store().evaluations.size() == before + 2);
    }

    /** The first text under a view that takes clicks (the list's class title). */
    private static View clickableText(View view) {
        // Searches depth first in child order and returns the first clickable TextView met; null
        // when the tree holds none.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            return view;
        }
        // The ViewGroup check in the loop condition stops the descent at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickableText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
