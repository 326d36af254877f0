package com.syrozo.coe_coach.video.view.choice;

import android.app.Activity;
import android.app.Dialog;

/**
 * Dialog that hosts the player's ShowMoreView.
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Activity activity) {
        super(activity);
    }
}
