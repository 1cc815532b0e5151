/*
 * Draws a horizontal bar with rounded ends: a full-length track, and over it a fill whose length
 * is progress/maxProgress of the bar. A value label sits above the end of the fill, and average
 * and maximum markers sit below the bar, each with an optional bitmap. Values come from XML in
 * readAttributes or from the setters, which store the value and call refreshView to schedule a
 * redraw. Each onDraw recomputes the bar bounds from padding and text size, then paints the track
 * before the fill so the fill lies on top. onMeasure sizes the height from the bar, the text sizes
 * and any bitmap heights.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.albevik.base.R;

public class TickProgressView extends View {
    /**
     * One Paint shared by every draw step; each step sets the colour and text settings it needs
     * before drawing.
     */
    public Paint paint;
    /**
     * Bar bounds in pixels, recomputed at the start of every onDraw; the draw methods read them,
     * so they are only valid during a draw pass.
     */
    public float left;
    public float right;
    public float top;
    public float bottom;
    /**
     * Kept within 0..maxProgress by clampValues, which every progress setter calls.
     */
    public float progress;
    public float maxProgress;
    /**
     * A marker is drawn for this only when it is above zero.
     */
    public float averageProgress;
    public int secondProgressColor;
    public int firstProgressColor;
    public int progressHeight;

    public Bitmap tickBitmap;
    public Bitmap maxBitmap;
    public Bitmap progressBitmap;
    public int tickResId,maxProgressResId,progressResId;

    public int contentWidth;
    public float progressTextSize;
    public int progressTextColor;
    public float tickTextSize;
    public int tickTextColor;
    public Context context;

    public TickProgressView(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public TickProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public TickProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps progress and averageProgress within 0..maxProgress. With maxProgress 100, a progress
     * of 150 becomes 100 and -5 becomes 0. After a lower maxProgress, values stay cut down:
     * progress 80 with a new max of 50 becomes 50 and stays 50 if the max is later raised again.
     */
    public final void clampValues(){
        this.progress = this.progress < 0 ? 0 :this.progress;
        this.progress =  this.progress > this.maxProgress?this.maxProgress:this.progress;
        //平均值
        this.averageProgress = this.averageProgress < 0 ? 0 :this.averageProgress;
        this.averageProgress =  this.averageProgress > this.maxProgress?this.maxProgress:this.averageProgress;

    }

    public final void drawSecondProgress(Canvas canvas) {
        // The end squares are progressHeight wide, so their arcs form round caps of radius
        // progressHeight/2. Integer division means an odd height of 41 gives an offset of 20.
        RectF leftRect = new RectF(this.left, this.top, this.left + this.progressHeight, this.bottom);
        RectF rightRect = new RectF(this.right - this.progressHeight, this.top, this.right, this.bottom);
        RectF centerRect = new RectF(this.left + this.progressHeight / 2, this.top, this.right - this.progressHeight / 2, this.bottom);
        Path secondPath = new Path();
        secondPath.moveTo(this.left + this.progressHeight / 2, this.bottom);
        // Sweeps 180 degrees from the bottom (90) through the left side to the top, forming the
        // left cap.
        secondPath.arcTo(leftRect, 90, 180);
        secondPath.addRect(centerRect, Path.Direction.CW);
        // Sweeps from the top (270) through the right side back to the bottom, forming the right
        // cap.
        secondPath.arcTo(rightRect, 270, 180);
        paint.setColor(this.secondProgressColor);
        canvas.drawPath(secondPath, paint);
    }

    public final void drawFirstProgress(Canvas canvas) {

        // Truncated to whole pixels; both the fill length and the marker positions are measured
        // against this.
        int width = (int) (this.right - this.left);
        float rate = this.progress * 1.0f / this.maxProgress;
        float arcDrawLenth = rate * width;
        final float radiu = progressHeight * 1.0f / 2f;
        // The fill length is capped at the radius here so that this part only fills the left cap;
        // whatever is left over goes to the middle rectangle and the right cap.
        if (arcDrawLenth > radiu) {
            arcDrawLenth = radiu;
        }
        // Sets how much of the left cap the fill covers. With radius 20, a fill of 10 px gives
        // acos(0.5) = 60 degrees and an arc from 120 sweeping 120. A fill of 20 px or more gives
        // 90 degrees, so the arc runs from 90 sweeping 180 and covers the whole half-circle.
        double angle = Math.acos((radiu - arcDrawLenth) / radiu);
        angle = Math.toDegrees(angle);
        Path path = new Path();
        path.moveTo(this.left + arcDrawLenth, (float) (this.bottom - (radiu - Math.sin(Math.PI * angle))));
        RectF leftArcF = new RectF(this.left, this.top, this.left + this.progressHeight, this.bottom);
        path.addArc(leftArcF, (float) (180 - angle), (float) angle * 2);
        paint.setColor(this.firstProgressColor);
        canvas.drawPath(path, paint);
        // Length of the straight middle section: a 400 px bar with height 40 leaves 360 px.
        float remainWidth = width - progressHeight;
        // filled length in pixels
        rate = rate * width;
        // Fill left for the middle after the left cap. With width 400, half progress gives 200 px
        // of fill, so the middle takes 180 px (200 - 20), capped at 360.
        float remainLength = rate - arcDrawLenth;
        remainLength = Math.min(remainWidth, remainLength);
        RectF rectF = new RectF(this.left + radiu, this.top, this.left + radiu + remainLength, this.bottom);
        canvas.drawRect(rectF, paint);
        // Runs only when the fill goes past the cap plus the middle, above 380 of 400 px in the
        // example. A fill of 390 leaves 10 px, and asin(10/20) = 30 degrees of the right cap is
        // covered by two 30-degree arcs.
        if (rate > arcDrawLenth + remainLength) {
            remainLength = rate - arcDrawLenth - remainLength;
            double angleRight = Math.asin(remainLength / radiu);// 得到角度
            angleRight = Math.toDegrees(angleRight);
            double radiuRight = Math.sqrt(radiu * radiu - remainLength * remainLength);
            RectF rightArc = new RectF(this.right - this.progressHeight, this.top, this.right, this.bottom);
            path = new Path();
            path.moveTo(this.right - radiu, this.top);
            path.arcTo(rightArc, 270, (float) (angleRight));
            path.arcTo(rightArc, (float) (90 - angleRight), (float) (angleRight));
            canvas.drawPath(path, paint);
        }
        // The label is centred on the fill end. The float is printed with Java's default
        // formatting, so 50 appears as "50.0". With a bitmap, the bitmap is drawn just above the
        // bar and the text is placed 20 px above the bar top.
        if(progressBitmap!=null){
            canvas.drawBitmap(progressBitmap,this.left  +rate - progressBitmap.getWidth() / 2 ,this.top - progressBitmap.getHeight(),paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(progressTextSize);
            paint.setColor(progressTextColor);
            canvas.drawText(progress+"",this.left+ rate-progressBitmap.getWidth()/2 ,this.top-20,paint);
        }else{
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(progressTextSize);
            paint.setColor(progressTextColor);
            canvas.drawText(progress+"",this.left+ rate,this.top-progressTextSize-10,paint);
        }
        if(averageProgress>0){
            // Marker x offset scaled the same way as the fill: an average of 25 of 100 on a 400 px
            // bar lands 100 px from the left edge.
            float arcAverageDraw = (averageProgress/maxProgress)*(float)width;
            if(tickBitmap!=null){
                // The bitmap hangs below the bar, and the value and a fixed label are drawn in two
                // rows under it, spaced by the tick text size.
                canvas.drawBitmap(tickBitmap,this.left +arcAverageDraw - tickBitmap.getWidth() / 2 ,this.top+progressHeight,paint);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(tickTextSize);
                paint.setColor(tickTextColor);
                canvas.drawText(averageProgress+"",this.left+ arcAverageDraw-tickBitmap.getWidth()/2 ,this.top+progressHeight+tickBitmap.getHeight()+tickTextSize,paint);
                canvas.drawText("平均值",this.left+ arcAverageDraw-tickBitmap.getWidth()/2 ,this.top+progressHeight+tickBitmap.getHeight()+tickTextSize*2+5,paint);
            }else{
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(tickTextSize);
                paint.setColor(tickTextColor);
                canvas.drawText(averageProgress+"",this.left+ arcAverageDraw,this.top+progressHeight+tickTextSize,paint);
                canvas.drawText("平均值",this.left+ arcAverageDraw,this.top+progressHeight+tickTextSize*2+5,paint);
            }
        }

        // The maximum marker always sits at the right end of the bar. It is laid out like the
        // average marker, with the maximum value and a fixed label in two rows below it.
        if(maxBitmap!=null){
            canvas.drawBitmap(maxBitmap,this.left +width - maxBitmap.getWidth() / 2 ,this.top+progressHeight,paint);
            paint.setTextSize(tickTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(tickTextSize);
            paint.setColor(tickTextColor);
            canvas.drawText(maxProgress+"",this.left+ width-maxBitmap.getWidth()/2 ,this.top+progressHeight+maxBitmap.getHeight()+tickTextSize,paint);
            canvas.drawText("最大值",this.left+ width-maxBitmap.getWidth()/2 ,this.top+progressHeight+maxBitmap.getHeight()+tickTextSize*2+5,paint);
        }else{
            canvas.drawText(maxProgress+"",this.left+ width,this.top+progressHeight+tickTextSize,paint);
            canvas.drawText("最大值",this.left+ width,this.top+progressHeight+tickTextSize*2+5,paint);
        }
    }

    /**
     * Reads the XML attributes, decodes any drawables given, then clamps the values and builds the
     * paint. This runs for the one- and two-argument constructors, so the three-argument
     * constructor leaves paint null.
     */
    public final void readAttributes(Context context,AttributeSet attrs) {
     this.context =context;
     // Resource ids default to -1, so each check for a value above zero decodes a bitmap only when
     // that drawable attribute was given. Defaults when an attribute is absent: bar height 40 px,
     // max 100, a light grey track and a green fill.
     TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.TickProgressView);
        this.progressHeight =typedArray.getDimensionPixelSize(R.styleable.TickProgressView_progressHeight,40);
        this.maxProgress = typedArray.getFloat(R.styleable.TickProgressView_maxProgress,100);
        this.averageProgress =typedArray.getFloat(R.styleable.TickProgressView_averageProgress,0);
        this.secondProgressColor =typedArray.getColor(R.styleable.TickProgressView_secondProgressColor,Color.LTGRAY);
        this.firstProgressColor =typedArray.getColor(R.styleable.TickProgressView_firstProgressColor,Color.GREEN);
        this.progress = typedArray.getFloat(R.styleable.TickProgressView_progress,0);
        this.tickTextSize = typedArray.getDimensionPixelSize(R.styleable.TickProgressView_tickTextSize,24);
        this.tickTextColor =typedArray.getColor(R.styleable.TickProgressView_tickTextColor,Color.GRAY);
        this.progressTextSize = typedArray.getDimensionPixelSize(R.styleable.TickProgressView_tickTextSize,30);
        this.progressTextColor = typedArray.getColor(R.styleable.TickProgressView_tickTextColor,Color.BLACK);
        this.progressResId = typedArray.getResourceId(R.styleable.TickProgressView_progressDrawable,-1);
        if(progressResId>0){
            progressBitmap = BitmapFactory.decodeResource(getResources(),progressResId);
        }
        this.maxProgressResId = typedArray.getResourceId(R.styleable.TickProgressView_maxProgressDrawable,-1);
        if(maxProgressResId >0){
            maxBitmap = BitmapFactory.decodeResource(getResources(),maxProgressResId);
        }
        tickResId = typedArray.getResourceId(R.styleable.TickProgressView_tickProgressDrawable,-1);
        if(tickResId>0){
            tickBitmap = BitmapFactory.decodeResource(getResources(),tickResId);
        }
        // Clamps progress and average against the maximum read from XML before the first draw.
        clampValues();
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint= new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
    }

    public final void refreshView() {
        // invalidate may only be called on the UI thread; from any other thread postInvalidate
        // schedules the redraw on it, so all setters can be used from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves a 20 px inset on each side. The top leaves room for the progress text above the
        // bar: with no padding, text size 30 and height 40, the bar runs from y=50 to y=90.
        left = getPaddingLeft()+20;
        right = getWidth()-getPaddingRight()-20;
        top =  getPaddingTop()+progressTextSize+20;
        bottom = top+progressHeight;
        // The track is drawn first so the fill lands on top of it.
        drawSecondProgress(canvas);
        drawFirstProgress(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = resolveSizeAndState(measuredWidth,widthMeasureSpec,0);
        int height = resolveSizeAndState(measuredHeight,heightMeasureSpec,0);

        // With height 40, no padding and text sizes 30 and 24, this gives 114 px. The progress
        // bitmap adds its height, and if a max or tick bitmap is set, the max bitmap's height is
        // added, or the tick bitmap's if there is no max bitmap.
        float layoutHeight = progressHeight + getPaddingBottom() + getPaddingTop()+progressTextSize+tickTextSize+20;
        if(progressBitmap!=null){
            layoutHeight = layoutHeight+ progressBitmap.getHeight();
        }
        if(maxBitmap!=null||tickBitmap!=null){
            layoutHeight = layoutHeight + (maxBitmap!=null?maxBitmap.getHeight():tickBitmap.getHeight());
        }
        int resolvedHeight;
        // When both heights are non-zero, the smaller one is used. If the spec size is 0, as under
        // an unspecified spec, the computed 114 px is used instead.
        if(layoutHeight!=0&&height!=0){
            resolvedHeight = (int) Math.min(layoutHeight,height);
        }else{
            resolvedHeight = (int)Math.max(layoutHeight,height);
        }
        contentWidth = width-getPaddingLeft()-getPaddingRight();
        setMeasuredDimension(width,resolvedHeight);
    }

    public void setAverageProgress(float averageProgress) {
        this.averageProgress = averageProgress;
        clampValues();
        refreshView();
    }

    public void setCurrentBm(Bitmap currentBm) {
        if(currentBm==null) return;
        progressBitmap = currentBm;
        refreshView();
    }

    /**
     * The id is stored even when it is not positive, but only a positive id decodes a new bitmap
     * and triggers a redraw; otherwise the current bitmap stays.
     */
    public void setCurrentResId(int currentResId) {
        this.progressResId = currentResId;
        if(currentResId>0){
            progressBitmap = BitmapFactory.decodeResource(getResources(),progressResId);
            refreshView();
        }
    }

    public void setMaxBm(Bitmap maxBm) {
        if(maxBm==null) return;
        maxBitmap = maxBm;
        refreshView();
    }

    /**
     * Re-clamps progress and average against the new maximum before redrawing.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        clampValues();
        refreshView();
    }

    public void setMaxResId(int maxResId) {
        this.maxProgressResId = maxResId;
        if(maxResId>0){
            maxBitmap = BitmapFactory.decodeResource(getResources(),maxProgressResId);
            refreshView();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        clampValues();
        refreshView();
    }

    public void setProgressColor(int progressColor) {
        this.firstProgressColor = progressColor;
        refreshView();
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        refreshView();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        refreshView();
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
        refreshView();
    }

    public void setSecondProgressColor(int secondProgressColor) {
        this.secondProgressColor = secondProgressColor;
        refreshView();
    }

    /**
     * A null bitmap is ignored, so these setters cannot clear a marker bitmap.
     */
    public void setTickBm(Bitmap tickBm) {
        if(tickBm==null)return;
        tickBitmap = tickBm;
        refreshView();
    }

    public void setTickResId(int tickResId) {
        this.tickResId = tickResId;
        if(tickResId>0){
            tickBitmap = BitmapFactory.decodeResource(getResources(),tickResId);
            refreshView();
        }
    }

    public void setTickTextColor(int tickTextColor) {
        this.tickTextColor = tickTextColor;
        refreshView();
    }
    public void setTickTextSize(float tickTextSize) {
        this.tickTextSize = tickTextSize;
        refreshView();
    }

}
