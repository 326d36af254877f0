/*
 * Shows one image loaded by URL through GlideUtil, with or without rounded corners, and forwards
 * clicks on it to a listener the host may set. The URL and the rounding flag travel in the
 * fragment arguments set by getInstance and are read back once the activity is created.
 */
package com.syrozo.coe_coach.abase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.utils.GlideUtil;

/**
 * 显示单张图片的Fragment
 */

public class HryImageFragment extends HryBaseFragment {
    boolean mRound;
    String mUrl;
    ImageView mImageView;
    View.OnClickListener mListener;

    public void setOnImageClickListener(View.OnClickListener listener){
        mListener =listener;
    }

    /**
     * The values go into the arguments so they survive the system recreating the fragment.
     */
    public static HryImageFragment getInstance(String url, boolean round) {
        HryImageFragment fragment=new HryImageFragment();
        Bundle bundle=new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("round", round);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root's layout parameters are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_image,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mImageView=getView().findViewById(R.id.iv_pic);
        mUrl=getArguments().getString("url");
        mRound =getArguments().getBoolean("round");
        // An empty URL leaves the image view blank but still clickable.
        if (!TextUtils.isEmpty(mUrl)){
            if (mRound) //带圆角
                GlideUtil.loadCourseCover(mContext,mUrl,mImageView);
            else //不带圆角
                GlideUtil.loadCourseCoverWithoutCorner(mContext,mUrl,mImageView);
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after the view exists still
                // takes effect.
                if (mListener !=null)
                    mListener.onClick(v);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
