/*
 * Slides a BottomTabLayout down by its own height when a vertical nested scroll moves content up
 * (dy > 0), and slides it back when the scroll reverses. CoordinatorLayout calls
 * onStartNestedScroll first, and only a true result lets later onNestedPreScroll calls arrive.
 * Each animator is built once, on first use, and then reused, so the height read at that moment
 * sets the travel distance for every later run.
 */
package com.syrozo.coe_coach.utils.widgets.behavior;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.syrozo.coe_coach.utils.widgets.view.BottomTabLayout;

/**
 * recyclerView 滑动，下方导航栏消失
 */

public class BottomNavigationTabBehavior
        extends CoordinatorLayout.Behavior<BottomTabLayout> {
    private ObjectAnimator inAnimator;
    private ObjectAnimator outAnimator;

    /**
     * 只响应竖直方向的嵌套滚动。
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull BottomTabLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // axes is a bit mask, so a scroll that reports both axes fails this equality test and is
        // ignored.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull BottomTabLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            if (null == outAnimator) {
                outAnimator = ObjectAnimator.ofFloat(child, "translationY",
                        0f, child.getHeight());
                outAnimator.setDuration(200);
            }
            // The translation check keeps a hidden bar from hiding again: with a 56 px bar already
            // at translationY 56, the hide animation is skipped.
            if (!outAnimator.isRunning() && child.getTranslationY() <= 0) {
                outAnimator.start();
            }
        } else if (dy < 0) {
            if (null == inAnimator) {
                inAnimator = ObjectAnimator.ofFloat(child,
                        "translationY", child.getHeight(), 0f);
                inAnimator.setDuration(200);
            }
            if (!inAnimator.isRunning() && child.getTranslationY() >= child.getHeight()) {
                inAnimator.start();
            }
        }
    }

}
