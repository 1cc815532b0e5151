// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the polygons of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Only the list constructor exists here, while the library also has empty and varargs
 * constructors.
 */
public class RadarData extends ChartData<IRadarDataSet> {

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
