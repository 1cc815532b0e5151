// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
