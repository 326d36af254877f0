/*
 * Course intro tab. The header (course name, teacher and class hours) comes from initPage, and the
 * chapter document link comes from setDocument. Both setters store their value and draw only if
 * the view exists. onCreateView draws whatever was stored, so either value can arrive before or
 * after the view. Tapping the link opens HryFileBrowActivity on the current chapter's fileUrl.
 */
package com.syrozo.coe_coach.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.HryChapter;
import com.syrozo.coe_coach.bean.response.ResponseCourseDetail;

/**
 * Course header (title, teacher, class hours) and the document of the current chapter, which opens
 * in the file browser. Data set before the view exists is kept and shown in onCreateView.
 */
public class IntroFragment extends Fragment {
    private ResponseCourseDetail mDetail;
    private HryChapter mChapter;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course_intro, container, false);
        // The click reads mChapter at tap time, so it follows the latest setDocument.
        mView.findViewById(R.id.tv_document).setOnClickListener(v ->
                startActivity(ActivityUtil.getFileBrowIntent(getContext(), mChapter.fileUrl)));
        if (mDetail != null) {
            showDetail();
        }
        if (mChapter != null) {
            showDocument();
        }
        return mView;
    }

    /**
     * May run before or after onCreateView.
     */
    public void initPage(ResponseCourseDetail detail) {
        mDetail = detail;
        if (mView != null) {
            showDetail();
        }
    }

    /**
     * When the view exists, a new chapter updates the link's text and visibility at once.
     */
    public void setDocument(HryChapter chapter) {
        mChapter = chapter;
        if (mView != null) {
            showDocument();
        }
    }

    private void showDetail() {
        ((TextView) mView.findViewById(R.id.tv_title)).setText(mDetail.audioName);
        ((TextView) mView.findViewById(R.id.tv_teacher)).setText("主讲人：" + mDetail.teacherName + "    共" + mDetail.classhour + "课时");
    }

    /**
     * A chapter without a document hides the link.
     */
    private void showDocument() {
        TextView tvDocument = mView.findViewById(R.id.tv_document);
        // TextUtils.isEmpty treats null the same as empty. The text below is set in both cases.
        tvDocument.setVisibility(TextUtils.isEmpty(mChapter.fileUrl) ? View.GONE : View.VISIBLE);
        tvDocument.setText("课程资料：" + mChapter.fileName);
    }
}
