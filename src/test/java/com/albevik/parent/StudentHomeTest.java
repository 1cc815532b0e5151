package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albevik.growthcompass4.MainActivity;
import com.albevik.grwothcompass4.home.ui.home.homeTeacher.HomeFragment;

import org.junit.Test;

/** J026: a student's home page in the parent/student program (banners and the menu grid). */
public class StudentHomeTest extends ParentTestBase {

    @Test
    public void studentSeesTheSchoolsBannersAndMenus() {
        MainActivity main = open(login("2026010101"));
        Fragment home = main.fragments.get(0);
        assertTrue(home instanceof HomeFragment);
        View page = home.getView();

        View banner = page.findViewById(com.albevik.grwothcompass4.home.R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getCount());

        // the student's fourteen menus (server: UserTypes 2), the first as the server orders them
        RecyclerView menus = page.findViewById(com.albevik.grwothcompass4.home.R.id.recyclerView);
        assertEquals(14, menus.getAdapter().getItemCount());
        assertEquals("通知公告", ((TextView) item(menus, 0).findViewById(com.albevik.base.R.id.item_menu_text)).getText().toString());
    }
}
