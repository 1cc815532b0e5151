// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): base view of all charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mHighlightPerTapEnabled = true;
    private com.github.mikephil.charting.listener.OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            calcMinMax();
        }
        invalidate();
    }

    protected abstract void calcMinMax();

    protected abstract void drawData(Canvas canvas);

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    private com.github.mikephil.charting.listener.OnChartGestureListener mGestureListener;

    public void setOnChartGestureListener(com.github.mikephil.charting.listener.OnChartGestureListener l) {
        mGestureListener = l;
    }

    public com.github.mikephil.charting.listener.OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public android.graphics.RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** Selects the entry at x of the data set and tells the listener, as a tap on it would. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // Returns before anything is highlighted when no listener is set or callListener is false.
        // The library still highlights the value and redraws in that case.
        if (mSelectionListener == null || !callListener) return;
        com.github.mikephil.charting.data.Entry e = null;
        if (mData != null && dataSetIndex < mData.getDataSetCount()) {
            com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set = mData.getDataSetByIndex(dataSetIndex);
            for (int i = 0; i < set.getEntryCount() && e == null; i++) {
                if (set.getEntryForIndex(i).getX() == x) e = set.getEntryForIndex(i);
            }
            // pie and radar entries are selected by their index
            if (this instanceof PieRadarChartBase && x >= 0 && x < set.getEntryCount()) e = set.getEntryForIndex((int) x);
        }
        if (e == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(e, new com.github.mikephil.charting.highlight.Highlight(e.getX(), e.getY(), dataSetIndex));
        }
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** Draws at once; the animation duration is not played. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Draws at once; the animation duration is not played. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content area is inset by the extra offsets plus 10 pixels on each side. The library
        // instead works out the insets from the legend, the axis labels and the offsets in dp.
        mViewPortHandler.setChartDimens(w, h, mExtraOffsets[0] + 10f, mExtraOffsets[1] + 10f,
                mExtraOffsets[2] + 10f, mExtraOffsets[3] + 10f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(30f);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // Only the data is drawn. The legend, description, axis lines, labels and grid, which the
        // library draws by default, never appear.
        drawData(canvas);
    }
}
