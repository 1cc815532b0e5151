/*
 * Callback that receives a value string together with a path string.
 */
package app.ui.listener;

public interface PairCallback {
    void onPair(String value, String path);
}
