/*
 * Callback that receives a page number together with a float offset.
 */
package app.pdf.listener;

public interface PageOffsetListener {
    void onOffset(int page, float offset);
}
