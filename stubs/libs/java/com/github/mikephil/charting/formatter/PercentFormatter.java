// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Ungrouped, Locale.US; MPAndroidChart uses DecimalFormat, grouping thousands in the
        // default locale.
        return String.format(Locale.US, "%.1f %%", value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
