package com.albevik.growthcompass4.evaluate;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albevik.grwothcompass4.home.HomeScreens;

import org.junit.Before;

import stubserver.Entities;
import stubserver.Store;

/** The evaluation tests' way in: the seed class-teacher activity ACT04 as a home menu. */
public abstract class EvaluateScreens extends HomeScreens {

    /** A menu of the home folder 评价报告 for the seed's class-teacher activity ACT04. */
    @Before
    public void activityMenu() {
        Entities.Menu menu = new Entities.Menu();
        menu.Id = "M90";
        menu.SchoolId = "SCH01";
        menu.Name = "班主任评价";
        menu.ModuleType = 2;
        menu.CodeOREId = "ACT04";
        menu.OrderNumber = 90;
        menu.ParentId = "M02";
        menu.UserTypes.add(1);
        server.store().menus.put(menu.Id, menu);
    }

    protected Activity openActivityMenu() {
        return openMenuByName("评价报告", "班主任评价");
    }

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
        e.BatchId = "B-" + id;
        e.Time = Store.now();
        server.store().evaluations.put(e.Id, e);
        return e;
    }
}
