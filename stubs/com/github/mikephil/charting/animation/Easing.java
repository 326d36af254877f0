// Stand-in for MPAndroidChart 3.1 (not served): the easing names passed to animateY/animateXY (the
// stand-in does not animate).
package com.github.mikephil.charting.animation;

public enum Easing {
    Linear, EaseInOutQuad
}
