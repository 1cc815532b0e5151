/*
 * Groups integer mode constants for charts. The two annotations are kept only in source, so at run
 * time a mode is just one of the plain int constants below.
 */
package com.albevik.growthcompass4.quarerix.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Chart {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChartMode {
    }

    public static final int MODE_RADAR = 1;//雷达图型：显示方式 1
    public static final int MODE_RING = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildChartMode {
    }

    public static final int CHILD_MODE_RING = 1;
    public static final int CHILD_MODE_BAR = 2;
    public static final int CHILD_MODE_NONE = 3;//没有
}
