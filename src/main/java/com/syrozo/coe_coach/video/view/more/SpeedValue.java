package com.syrozo.coe_coach.video.view.more;

/**
 * Playback speeds of the "more" dialog.
 */
public enum SpeedValue {
    One(1.0f),
    OneQuartern(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    public final float value;

    SpeedValue(float value) {
        this.value = value;
    }
}
