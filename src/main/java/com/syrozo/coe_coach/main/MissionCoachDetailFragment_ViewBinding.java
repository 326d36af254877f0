/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in the source view and assigns the view to the matching field.
 * unbind clears the same fields, so the fragment holds no views after onDestroyView calls it
 * through the Unbinder that ButterKnife.bind returned. Adding or removing a view field in the
 * fragment means changing both the constructor and unbind here, or the field is left unset or
 * keeps a stale view.
 */
package com.syrozo.coe_coach.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class MissionCoachDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks this binding as released.
   */
  private MissionCoachDetailFragment target;

  @UiThread
  public MissionCoachDetailFragment_ViewBinding(MissionCoachDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", RecyclerView.class);
    target.llHomeworkContainer = Utils.findRequiredViewAsType(source, R.id.ll_homework_container, "field 'llHomeworkContainer'", RecyclerView.class);
    target.llModelContainer = Utils.findRequiredViewAsType(source, R.id.ll_model_container, "field 'llModelContainer'", RecyclerView.class);
    target.llDocumentContainer = Utils.findRequiredViewAsType(source, R.id.ll_document_container, "field 'llDocumentContainer'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
    target.recyclerViewSub = Utils.findRequiredViewAsType(source, R.id.recyclerView_sub, "field 'recyclerViewSub'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tagVideo = Utils.findRequiredViewAsType(source, R.id.tag_video, "field 'tagVideo'", TextView.class);
    target.tagHomework = Utils.findRequiredViewAsType(source, R.id.tag_homework, "field 'tagHomework'", TextView.class);
    target.tagCourseWare = Utils.findRequiredViewAsType(source, R.id.tag_course_ware, "field 'tagCourseWare'", TextView.class);
    target.tagTemplate = Utils.findRequiredViewAsType(source, R.id.tag_template, "field 'tagTemplate'", TextView.class);
    target.tagTeachTool = Utils.findRequiredViewAsType(source, R.id.tag_teach_tool, "field 'tagTeachTool'", TextView.class);
    target.recyclerViewTeachTool = Utils.findRequiredViewAsType(source, R.id.recyclerView_teach_tool, "field 'recyclerViewTeachTool'", RecyclerView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvTagTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_tag_task_time, "field 'tvTagTaskTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionCoachDetailFragment target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above catches repeated calls.
    this.target = null;

    target.llVideoContainer = null;
    target.llHomeworkContainer = null;
    target.llModelContainer = null;
    target.llDocumentContainer = null;
    target.tvSend = null;
    target.tvComment = null;
    target.tvOpen = null;
    target.tvTask = null;
    target.tvTimeSet = null;
    target.recyclerViewSub = null;
    target.tvName = null;
    target.tvTaskName = null;
    target.tagVideo = null;
    target.tagHomework = null;
    target.tagCourseWare = null;
    target.tagTemplate = null;
    target.tagTeachTool = null;
    target.recyclerViewTeachTool = null;
    target.llSend = null;
    target.llComment = null;
    target.tvTagTaskTime = null;
  }
}
