/*
 * Callback that reports a page number together with its width and height.
 */
package app.pdf.listener;

public interface PageSizeListener {
    void onPageSize(int page, float width, float height);
}
