// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            mCustomAxisMin = false;
        }
    }

    /** Range from the data, widened by the top and bottom space percentages. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        // Equal values use a range of max(1, |value|), so 5 and 5 give 4.5 to 5.5. The library
        // moves each bound by 1, which gives 4 to 6.
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        super.calculate(dataMin - range / 100f * mSpacePercentBottom, dataMax + range / 100f * mSpacePercentTop);
    }
}
