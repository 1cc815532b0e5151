// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the line series of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Only the list constructor exists here, while the library also has empty and varargs
 * constructors.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
