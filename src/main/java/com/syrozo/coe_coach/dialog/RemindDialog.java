/*
 * Builds a dialog with a text box and two buttons. Cancel only closes it. Confirm closes it and
 * then hands the trimmed text to the listener given at construction.
 */
package com.syrozo.coe_coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.syrozo.coe_coach.R;

/**
 * 提醒学员：输入提醒内容，确定后交给监听者
 */
public class RemindDialog extends Dialog {

    public RemindDialog(Context context, final PriorityListener listener) {
        super(context);
        setContentView(R.layout.dialog_remind);
        final EditText etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This runs after dismiss, so the listener sees the dialog already closed. Input
                // made only of spaces arrives with no characters. A null listener fails here on
                // the click, not when the dialog is built.
                listener.refreshPriorityUI(etRemark.getText().toString().trim());
            }
        });
    }

    public interface PriorityListener {
        void refreshPriorityUI(String remark);
    }
}
