/*
 * Holds one rendered piece of a document page: its bitmap, page number, x and y offsets, bounds,
 * cache order number, thumbnail flag and sample size. All fields are public and mutable, though
 * only sample size has a setter. Equality compares cache order, page, both offsets and the four
 * bound edges. It ignores the bitmap, the thumbnail flag and the sample size, so two parts of the
 * same spot rendered at different quality count as equal.
 */
package app.pdf.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class PagePart {
    public float offsetX;
    public float offsetY;
    public int page;
    public int cacheOrder;
    public Bitmap bitmap;
    public RectF bounds;
    public boolean thumbnail;
    public int sampleSize;

    // offsetX and offsetY are taken from the arguments
    public PagePart(int page, int cacheOrder, Bitmap bitmap, float offsetX, float offsetY, RectF bounds, boolean thumbnail, int sampleSize) {
        this.page = page;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cacheOrder = cacheOrder;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.thumbnail = thumbnail;
        this.sampleSize = sampleSize;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getCacheOrder() {
        return cacheOrder;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PagePart))
            return false;
        PagePart other = (PagePart) obj;
        // Both parts must carry non-null bounds, because the edges are read directly from each of
        // them.
        return other.getCacheOrder() == cacheOrder
                && other.getPage() == page
                && other.getOffsetX() == offsetX
                && other.getOffsetY() == offsetY
                && other.getBounds().left == bounds.left
                && other.getBounds().right == bounds.right
                && other.getBounds().top == bounds.top
                && other.getBounds().bottom == bounds.bottom;
    }

    public int getPage() {
        return page;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    /**
     * Changing the sample size after construction leaves equality unaffected, since equals does
     * not compare it.
     */
    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }
}
