/*
 * Shows one image at full size on black, as a page of the image reader. getInstantce stores the
 * url in the arguments so it survives recreation. onCreateView loads that url with Glide into an
 * ImageView built in code.
 */
package com.syrozo.coe_coach.abase.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One full-screen image of the image reader.
 */
public class HryBaseImageReaderFragment extends HryBaseFragment {

    public static HryBaseImageReaderFragment getInstantce(String url) {
        HryBaseImageReaderFragment fragment = new HryBaseImageReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext was set in HryBaseFragment.onAttach, which runs before onCreateView.
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundColor(Color.BLACK);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString("url")).into(imageView);
        return imageView;
    }
}
