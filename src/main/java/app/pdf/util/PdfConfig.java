/*
 * Mutable static defaults for the PDF viewer: swipe threshold, page spacing, zoom and scale
 * limits, friction and a debug flag, all shared by every user of the class.
 */
package app.pdf.util;

public class PdfConfig {

    public static class ScrollConfig {
        public static int swipeThreshold = 6;
        public static int pageSpacing = 120;
    }

    public static class ZoomConfig {
        public static float minZoom = 1.0F;
        public static float maxZoom = 10F;
    }


    public static int minScale = 1;
    public static float maxScale = 256;
    public static float friction = 0.3F;
    public static boolean debug = false;

}
