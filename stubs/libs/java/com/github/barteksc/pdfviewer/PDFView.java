// Stand-in for AndroidPdfViewer 3.1 (com.github.barteksc.pdfviewer): opens a PDF with Pdfium and shows its pages one below the other.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** The options of one load; load() renders every page at the view's width. */
    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private boolean annotationRendering;
        private String password;
        private int spacing;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enable) {
            // pages scroll vertically in this view
            return this;
        }

        /**
         * Ignored: pages always stack vertically here, whereas the library lays them side by side
         * when this is true.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            // no zoom in this view
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            this.annotationRendering = enable;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** The app's app.pdf.scroll.ScrollHandle; this view shows none. */
        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        /**
         * Ignored; the bitmaps are rendered without the library's antialiasing options.
         */
        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacing = spacingDp;
            return this;
        }

        public void load() {
            pages.removeAllViews();
            if (stream == null) {
                return;
            }
            try {
                PdfiumCore core = new PdfiumCore(getContext());
                PdfDocument document = core.newDocument(readAll(stream), password);
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int gap = Math.round(spacing * getResources().getDisplayMetrics().density);
                // Every page is rendered up front as a full-width bitmap and kept in memory,
                // unlike the library, which renders the visible parts in the background and lets
                // the user zoom.
                for (int i = 0; i < core.getPageCount(document); i++) {
                    core.openPage(document, i);
                    int height = Math.max(1, width * core.getPageHeightPoint(document, i) / Math.max(1, core.getPageWidthPoint(document, i)));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    core.renderPageBitmap(document, bitmap, i, 0, 0, width, height, annotationRendering);
                    ImageView page = new ImageView(getContext());
                    page.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    params.bottomMargin = gap;
                    pages.addView(page, params);
                }
                core.closeDocument(document);
                if (defaultPage > 0 && defaultPage < pages.getChildCount()) {
                    final int page = defaultPage;
                    post(() -> scrollTo(0, pages.getChildAt(page).getTop()));
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // a broken file, or no Pdfium for this platform: the view stays empty
                Log.e("PDFView", "cannot show the document", e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
