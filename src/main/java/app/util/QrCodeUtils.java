/*
 * Renders text into a square QR code bitmap with ZXing, optionally painting set modules from a
 * fill image and drawing a logo in the middle. createQrCode encodes, fills a pixel array, and
 * passes the result to overlayLogo when a logo is given. It returns null for empty text, a
 * negative size or an encoding failure.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    @Nullable
    public static Bitmap createQrCode(
            String url,
            final int size,
            @Nullable String charset,
            @Nullable String errorCorrection,
            @Nullable String margin,
            @ColorInt int white,
            @ColorInt int back,
            @Nullable Bitmap fillBitmap,
            @Nullable Bitmap logo,
            float logoRatio) {
        if (TextUtils.isEmpty(url)) return null;

        if (size < 0) return null;

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Each hint is added only when its string is non-empty, so ZXing keeps its own default
            // for any left out.
            if (!TextUtils.isEmpty(charset)) hints.put(EncodeHintType.CHARACTER_SET, charset);
            if (!TextUtils.isEmpty(errorCorrection))
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            if (!TextUtils.isEmpty(margin)) hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, size, size, hints);
            if (fillBitmap != null) {
                // Scaled to exactly size by size so getPixel(x, y) below stays within bounds at
                // every module position.
                fillBitmap = Bitmap.createScaledBitmap(fillBitmap, size, size, false);
            }
            // set modules take the fill bitmap's pixel (or the foreground color), the rest the background color
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (fillBitmap != null) {
                            // Row-major indexing: with size 200, the point x=3, y=2 lands at
                            // 2*200+3 = 403, matching the stride passed to setPixels.
                            pixels[y * size + x] = fillBitmap.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = white;
                        }
                    } else {
                        pixels[y * size + x] = back;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                return overlayLogo(bitmap, logo, logoRatio);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Bitmap overlayLogo(
            @Nullable Bitmap qrCode,
            @Nullable Bitmap logo,
            float ratio) {
        if (qrCode == null) return null;
        if (logo == null) return qrCode;

        // A ratio outside 0 to 1 falls back to 0.2, so the logo takes a fifth of each QR
        // dimension.
        if (ratio > 1f || ratio < 0f) ratio = 0.2f;

        final int qrWidth = qrCode.getWidth();
        final int qrHeight = qrCode.getHeight();
        final int logoWidth = logo.getWidth();
        final int logoHeight = logo.getHeight();

        Bitmap mergedBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(qrCode, 0, 0, null);
        final int centerX = qrWidth / 2;
        final int centerY = qrHeight / 2;
        // Scaling about the center, then drawing the logo centered at its own size, makes it ratio
        // times the QR size: a 400 px code, 100 px logo and ratio 0.2 give scale 0.8, and the
        // logo's span of 150 to 250 becomes 160 to 240, i.e. 80 px.
        canvas.scale((qrWidth * ratio) / logoWidth, (qrHeight * ratio) / logoHeight,
                centerX, centerY);
        final int logoLeft = centerX - logoWidth / 2, logoTop = centerY - logoHeight / 2;
        canvas.drawBitmap(logo, logoLeft, logoTop, null);
        return mergedBitmap;
    }

}
