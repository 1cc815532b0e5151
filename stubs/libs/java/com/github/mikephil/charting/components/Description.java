// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting): the chart's description label.
package com.github.mikephil.charting.components;

/**
 * Carries no text or position, unlike the library class, which has setText and setPosition.
 */
public class Description extends ComponentBase {
}
