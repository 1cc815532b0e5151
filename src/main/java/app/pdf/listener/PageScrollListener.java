/*
 * Callback that receives a page number and an integer scroll position offset.
 */
package app.pdf.listener;

public interface PageScrollListener {
    void onScroll(int page, int positionOffset);
}
