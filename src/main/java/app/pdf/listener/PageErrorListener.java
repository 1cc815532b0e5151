/*
 * Callback that receives a page number and its throwable when that page fails.
 */
package app.pdf.listener;

public interface PageErrorListener {
    void onPageError(int page, Throwable t);
}
