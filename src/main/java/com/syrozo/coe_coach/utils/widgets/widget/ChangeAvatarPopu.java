/*
 * A full-screen popup with a transparent background that shows the popu_change_avatar layout with
 * a bottom-sheet animation, offering camera, gallery and cancel entries. The constructor inflates
 * and sets the content, and cancel dismisses the popup. The same listener serves camera and
 * gallery, so it has to tell them apart by the clicked view's id.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syrozo.coe_coach.R;

public class ChangeAvatarPopu extends PopupWindow {
    View root;
    Context context;

    /**
     * Works only after construction, since root is inflated in the constructor.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        root.findViewById(R.id.camera).setOnClickListener(onClickListener);
        root.findViewById(R.id.gallery).setOnClickListener(onClickListener);
    }

    public ChangeAvatarPopu(Context context) {
        super(context);
        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
        root = View.inflate(context, R.layout.popu_change_avatar, null);
        root.measure(0, 0);

        super.setContentView(root);
        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void show(View parent) {
        // Anchored to the bottom-left with no offset; the popup's width and height are set to
        // match parent.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }
}
