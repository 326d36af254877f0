package com.syrozo.coe_coach.utils.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom tab bar that BottomNavigationTabBehavior slides out of view while content scrolls.
 */
public class BottomTabLayout extends LinearLayout {
    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
