/*
 * A confirm dialog with an optional title, a message and two buttons, set up through chained
 * setters that return the same dialog. Every constructor runs init, which inflates dialog_confirm,
 * finds the four text views and sizes the window to 90% of the screen width. The setters write to
 * those views, so they can only be used after construction. Each button dismisses the dialog
 * before it calls the caller's listener.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrozo.coe_coach.R;

public class ConfirmDialog extends Dialog {
    Context mContext;

    public ConfirmDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    TextView mTitleView;
    TextView mContentView;
    TextView mCancelView;
    TextView mEnterView;

    /**
     * Must run after super(...) so the window exists when getWindow is called.
     */
    private void init() {
        setContentView(R.layout.dialog_confirm);
        mTitleView = findViewById(R.id.tv_title);
        mContentView = findViewById(R.id.tv_content);
        mCancelView = findViewById(R.id.tv_cancel);
        mEnterView = findViewById(R.id.tv_enter);
        Window window = getWindow();
        window.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.common_white_shadow_bg));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width follows the screen rather than the layout: a 1080 px wide display gives (int)
        // (1080 * 0.9) = 972 px.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(layoutParams);
    }

    public ConfirmDialog setTitle(String title) {
        // A null or empty title hides the view completely instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
        return this;
    }

    public ConfirmDialog setContent(String content) {
        mContentView.setText(content);
        return this;
    }

    public ConfirmDialog setEnterClickListener(String enterTitle, final OnClickListener listener) {
        // A null or empty label keeps whatever text the layout gives the button; only the click
        // behavior is replaced.
        if (!TextUtils.isEmpty(enterTitle)) {
            mEnterView.setText(enterTitle);
        }
        mEnterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so the listener runs on an already closed dialog
                // and may safely show another one.
                dismiss();
                listener.onClick(ConfirmDialog.this);
            }
        });
        return this;
    }

    public ConfirmDialog setCancelClickListener(String cancelTitle, final OnClickListener listener) {
        if (!TextUtils.isEmpty(cancelTitle)) {
            mCancelView.setText(cancelTitle);
        }
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onClick(ConfirmDialog.this);
            }
        });
        return this;
    }

    /**
     * Callback used by both buttons; it receives the dialog itself rather than a button index.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

}
