package com.syrozo.coe_coach.video.view.more;

/**
 * The player's current speed and volume, handed to ShowMoreView.
 */
public class AliyunShowMoreValue {
    private SpeedValue speed;
    private int volume;

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
