// Stand-in for MPAndroidChart 3.1 (not served): the chart legend (never drawn by the stand-in).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
