/*
 * Draws a gauge made of a ring of colored arcs, one per PanelSegment, spanning panelAngle degrees
 * with a gap centered at the bottom, plus a thinner progress arc inside the ring and center text.
 * setData and setNUmber call updateAngles, which normalizes panelAngle and derives the start angle
 * and even step; computeSweeps then derives per-segment sweeps, total and percent. onDraw draws
 * dial, progress and text in that order, and drawDial leaves currentAngle reset to startAngle,
 * where drawProgress begins its arc.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.zenlavex.lib.utils.PixelUtils;
import com.google.gson.Gson;
import com.albevik.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PanelView extends View {

    public String centerText1;//进度上方的文字
    public String centerText2;//进度下方的文字


    public int viewWidth;
    public int viewHeight;
    public float startAngle;//开始绘制的角度
    public float currentAngle;//当前绘制的角度
    /**
     * Sum of all segment values, recomputed by computeSweeps. Both percent and the default center
     * text are relative to it.
     */
    public float total=0;
    /**
     * Sweep in degrees for each segment, proportional to its value. For example, values 10 and 30
     * over 270 degrees get 67.5 and 202.5.
     */
    public float sweeps[];


    /**
     * number is the raw value that computeSweeps turns into percent. count is the number of
     * segments, set only by setData, and serves as the dial loop bound and the meanSweep divisor.
     */
    public float number;
    public int count;

    public int colors[] = new int[]{
            0xff303f9f,
            0xff32bcf7,
            0xff1bf91b,
            0xfff95767,
            0xffff4081
    };
    //圆环宽度
    public int strokeWidth;
    //默认角度
    public float panelAngle;

    public float dialTextSize;
    public int dialTextColor;
    public int progressLineColor;
    public int progressLineWidth;
    public float dialCenterTextSize;
    public int dialCenterTextColor;
    public int dialCenterTextColor2;
    public float dialCenterTextSize2;
    /**
     * When true, every segment gets the same sweep, panelAngle / count, regardless of its value;
     * when false, it uses sweeps.
     */
    public boolean mean;

    public float percent;
    public float meanSweep;//每个刻度的大小
    public Paint progressPaint;
    public Paint textPaint;

    public Context context;
    public Random random;

    public List<PanelSegment> items = new ArrayList<>();

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PanelView);
        strokeWidth = typedArray.getInteger(R.styleable.PanelView_panelStrokeWidth, 20);
        panelAngle = typedArray.getFloat(R.styleable.PanelView_angle, 270);

        // Runs while items is still the initial empty list, so sweeps starts as an empty array
        // until setData supplies segments.
        updateAngles();

        dialTextSize = typedArray.getDimensionPixelSize(R.styleable.PanelView_dialTextSize, 48);
        dialTextColor = typedArray.getColor(R.styleable.PanelView_dialTextColor, Color.BLACK);

        progressLineColor = typedArray.getColor(R.styleable.PanelView_progressLineColor, Color.BLUE);
        progressLineWidth = typedArray.getInteger(R.styleable.PanelView_progressLineWidth, 3);

        dialCenterTextSize = typedArray.getDimensionPixelSize(R.styleable.PanelView_dialCenterTextSize, 64);
        dialCenterTextColor = typedArray.getColor(R.styleable.PanelView_dialCenterTextColor, Color.BLACK);
        dialCenterTextColor2 = typedArray.getColor(R.styleable.PanelView_dialCenterTextColor2, Color.BLACK);
        dialCenterTextSize2 = typedArray.getDimensionPixelSize(R.styleable.PanelView_dialCenterTextSize2, 42);

        mean = typedArray.getBoolean(R.styleable.PanelView_isMean, true);
        // Must follow the attribute reads, since the paints copy strokeWidth, dialTextSize and
        // dialTextColor.
        initPaints();
    }

    public PanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void updateAngles() {
        // Takes the absolute value, brings it to at most 360, and turns anything under 180 into
        // 270. For example, -400 becomes 400, then 40, then 270, while 540 becomes 180. The start
        // angle centers the gap on 90 degrees, straight down on the canvas: 270 gives 90 + 45 =
        // 135, so the arc runs from 135 to 405.
        panelAngle = Math.abs(panelAngle);
        while (panelAngle > 360) {
            panelAngle -= 360;
        }
        if (panelAngle < 180) {
            panelAngle = 270;
        }
        startAngle = 90 + (360 - panelAngle) / 2;
        currentAngle = startAngle;
        meanSweep = panelAngle / count;
        computeSweeps(panelAngle);
    }

    public final void computeSweeps(float weigth) {
        sweeps = new float[items.size()];

        total = 0;
        for(PanelSegment pp:items){
            total = total+ pp.getValue();
        }
        for (int i = 0; i < items.size(); i++) {
            PanelSegment panelSegment = items.get(i);
            sweeps[i] = (panelSegment.getValue() / total) * weigth;
        }
        // percent is derived from a nonzero number, and the result is capped at 1. Example:
        // number 30 with total 60 gives 0.5. With number 0, percent keeps the value setPercent gave.
        if (number==0.0&&percent==0.0){
            percent=0;
        }else if (number!=0.0){
            percent = number / total;
            percent = percent > 1 ? 1 : percent;
        }
        Log.e("panelView", new Gson().toJson(sweeps));
    }

    /**
     * progressPaint strokes the segment arcs and gets its color per segment. textPaint is shared
     * by labels and center text, and each of those resets size and color before drawing.
     */
    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.GREEN);

        textPaint = new Paint();
        textPaint.setStrokeWidth(5);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dialTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(dialTextColor);
    }

    public final void refreshView() {
        // invalidate must run on the main thread, so other threads schedule the redraw with
        // postInvalidate instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an EXACTLY spec is honored. AT_MOST and UNSPECIFIED both fall back to 250dp on that
        // axis.
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = width;
        } else {
            viewWidth = (int) PixelUtils.dp2px(250, context);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = height;
        } else {
            viewHeight = (int) PixelUtils.dp2px(250, context);
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: drawDial resets currentAngle to startAngle when done, and drawProgress
        // starts its arc at currentAngle.
        super.onDraw(canvas);
        //draw dial
        drawDial(canvas);
        //draw progress
        drawProgress(canvas);
        //draw center text
        drawCenterText(canvas);
    }

    public final void drawCenterText(Canvas canvas) {
        textPaint.setTextSize(dialCenterTextSize);
        textPaint.setColor(dialCenterTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        // Without centerText1, the value shown is percent times total, which equals number when
        // number is nonzero and at most total. For example, number 30 over total 60 gives 0.5
        // times 60, drawn as "30.0".
        canvas.drawText(TextUtils.isEmpty(centerText1) ? percent * total + "" : centerText1, getWidth() / 2, getHeight() / 2, textPaint);

        //draw center text2
        if (!TextUtils.isEmpty(centerText2)) {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSize(dialCenterTextSize2);
            textPaint.setColor(dialCenterTextColor2);
            canvas.drawText(centerText2, getWidth() / 2, getHeight() / 2 + textPaint.getFontSpacing(), textPaint);
        }
    }

    public final void drawProgress(Canvas canvas) {
        Paint progress = new Paint();
        progress.setAntiAlias(true);
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeWidth(progressLineWidth);
        progress.setColor(progressLineColor);
        // Inset one strokeWidth more than the dial's rectangle, so the progress arc runs inside
        // the colored ring.
        RectF rectF = new RectF(strokeWidth * 2 + dialTextSize,
                strokeWidth * 2 + dialTextSize,
                viewWidth - strokeWidth * 2 - dialTextSize,
                viewHeight - strokeWidth * 2 - dialTextSize);
        // Angle of the arc's end. For example, startAngle 135, panelAngle 270 and percent 0.5 give
        // 270, which is straight up.
        float progressAngle = startAngle + (panelAngle * percent);
        canvas.drawArc(rectF, currentAngle, panelAngle * percent, false, progress);
        progress.setStrokeCap(Paint.Cap.ROUND);
        progress.setStrokeWidth(progressLineWidth * 6);
        progress.setColor(progressLineColor);
        if (items != null && items.size() > 0) {
            // The point is drawn at the rectangle's left middle, which is 180 degrees. Rotating
            // the canvas by progressAngle - 180 about the center moves the point onto the arc's
            // end, and the reverse rotation restores the canvas for drawCenterText.
            canvas.rotate(progressAngle - 180, rectF.centerX(), rectF.centerY());
            canvas.drawPoint(dialTextSize + strokeWidth * 2, rectF.centerY(), progress);
            canvas.rotate(-(progressAngle - 180), rectF.centerX(), rectF.centerY());

        }
    }

    public final void drawDial(Canvas canvas) {
        RectF rectF = new RectF(dialTextSize + strokeWidth, dialTextSize + strokeWidth, viewWidth - strokeWidth - dialTextSize, viewHeight - strokeWidth - dialTextSize);
        for (int i = 0; i < count; i++) {
            Log.e("panelView", "currentStartAngle==>" + currentAngle);
            PanelSegment panelSegment = items.get(i);
            progressPaint.setColor(getSegmentColor(i));
            // In mean mode, each arc is drawn 0.5 degree longer than the step it advances, so
            // adjacent arcs overlap. For example, 270 degrees and 3 segments give arcs of 90.5
            // that start 90 apart. The loop indexes items up to count, so both must agree.
            canvas.drawArc(rectF, currentAngle, mean ? meanSweep + 0.5f : sweeps[i], false, progressPaint);
            drawLabel(canvas, panelSegment.getName(), i);
            currentAngle += mean ? meanSweep : sweeps[i];
        }
        currentAngle = startAngle;
    }

    public final void drawLabel(Canvas canvas, String name, int i) {
        textPaint.setTextSize(dialTextSize);
        textPaint.setColor(dialTextColor);
        // The text is drawn at the top, canvas angle 270, so rotating by the segment's middle
        // angle plus 90 carries it to the middle of its arc. For example, a segment from 135
        // sweeping 90 has its middle at 180 and rotates by 270, which moves the top point to 180.
        canvas.rotate(currentAngle + 90 + (mean ? meanSweep : sweeps[i]) / 2, getWidth() / 2, getHeight() / 2);
        canvas.drawText(name, getWidth() / 2, strokeWidth, textPaint);
        canvas.rotate(-(currentAngle + 90 + (mean ? meanSweep : sweeps[i]) / 2), getWidth() / 2, getHeight() / 2);
    }

    public final int getSegmentColor(int i) {
        // Indexes 0 to colors.length use the palette, and the modulo wraps colors.length itself
        // back to the first color. Later indexes get a random opaque color from a lazily created
        // Random, with each channel from 0 to 254, chosen again on every draw.
        if (i <= colors.length) {
            return colors[i % colors.length];
        } else {
            if (random == null) {
                random = new Random();
            }
            return Color.argb(0xff, random.nextInt(255), random.nextInt(255), random.nextInt(255));
        }
    }

    public void setCenterText1(String centerText1) {
        this.centerText1 = centerText1;
        refreshView();
    }

    public void setCenterText2(String centerText2) {
        this.centerText2 = centerText2;
        refreshView();
    }

    public void setDialTextSize(float dialTextSize) {
        // The size, color and width setters only store values and request no redraw. progressPaint
        // keeps the stroke width initPaints gave it, while textPaint takes its size and color from
        // these fields on each draw.
        this.dialTextSize = dialTextSize;
    }

    public void setDialTextColor(int dialTextColor) {
        this.dialTextColor = dialTextColor;
    }

    public void setProgressColor(int progressLineColor) {
        this.progressLineColor = progressLineColor;
    }

    public void setProgressWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
    }

    public void setDialCenterTextSize(float dialCenterTextSize) {
        this.dialCenterTextSize = dialCenterTextSize;
    }

    public void setDialCenterTextColor(int dialCenterTextColor) {
        this.dialCenterTextColor = dialCenterTextColor;
    }

    public void setDialCenterTextColor2(int dialCenterTextColor2) {
        this.dialCenterTextColor2 = dialCenterTextColor2;
    }

    public void setDialCenterTextSize2(float dialCenterTextSize2) {
        this.dialCenterTextSize2 = dialCenterTextSize2;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setPanelAngle(float panelAngle) {
        // Stored as given. Normalization and the start angle follow only on the next updateAngles,
        // which setNUmber or setData run.
        this.panelAngle = panelAngle;
    }

    public void setMean(boolean mean) {
        this.mean = mean;
    }

    public void setNUmber(float number) {
        this.number = number;
        updateAngles();
        invalidate();
    }

    /**
     * The 0..1 range is declared but not enforced. A later setNUmber or setData derives percent
     * again from a nonzero number.
     */
    public void setPercent(@FloatRange(from = 0, to = 1) float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public void setData(List<PanelSegment> items) {
        // The list reference is kept and count is fixed at its current size, so later changes to
        // the list are picked up only by calling setData again.
        this.items = items;
        this.count = items.size();
        updateAngles();
        refreshView();
    }

    public static class PanelSegment {
        public String name;
        public float value;

        public PanelSegment(String name, float value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public float getValue() {
            return value;
        }
    }
}
