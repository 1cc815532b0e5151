/*
 * Callback that receives a page number when a page change is reported.
 */
package app.pdf.listener;

public interface PageListener {
    void onPage(int page);
}
