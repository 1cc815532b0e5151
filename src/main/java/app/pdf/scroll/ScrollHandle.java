/*
 * Contract for a scroll indicator attached to a PDFView, covering setup, teardown, position, page
 * number and visibility.
 */
package app.pdf.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * 滚动句柄
 */
public interface ScrollHandle {

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float position);

    void setPageNum(int pageNum);

    void hideDelayed();

    void show();

    void hide();

    boolean isShowing();
}
