// Stand-in for zbarLibary's cn.bertsir.zbar.CameraPreview: camera preview whose frames are decoded with ZXing.
package cn.bertsir.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.Qr.Symbol;

public class CameraPreview extends FrameLayout implements Camera.PreviewCallback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceView surfaceView;
    private Camera camera;
    private ScanCallback callback;
    private boolean flashOn;
    private float zoom;
    private long lastResultTime;
    private boolean hadResult;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /** Opens the camera and starts the preview; false when no camera can be opened. */
    public boolean start() {
        if (camera != null) return true;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) return false;
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            addView(surfaceView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        try {
            SurfaceHolder holder = surfaceView.getHolder();
            camera.setPreviewDisplay(holder);
        } catch (Exception ignored) {
            // the preview still delivers frames without a display
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
        applyFlash();
        return true;
    }

    public void stop() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public boolean isPreviewStart() {
        return camera != null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || callback == null || camera == null) return;
        if (Symbol.looperScan && hadResult && SystemClock.uptimeMillis() - lastResultTime < Symbol.looperWaitTime) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        if (data.length < width * height) return;
        String text = decode(data, width, height);
        if (text == null) return;
        lastResultTime = SystemClock.uptimeMillis();
        hadResult = true;
        if (!Symbol.looperScan) camera.setPreviewCallback(null);
        // Every decoded code is reported as CODE_QR here, whatever format ZXing found, whereas the
        // zbar library reports barcodes as CODE_BAR.
        final ScanResult result = new ScanResult(text, ScanResult.CODE_QR);
        mainHandler.post(() -> {
            if (callback != null) callback.onScanResult(result);
        });
    }

    private String decode(byte[] yuv, int width, int height) {
        int left = 0, top = 0, w = width, h = height;
        if (Symbol.is_only_scan_center) {
            w = width * 3 / 4;
            h = height * 3 / 4;
            left = (width - w) / 2;
            top = (height - h) / 2;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, left, top, w, h, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Toggles the torch. */
    public void setFlash() {
        setFlash(!flashOn);
    }

    public void setFlash(boolean open) {
        flashOn = open;
        applyFlash();
    }

    private void applyFlash() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** zoom from 0 (none) to 1 (the camera's largest). */
    public void setZoom(float zoom) {
        this.zoom = Math.max(0f, Math.min(1f, zoom));
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom((int) (this.zoom * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    public void handleZoom(boolean isZoomIn) {
        setZoom(zoom + (isZoomIn ? 0.1f : -0.1f));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
