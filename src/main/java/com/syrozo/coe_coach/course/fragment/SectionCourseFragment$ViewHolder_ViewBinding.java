/*
 * Binds the five view fields of a SectionCourseFragment.ViewHolder to the matching views in an
 * inflated row, and clears them again. The constructor looks up each view by id in source, with
 * the type the field needs. unbind nulls those fields and the held target, so it can run only once
 * per binding.
 */
package com.syrozo.coe_coach.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class SectionCourseFragment$ViewHolder_ViewBinding implements Unbinder {
    private SectionCourseFragment.ViewHolder target;

    @UiThread
    public SectionCourseFragment$ViewHolder_ViewBinding(SectionCourseFragment.ViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the id is missing from source
        // or the view has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionCourseFragment.ViewHolder target = this.target;
        // On a second call the target is already null, so clearing twice throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.rlContainer = null;
        target.ivStatus = null;
        target.ivVideo = null;
    }
}
