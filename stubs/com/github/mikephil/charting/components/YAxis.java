// Stand-in for MPAndroidChart 3.1 (not served): the y axis (on a radar chart: the radius scale).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
