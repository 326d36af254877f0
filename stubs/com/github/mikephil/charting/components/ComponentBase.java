// Stand-in for MPAndroidChart 3.1 (not served): settings shared by description, legend and axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Offsets are ignored here; the library shifts the component's drawn position by them.
     */
    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }
}
