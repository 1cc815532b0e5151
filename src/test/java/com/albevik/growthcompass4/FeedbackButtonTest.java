/*
 * Checks the floating feedback button for a teacher whose school code is set to bc. The button
 * must show on the main screen's home tab, and clicking it must open the feedback screen with
 * isHome set. Switching to another tab must hide it.
 */
package com.albevik.growthcompass4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.albevik.base.common.Commons;
import com.albevik.base.widget.FloatingView;
import com.albevik.growthcompass4.setting.ui.problemFeed.ProblemFeedActivity;
import com.albevik.growthcompass4.system.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the main screen: school "bc" gets the floating feedback button on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackButtonTest extends MainTestBase {

    @Test
    public void schoolBcShowsTheButtonOnTheHomeTabAndItOpensFeedback() {
        Intent intent = loginTeacher();
        // The code is set between the login and the start of the main screen, so the screen starts
        // with the bc code in place.
        Commons.Companion.getInstance().getSchoolEntity().setSchoolCode("bc");
        main = startMain(intent).get();
        idle();
        View button = main.findViewById(R.id.floatingView);
        // Checking the type makes sure the floating widget was found, not some other view under
        // that id.
        assertTrue(button instanceof FloatingView);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(ProblemFeedActivity.class.getName(), next.getComponent().getClassName());
        // The false default means the extra must really be present and true.
        assertTrue(next.getBooleanExtra("isHome", false));

        // Tab 1 is not the home tab, so the button must be gone there.
        tab(1);
        assertEquals(View.GONE, button.getVisibility());
    }
}
