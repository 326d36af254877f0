/*
 * A plain Dialog with no content or behaviour beyond the base constructor.
 */
package com.syrozo.coe_coach.dialog;

import android.app.Dialog;
import android.content.Context;

public class CorrectionDialog extends Dialog {
    public CorrectionDialog(Context context) {
        super(context);
    }
}
