// Stand-in for MPAndroidChart 3.1 (not served): one radar value (its spoke is its index in the set).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value, null);
    }

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }
}
