package com.syrozo.coe_coach.video.view.control;

/**
 * Callbacks of the player's control bar.
 */
public class ControlView {

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
