/*
 * ButterKnife view binding for the file preview screen. It looks up each annotated view in the
 * given source view and assigns it to the activity's fields. It also routes clicks on the open
 * button to the activity's onClick through a debouncing listener. unbind clears the same fields
 * and that listener, then lets the base binding clear its own.
 */
package com.syrozo.coe_coach.abase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrozo.coe_coach.R;

public class HryFileBrowActivity_ViewBinding extends HryBaseActivity_ViewBinding {
  private HryFileBrowActivity target;

  private View tvOpenView;

  @UiThread
  public HryFileBrowActivity_ViewBinding(HryFileBrowActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HryFileBrowActivity_ViewBinding(final HryFileBrowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.rlTbsView = Utils.findRequiredViewAsType(source, R.id.rl_tbsView, "field 'rlTbsView'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
    // The open view is kept in tvOpenView so that unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
  }

  @Override
  public void unbind() {
    HryFileBrowActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownload = null;
    target.pbDownload = null;
    target.llDownload = null;
    target.rlTbsView = null;
    target.ivImg = null;
    target.tvOpen = null;
    target.videoview = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;

    super.unbind();
  }
}
