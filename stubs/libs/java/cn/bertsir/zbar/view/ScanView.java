// Stand-in for zbarLibary's cn.bertsir.zbar.view.ScanView: draws the scan frame's corners and its moving line.
package cn.bertsir.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type = 1;
    private int cornerColor = 0xFFFF5F00;
    private int lineColor = 0xFFFF5F00;
    private int lineSpeed = 1000;
    private int lineStyle;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1: square frame for QR codes, 2: wide frame for bar codes. */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setLineSpeed(int speed) {
        lineSpeed = Math.max(speed, 1);
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setScanLineStyle(int style) {
        lineStyle = style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int frameW = size;
        int frameH = type == 2 ? size / 2 : size;
        int left = (getWidth() - frameW) / 2;
        int top = (getHeight() - frameH) / 2;
        int corner = size / 8;
        paint.setStrokeWidth(6);
        paint.setColor(cornerColor);
        canvas.drawLine(left, top, left + corner, top, paint);
        canvas.drawLine(left, top, left, top + corner, paint);
        canvas.drawLine(left + frameW, top, left + frameW - corner, top, paint);
        canvas.drawLine(left + frameW, top, left + frameW, top + corner, paint);
        canvas.drawLine(left, top + frameH, left + corner, top + frameH, paint);
        canvas.drawLine(left, top + frameH, left, top + frameH - corner, paint);
        canvas.drawLine(left + frameW, top + frameH, left + frameW - corner, top + frameH, paint);
        canvas.drawLine(left + frameW, top + frameH, left + frameW, top + frameH - corner, paint);
        float progress = (SystemClock.uptimeMillis() % lineSpeed) / (float) lineSpeed;
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineStyle == 0 ? 3 : 1);
        float y = top + frameH * progress;
        canvas.drawLine(left, y, left + frameW, y, paint);
        postInvalidateDelayed(30);
    }
}
