/*
 * Shared helpers for the evaluation tests, on top of the home screens: they open ACT04 from its
 * home menu, find the fragment an activity shows, seed the stub server's store, and tap through to
 * an evaluation page. The navigating helpers wait until the next page's list holds an expected row
 * count, so a test fails early if the page lists a different set. The scoring helpers read the
 * store's size before tapping and return the record found at that index once it grows by one.
 */
package com.albevik.growthcompass4.evaluate;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberFragment;
import com.albevik.grwothcompass4.home.HomeScreens;

import java.util.ArrayList;

import stubserver.Entities;
import stubserver.Store;

/** The evaluation tests' way in: the seed class-teacher activity ACT04 by its home menu. */
public abstract class EvaluateScreens extends HomeScreens {

    /** The seed's class-teacher activity ACT04 by its home menu M23 (on the menus' second page). */
    protected Activity openActivityMenu() {
        return openMenu("ACT04");
    }

    /**
     * Returns null while no fragment is in the activity's container, which tests use to assert
     * nothing was shown.
     */
    protected static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.active_container);
    }

    /** One submission of today by the seed teacher in ACT04 (as SaveUserEvalutionContent keeps it). */
    protected Entities.Evaluation madeToday(String id, String student, String indicator) {
        Entities.Evaluation e = new Entities.Evaluation();
        e.Id = id;
        e.SchoolId = "SCH01";
        e.ActivityId = "ACT04";
        e.IndicatorId = indicator;
        e.EvaluatorId = "TCH01";
        e.MemberId = student;
        e.ClassId = "C0101";
        e.Score = 1;
        // The batch id is made from the record id, so each seeded record is a batch of its own.
        e.BatchId = "B-" + id;
        // Stamped with the store's current time so the record counts as made today.
        e.Time = Store.now();
        server.store().evaluations.put(e.Id, e);
        return e;
    }

    /** The page opened next, once its list {@code listId} holds {@code rows} rows. */
    protected Activity nextWithRows(int listId, int rows) {
        Activity page = openNext();
        // The null check comes first because the page may not have built its list yet; the wait
        // repeats until both hold.
        waitFor(() -> page.findViewById(listId) != null
                && ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount() == rows);
        return page;
    }

    /** 林小雨's evaluation page from a member list, once its list {@code listId} holds {@code rows} rows. */
    protected Activity evaluateLinXiaoyu(RecyclerView members, int listId, int rows) {
        tapItem(members, position(members, "林小雨"));
        return nextWithRows(listId, rows);
    }

    /** The same from the member page the activity menu shows. */
    protected Activity evaluateFromMemberPage(Activity active, int listId, int rows) {
        waitFor(() -> shown(active) instanceof EvaluateMemberFragment);
        return evaluateLinXiaoyu(recycler(shown(active).getView(), R.id.memberRecycler), listId, rows);
    }

    /** Taps 按时到校 on an evaluation page; the evaluation it saved. */
    protected Entities.Evaluation scoreOnTime(Activity evaluate) {
        RecyclerView indexes = evaluate.findViewById(R.id.indexRecycler);
        return score(evaluate, position(indexes, "按时到校"));
    }

    /** Taps the indicator at a position on an evaluation page; the evaluation it saved. */
    protected Entities.Evaluation score(Activity evaluate, int position) {
        // The count before the tap marks the index where the new record will appear.
        int before = server.store().evaluations.size();
        tapItem(evaluate.findViewById(R.id.indexRecycler), position);
        waitFor(() -> server.store().evaluations.size() == before + 1);
        return new ArrayList<>(server.store().evaluations.values()).get(before);
    }

    /** A school questionnaire item (IndexClassify 3): questionnaire, question (IndexType) or option. */
    protected void questionnaireItem(String id, String parent, String name, int type, int order, double score) {
        Entities.Indicator i = new Entities.Indicator();
        i.Id = id;
        i.SchoolId = "SCH01";
        i.ParentId = parent;
        i.Name = name;
        i.IndexClassify = 3;
        i.IndexType = type;
        i.OrderNubmer = order;
        i.Score = score;
        // Keyed by id, so reusing an id replaces the earlier item.
        server.store().indicators.put(id, i);
    }
}
