// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the legend of the data sets.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm mShape = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mFormToTextSpace = 5f;
    private float mMaxSizePercent = 0.95f;

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT,
        ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER, PIECHART_CENTER
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    /** Sets the position and the alignments it stands for. */
    public void setPosition(LegendPosition position) {
        // Here left and right positions get a centred vertical alignment, and orientation and
        // draw-inside stay unchanged. The library gives RIGHT_OF_CHART top alignment and vertical
        // orientation, and it draws the INSIDE positions and PIECHART_CENTER inside the chart.
        mPosition = position;
        String name = position.name();
        mVerticalAlignment = name.startsWith("ABOVE") ? LegendVerticalAlignment.TOP
                : name.startsWith("BELOW") ? LegendVerticalAlignment.BOTTOM : LegendVerticalAlignment.CENTER;
        mHorizontalAlignment = name.endsWith("LEFT") || name.startsWith("LEFT") ? LegendHorizontalAlignment.LEFT
                : name.endsWith("RIGHT") || name.startsWith("RIGHT") ? LegendHorizontalAlignment.RIGHT
                : LegendHorizontalAlignment.CENTER;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setMaxSizePercent(float maxSize) {
        mMaxSizePercent = maxSize;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
