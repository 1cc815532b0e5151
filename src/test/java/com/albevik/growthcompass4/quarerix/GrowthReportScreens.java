/*
 * Shared steps for growth report tests. openReport logs a teacher in and builds the report page of
 * student STU001 with the extras the report reads. The helpers tap rows of the report's blocks by
 * name. Subclasses call openReport first, because tapOther and openOther rely on the fragment it
 * has added.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.adapter.ActiveDataAdapter;
import com.albevik.growthcompass4.quarerix.bean.ReportActiveDataBean;
import com.albevik.growthcompass4.quarerix.ui.home.GrwothReportActivity;
import com.albevik.growthcompass4.quarerix.ui.home.OtherActiveFragment;

import org.robolectric.Robolectric;

import quarerix.helper.ReportState;

/** A teacher's growth report of 林小雨 (as CompositeReportByStudentActivity opens it) and its blocks. */
public abstract class GrowthReportScreens extends ModuleScreens {

    protected GrwothReportActivity openReport() {
        loginTeacher();
        // The report data lives in a shared singleton, so it is cleared here to keep data from an
        // earlier test off the page.
        ReportState.INSTANCE.setReportData(null);
        Intent intent = new Intent(app, GrwothReportActivity.class)
                .putExtra("userId", "STU001").putExtra("userName", "林小雨").putExtra("userType", 2)
                .putExtra("gender", 2).putExtra("classId", "C0101").putExtra("clazzName", "一(1)班");
        GrwothReportActivity page = Robolectric.buildActivity(GrwothReportActivity.class, intent).setup().get();
        // The content container turns visible once the report has loaded.
        waitFor(() -> page.findViewById(R.id.nsContainer).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Taps a row of the report's "other activities" block by its name. */
    protected void tapOther(GrwothReportActivity report, String name) {
        // The other-activities block is a fragment tagged with its class name; requireView throws
        // if that fragment has no view yet.
        RecyclerView list = report.getSupportFragmentManager().findFragmentByTag(OtherActiveFragment.class.getName())
                .requireView().findViewById(R.id.recyclerView);
        tapItem(list, position(list, name));
    }

    /** {@link #tapOther} and opens what it started. */
    protected Activity openOther(GrwothReportActivity report, String name) {
        tapOther(report, name);
        return openNext();
    }

    /** The position of the row with the name in a list of ActiveDataAdapter. */
    protected static int position(RecyclerView list, String name) {
        // Matches on each item's name rather than the shown text; the cast fails for a list with
        // another adapter, and a missing name throws an AssertionError that names it.
        ActiveDataAdapter adapter = (ActiveDataAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((ReportActiveDataBean) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    protected static void assertOpened(Class<? extends Activity> type, Activity page) {
        assertEquals(type, page.getClass());
    }
}
