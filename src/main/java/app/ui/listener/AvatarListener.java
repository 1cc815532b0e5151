/*
 * Callback that receives the new avatar value string.
 */
package app.ui.listener;

public interface AvatarListener {
    void onAvatarChanged(String value);
}
