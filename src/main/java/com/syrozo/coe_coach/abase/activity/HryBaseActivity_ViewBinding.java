/*
 * Binds the header views of a HryBaseActivity to its onHeadClick method: the constructor looks up
 * the back button, the text action and the image action under the source view and attaches a
 * listener to each, and unbind detaches all three and clears the references. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.syrozo.coe_coach.abase.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

/**
 * Sends the three header views' clicks to onHeadClick. DebouncingOnClickListener ignores further
 * clicks until the first one's frame has finished.
 */
public class HryBaseActivity_ViewBinding implements Unbinder {
    private HryBaseActivity target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View ivHeadBackView;
    private View tvHeadActionView;
    private View ivHeadActionView;

    public HryBaseActivity_ViewBinding(HryBaseActivity target) {
        // Searches the window's decor view, so the header layout must already be installed, as
        // HryBaseActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public HryBaseActivity_ViewBinding(final HryBaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so every bound layout must contain all
        // three header views.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onHeadClick'");
        ivHeadBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHeadClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_head_action, "method 'onHeadClick'");
        tvHeadActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHeadClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_action, "method 'onHeadClick'");
        ivHeadActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHeadClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above.
        target = null;

        ivHeadBackView.setOnClickListener(null);
        ivHeadBackView = null;
        tvHeadActionView.setOnClickListener(null);
        tvHeadActionView = null;
        ivHeadActionView.setOnClickListener(null);
        ivHeadActionView = null;
    }
}
