/*
 * Gives the honour and exam screen tests a shared parent-login step on top of HomeScreens, so a
 * subclass starts from the parent home and reaches a module by tapping its menu code.
 */
package com.albevik.growthcompass2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.albevik.grwothcompass4.home.HomeScreens;

/** The honor and exam screens as a logged-in user reaches them: a home menu by its code. */
public abstract class ModuleScreens extends HomeScreens {

    /**
     * Logs the seed parent in (parent app). PAR01 has one child, 林小雨, and logged in before, so the
     * child is taken without asking. The login opens the parent home once the child is fetched (off
     * the main thread): it is taken here, so a later start is the one a screen made.
     */
    protected void loginParent() {
        // A login count of 1 makes the account count as logged in before, which is what lets the
        // child be taken without a prompt.
        server.store().accountByLogin("13900000001").LoginCount = 1;
        typeAndLogin(openLogin(), "13900000001", PASSWORD);
        // The home start comes from off the main thread, so it is polled until it appears instead
        // of being read once.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.albevik.parent.ui.home.ParentHomeActivity", nextStarted().getComponent().getClassName());
    }
}
