// Stand-in for zbarLibary's cn.bertsir.zbar.utils.QRUtils: screen sizes, finger spacing, vibration and decoding codes in picture files with ZXing.
package cn.bertsir.zbar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class QRUtils {

    private static QRUtils instance;

    public static QRUtils getInstance() {
        if (instance == null) instance = new QRUtils();
        return instance;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public void getVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(200);
    }

    public float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** The QR code in the picture at path, or null. */
    public String decodeQRcode(String path) {
        // Decoded here with ZXing's HybridBinarizer; in the library this method uses the ZBar
        // engine, and only decodeQRcodeByZxing goes through ZXing.
        return decode(path, new HybridBinarizerFactory(), BarcodeFormat.QR_CODE);
    }

    /** Second pass for QR codes with another binarizer, or null. */
    public String decodeQRcodeByZxing(String path) {
        return decode(path, new GlobalBinarizerFactory(), BarcodeFormat.QR_CODE);
    }

    /** The bar code in the picture at path, or null. */
    public String decodeBarcode(String path) {
        return decode(path, new HybridBinarizerFactory(), BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.ITF);
    }

    public void deleteFile(String path) {
        if (path == null) return;
        File file = new File(path);
        if (file.exists()) file.delete();
    }

    private String decode(String path, BinarizerFactory factory, BarcodeFormat... formats) {
        if (path == null) return null;
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(factory.create(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private interface BinarizerFactory {
        com.google.zxing.Binarizer create(com.google.zxing.LuminanceSource source);
    }

    private static class HybridBinarizerFactory implements BinarizerFactory {
        public com.google.zxing.Binarizer create(com.google.zxing.LuminanceSource source) {
            return new HybridBinarizer(source);
        }
    }

    private static class GlobalBinarizerFactory implements BinarizerFactory {
        public com.google.zxing.Binarizer create(com.google.zxing.LuminanceSource source) {
            return new GlobalHistogramBinarizer(source);
        }
    }
}
