/*
 * Builds a PopupWindow around a content view through the nested builder, then shows it as a
 * drop-down under an anchor, optionally dimming the host window. The builder writes straight into
 * the private fields of one CustomPopWindow, and create() calls build(), which makes the
 * PopupWindow, so setView must come before create() and showAsDropDown only after it. Dimming sets
 * the window alpha to the configured value on show, and the dismiss callback puts it back to 1
 * before calling any listener the caller supplied.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup menu that can dim the screen behind it while it is shown.
 */
public class CustomPopWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private boolean isBackgroundDark;
    /**
     * Used only when isBackgroundDark is set; for example 0.5 draws the host window at half
     * opacity while the popup is up.
     */
    private float mBgDarkAlpha;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (isBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Needs the Context given to the builder to be an Activity whenever dimming is enabled,
        // since the cast is not checked.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private CustomPopWindow build() {
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside or back close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isBackgroundDark) {
                    setWindowAlpha(1f);
                }
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.isBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBgDarkAlpha = darkValue;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
