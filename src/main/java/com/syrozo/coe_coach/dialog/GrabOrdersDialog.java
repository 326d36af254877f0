/*
 * Dialog for grabbing an order. It fills three texts from the HryMessage; cancel only dismisses,
 * and enter hands the choice to the listener without closing. Its PriorityListener is its own
 * nested type, separate from CommonDialog's interface of the same name.
 */
package com.syrozo.coe_coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryMessage;

/**
 * 抢单：显示学员、作业和时间；"抢单" 调用监听者，成功后由调用方关闭
 */
public class GrabOrdersDialog extends Dialog {

    public GrabOrdersDialog(Context context, HryMessage message, final PriorityListener listener) {
        super(context);
        // The content view must be set before the findViewById calls below, which return null
        // without it.
        setContentView(R.layout.dialog_grab_orders);
        ((TextView) findViewById(R.id.tv_name)).setText(message.studentName);
        ((TextView) findViewById(R.id.tv_homework)).setText(message.homeworkName);
        ((TextView) findViewById(R.id.tv_time)).setText(message.createTime);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, enter does not dismiss the dialog.
                listener.refreshPriorityUI();
            }
        });
    }

    public interface PriorityListener {
        void refreshPriorityUI();
    }
}
