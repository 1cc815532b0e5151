// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DefaultValueFormatter implements IValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Prints no thousands separators, unlike MPAndroidChart's DecimalFormat, which groups
        // them.
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
