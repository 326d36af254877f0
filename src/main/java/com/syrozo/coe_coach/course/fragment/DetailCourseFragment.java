/*
 * Course detail tab. It shows the introduction, details and content texts, plus one image per
 * entry of imgList. initPage and onCreateView both lead to showDetail. Whichever runs second finds
 * both the detail and the view, so the page draws once both exist, in either order.
 */
package com.syrozo.coe_coach.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseAudioIntro;
import com.syrozo.coe_coach.bean.response.ResponseCourseDetail;

/**
 * 课程详情: the course's introduction, details, content and images. initPage may come before the
 * view exists; the detail is then kept and shown in onCreateView.
 */
public class DetailCourseFragment extends Fragment {
    /**
     * Null until initPage; showDetail needs both this and the view.
     */
    private ResponseCourseDetail mDetail;
    /**
     * The view from the last onCreateView; null before the first one.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course_detail, container, false);
        if (mDetail != null) {
            showDetail();
        }
        return mView;
    }

    public void initPage(ResponseCourseDetail detail) {
        mDetail = detail;
        if (mView != null) {
            showDetail();
        }
    }

    private void showDetail() {
        ((TextView) mView.findViewById(R.id.tv_introduction)).setText(mDetail.introduction);
        ((TextView) mView.findViewById(R.id.tv_details)).setText(mDetail.details);
        ((TextView) mView.findViewById(R.id.tv_content)).setText(mDetail.content);
        LinearLayout llImages = mView.findViewById(R.id.ll_images);
        // Clearing first means a later initPage replaces the images instead of adding to them. For
        // example, two images followed by three gives three, not five.
        llImages.removeAllViews();
        // A detail with no image list leaves the area empty.
        if (mDetail.imgList == null) return;
        for (ResponseAudioIntro img : mDetail.imgList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            // Full width, with height from the content; adjustViewBounds makes the height follow
            // the image's aspect ratio.
            llImages.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Glide.with(this) ties each load to this fragment's lifecycle.
            Glide.with(this).load(img.audiototalImgUrl).into(imageView);
        }
    }
}
