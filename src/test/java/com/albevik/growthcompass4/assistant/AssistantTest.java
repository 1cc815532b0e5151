package com.albevik.growthcompass4.assistant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppDataManager;

import com.albevik.growthcompass4.evaluate.ui.active.ActiveListActivity;
import com.albevik.grwothcompass4.home.HomeScreens;

import org.junit.Test;

import com.albevik.parent.ParentTestBase;

/** J055 a student assistant's activities (parent/student program); the way into J103. */
public class AssistantTest extends ParentTestBase {

    @Test
    public void studentAssistantSeesWhatTheyHelpWithAndOpensHomework() {
        // the student's home menu 小助手 (seed)
        Activity page = HomeScreens.tapMenu(open(login("2026010101")), "SignPics");
        assertEquals("小助手", page.getTitle().toString());

        // STU001 assists TCH01 with 语文 homework and TCH02 with 课堂表现 (seed)
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("课堂表现", ((TextView) item(list, 1).findViewById(R.id.item_menu_text)).getText().toString());
        assertEquals("家庭作业-语文", ((TextView) item(list, 0).findViewById(R.id.item_menu_text)).getText().toString());

        // 课堂表现 opens for TCH02, who teaches 数学 in the student's class
        item(list, 1).performClick();
        idle();
        FragmentActivity active = open(nextStarted());
        assertEquals(ActiveListActivity.class, active.getClass());
        waitFor(() -> active.getSupportFragmentManager().findFragmentById(R.id.active_container) != null);

        item(list, 0).performClick();
        idle();
        assertEquals("CRS01", AppDataManager.getInstance().getCachedValue("assistant_filter"));
        assertEquals("CRS01", AppDataManager.getInstance().getCachedValue("assistant_course"));
    }
}
