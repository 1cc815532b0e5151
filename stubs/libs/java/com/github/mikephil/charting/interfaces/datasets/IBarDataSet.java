// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
