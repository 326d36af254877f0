/*
 * Preset ConfirmDialog: no title, the given message, and an OK button labelled okText that calls
 * the listener. The cancel button gets an empty label and a listener that does nothing.
 */
package com.syrozo.coe_coach.dialog;

import android.app.Dialog;
import android.content.Context;

import com.syrozo.coe_coach.utils.widgets.widget.ConfirmDialog;

/**
 * Confirm dialog with a message; the OK button closes it and calls the listener.
 */
public class CommonDialog extends ConfirmDialog {

    public CommonDialog(Context context, String message, String okText, final PriorityListener listener) {
        super(context);
        // The cast selects the setTitle overload that takes a String.
        setTitle((String) null);
        setContent(message);
        setCancelClickListener("", new OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
            }
        });
        setEnterClickListener(okText, new OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                // listener must be non-null; it is used only when the button is tapped.
                listener.refreshPriorityUI();
            }
        });
    }

    public interface PriorityListener {
        void refreshPriorityUI();
    }
}
