/*
 * A single callback that receives both the id and the display name of the newly chosen term.
 */
package app.ui.listener;

/**
 * Told when the user picks another term on the report screen.
 */
public interface UserInfo {
    void onTermChanged(String termId, String termName);
}
