/*
 * Callback for drawing onto a canvas of a given size for a page.
 */
package app.pdf.listener;

import android.graphics.Canvas;

public interface CanvasDrawListener {
    void draw(Canvas canvas, float width, float height, int userPage);
}
