/*
 * Loads remote images into ImageViews with Glide using fixed request presets. Each public loader
 * hands its preset to load, which ties the request to the given context's lifecycle and targets
 * the view. Each preset pairs one bitmap transformation with one drawable that is shown both while
 * loading and on failure: a circular crop for avatars, and rounded corners or fit-center for
 * course covers.
 */
package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syrozo.coe_coach.R;

public class GlideUtil {

    public static void loadRoundAvatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView, getRoundAvatarOption());
    }

    public static void loadCourseCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView, getCourseOption());
    }

    public static void loadCourseCoverWithoutCorner(Context context, String url, ImageView imageView) {
        load(context, url, imageView, getCourseOptionWithoutCorner());

    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * RoundedCorners takes its radius in pixels, so 10 is not scaled by screen density.
     */
    public static RequestOptions getCourseOption() {
        return RequestOptions
                .bitmapTransform(new RoundedCorners(10))
                .error(R.mipmap.zwt11)
                .placeholder(R.mipmap.zwt11);
    }

    /**
     * FitCenter fits the image inside the view bounds and keeps its aspect ratio, with no corner
     * rounding.
     */
    public static RequestOptions getCourseOptionWithoutCorner() {
        return RequestOptions
                .bitmapTransform(new FitCenter())
                .error(R.mipmap.zwt11)
                .placeholder(R.mipmap.zwt11);
    }

    public static RequestOptions getRoundAvatarOption() {
        return RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.mr)
                .placeholder(R.mipmap.mr);
    }

    /**
     * Differs from getRoundAvatarOption only in its placeholder and error drawable.
     */
    public static RequestOptions getRoundWomanAvatarOption() {
        return RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.wmr)
                .placeholder(R.mipmap.wmr);
    }
}
