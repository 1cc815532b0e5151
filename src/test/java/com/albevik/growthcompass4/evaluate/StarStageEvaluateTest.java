/*
 * Tests the star-rating stage evaluation ACT06 on 林小雨's stars page. rate calls a RatingBar's
 * listener as a user touch would, and stars finds a bar by its indicator's name. The first test
 * seeds an earlier record of this stage and checks it is shown back. It then rates, picks a school
 * template and checks the two saved records. The second test checks the two refusals (no stars,
 * missing attachment) and that they store nothing.
 */
package com.albevik.growthcompass4.evaluate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;

/** A stage evaluation in stars (the seed's one-stage 星级阶段评价 ACT06, format 2) with the school's templates. */
@RunWith(RobolectricTestRunner.class)
public class StarStageEvaluateTest extends EvaluateScreens {

    /** The stars page for 林小雨, its two indicators listed. */
    private Activity openStars() {
        // The page opens once the stars list holds its two indicator rows.
        return evaluateFromMemberPage(openMenu("ACT06"), R.id.starsRecycler, 2);
    }

    private static RatingBar stars(RecyclerView indexes, String name) {
        // The bar sits in the row found by the indicator's name, so rows must already be laid out.
        return indexes.findViewHolderForAdapterPosition(position(indexes, name)).itemView.findViewById(R.id.item_rating);
    }

    /** Rates the indicator as a touch on its bar does. */
    private static void rate(RecyclerView indexes, String name, int number) {
        RatingBar bar = stars(indexes, name);
        // Setting the rating alone would not reach the page; calling the listener with fromUser
        // true records it as a touch does.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, number, true);
    }

    @Test
    public void starsAndATemplateAreSavedAsTheStageRecord() {
        // Changed after creation so the record belongs to ACT06's stage STG0601; only then does
        // the page take it as earlier work of this stage.
        Entities.Evaluation earlier = madeToday("EVS1", "STU001", "IDX0401");
        earlier.ActivityId = "ACT06";
        earlier.StageId = "STG0601";
        earlier.Remark = "上次的评语";
        Activity evaluate = openStars();
        RecyclerView indexes = evaluate.findViewById(R.id.starsRecycler);
        // what I gave her earlier in this stage
        assertEquals("上次的评语", text(evaluate, R.id.starsContent));
        // The earlier record's remark and its single star for 阅读之星 are restored on opening.
        assertEquals(1f, stars(indexes, "阅读之星").getRating(), 0);

        rate(indexes, "劳动之星", 4);
        evaluate.findViewById(R.id.starsTemplate).performClick();
        // The templates are shown in a dialog, so the list is read from the latest dialog.
        RecyclerView templates = ShadowDialog.getLatestDialog().findViewById(R.id.dialogRecycler);
        // the school's templates of the activity, not another teacher's own
        assertEquals(List.of("模板1:本阶段表现优秀，继续保持。", "模板2:学习认真，还需多参加集体活动。"), listTexts(templates));
        // Picks the second template; only its text without the 模板2: label goes into the remark.
        tapItem(templates, 1);
        int before = server.store().evaluations.size();
        evaluate.findViewById(R.id.imageCommit).performClick();
        waitFor(() -> server.store().evaluations.size() == before + 2);

        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        // The two newest records, assuming insertion order; the commit sends one per indicator.
        List<Entities.Evaluation> saved = new ArrayList<>(server.store().evaluations.values()).subList(before, before + 2);
        // The second record is 劳动之星: four stars, this stage, this student, the chosen template.
        assertEquals("IDX0402", saved.get(1).IndicatorId);
        assertEquals(4.0, saved.get(1).Score, 0);
        assertEquals("STG0601", saved.get(1).StageId);
        assertEquals("STU001", saved.get(1).MemberId);
        assertEquals("学习认真，还需多参加集体活动。", saved.get(1).Remark);
        // The first record keeps the 1 star restored from the earlier record.
        assertEquals(1.0, saved.get(0).Score, 0);
    }

    @Test
    public void nothingIsSavedWithoutStarsOrTheRequiredAttachment() {
        // With QZSCFJ set to 1 the page asks for an attachment before it submits, as the second
        // toast shows.
        server.store().activities.get("ACT06").QZSCFJ = 1;
        Activity evaluate = openStars();
        RecyclerView indexes = evaluate.findViewById(R.id.starsRecycler);
        int before = server.store().evaluations.size();

        evaluate.findViewById(R.id.imageCommit).performClick();
        // The check for stars runs at once on the click, so no idle is needed before reading this
        // toast.
        assertEquals("请给指标打星!", ShadowToast.getTextOfLatestToast());
        rate(indexes, "劳动之星", 3);
        evaluate.findViewById(R.id.imageCommit).performClick();
        // The attachment check comes after the stars check; idle lets it finish before the toast
        // is read.
        idle();
        assertEquals("此活动需要提交附件,请先上传附件后在提交!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().evaluations.size());
    }
}
