/*
 * Callback that receives the throwable when an error is reported.
 */
package app.pdf.listener;

public interface ErrorListener {
    void onError(Throwable t);
}
