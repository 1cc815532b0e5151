/*
 * Maps chart axis values to text labels from a list by wrapping the value's absolute integer part
 * around the list size. A null or empty list yields an empty string for every value.
 */
package app.chart;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Function:坐标轴格式化
 */

public class AxisLabelFormatter implements IAxisValueFormatter {
    public List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (labels == null || labels.size() == 0) {
            return "";
        }
        // The float is truncated before the modulo, so with three labels 5.0 gives index 2, 1.9
        // gives index 1 and -4.0 gives index 1.
        int ss = (int) Math.abs(value) % labels.size();
        if (ss < labels.size()) {
            if (labels.size() > 1) {
                return !TextUtils.isEmpty(labels.get(ss)) ? labels.get(ss) : "";
            }
            // With a single label, only an exact zero value shows it, and every other tick is
            // blank.
            if (value == 0.0F) {
                return !TextUtils.isEmpty(labels.get(0)) ? labels.get(0) : "";
            }
            return "";
        }
        else {
            return String.valueOf(value);
        }
    }
}
