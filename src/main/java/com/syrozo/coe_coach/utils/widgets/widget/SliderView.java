/*
 * Builds a slide-to-verify puzzle: a background image and a small piece image are loaded from two
 * URLs, the piece is laid over the background at a given vertical offset, and a seek bar drags it
 * sideways. setContent starts a worker thread that fetches both bitmaps through Glide; show then
 * posts to the UI thread, scales the piece to the background's on-screen width, places it and adds
 * the seek bar. When the user lets go, the listener gets the drag distance converted back to
 * source-image pixels. Child views are created in code with fixed ids 100, 101 and 102 so that
 * constraints can refer to them.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrozo.coe_coach.R;

import java.util.concurrent.ExecutionException;

public class SliderView extends ConstraintLayout {
    private static final String TAG = "SliderView";
    /**
     * The three paddings are stored in px, converted from dp in init.
     */
    private int mBigImgPaddingLeft = 0;
    private int mBigImgPaddingTop = 0;
    private int mSeekbarPaddingTop = 0;


    private ImageView mBigView;
    private ImageView mSmallView;
    private View mSeekView;
    private Bitmap mBigBitmap;
    private Bitmap mSmallBitmap;
    private int mBigViewWidth;
    private int mSmallViewWidth;
    private int mSmallViewHeight;
    private SeekBar mSeekBar;
    private int mSmallViewTop;
    /**
     * Vertical offset of the piece in source-image pixels; show scales it to screen pixels.
     */
    private int mY;
    /**
     * Screen pixels per source pixel, taken from the widths of the background view and bitmap.
     */
    private double mScaleRatio;


    public void setSlideListener(SlideListener slideListener) {
        this.mSlideListener = slideListener;
    }

    private SlideListener mSlideListener;

    /**
     * Unlike the other constructors, this one skips init and builds no child views.
     */
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, SlideListener slideListener) {
        super(context);
        this.mSlideListener = slideListener;
        init();
    }


    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mBigImgPaddingLeft = dp2px(getContext(), 10);
        mBigImgPaddingTop = dp2px(getContext(), 64);
        mSeekbarPaddingTop = dp2px(getContext(), 32);
        addBigView();
        addSmallView();
    }

    /**
     * y is the piece's top offset in the source image; loading continues on another thread after
     * this returns.
     */
    public void setContent(String big, String small, int y) {
        loadBigBitmap(big, small);
        this.mY = y;
    }

    /**
     * mSeekBar exists only after show has run addSeekBar, so this must wait until the images are
     * loaded.
     */
    public void setSeekEnable(boolean enable) {
        mSeekBar.setEnabled(enable);
    }

    /**
     * Removing the seek bar view leaves the images but takes away the control that moves the
     * piece.
     */
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        removeView(mSeekView);
    }

    /**
     * Animates progress back to 0 over 200 ms; each step passes through onProgressChanged, so the
     * piece slides back with it.
     */
    private void smoothBack() {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(mSeekBar.getProgress(), 0);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mSeekBar.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.start();
    }

    /**
     * Glide's submit().get() blocks, which is why it runs on its own thread; with memory and disk
     * caching off, every call downloads again. On failure the stack trace is printed and nothing
     * is shown.
     */
    private void loadBigBitmap(final String big, final String small) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)//不做内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE);//不做硬盘缓存
                    mBigBitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(big)
                            .apply(options)
                            .submit()
                            .get();
                    mSmallBitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(small)
                            .apply(options)
                            .submit()
                            .get();
                    // Both bitmaps must be present before anything is shown.
                    if (mBigBitmap != null && mSmallBitmap != null) {
                        show();
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    private void show() {
        // post moves the work to the UI thread, where views may be changed, and runs it after
        // pending layout so mBigView has a width.
        post(new Runnable() {
            @Override
            public void run() {
                mBigViewWidth = mBigView.getWidth();
                // Example: a 600 px wide view and a 300 px wide bitmap give ratio 2.0, so a 50x50
                // piece becomes 100x100 and y = 40 places its top at the top padding plus 80.
                mScaleRatio = mBigViewWidth / (double) mBigBitmap.getWidth();
                mSmallViewWidth = (int) (mSmallBitmap.getWidth() * mScaleRatio);
                mSmallViewHeight = (int) (mSmallBitmap.getHeight() * mScaleRatio);
                mSmallViewTop = (int) (mBigImgPaddingTop + mY * mScaleRatio);
                updateSmallViewLocation(mBigImgPaddingLeft, mSmallViewTop);
                mBigView.setImageBitmap(mBigBitmap);
                mSmallView.setImageBitmap(mSmallBitmap);
                addSeekBar();
            }
        });
    }

    private void updateSmallViewLocation(int left, int top) {
        ConstraintSet set = new ConstraintSet();
        // The piece is placed relative to this layout.
        set.connect(mSmallView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, left);
        set.connect(mSmallView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top);
        // The explicit size replaces the wrap_content size set in addSmallView.
        set.constrainHeight(mSmallView.getId(), mSmallViewHeight);
        set.constrainWidth(mSmallView.getId(), mSmallViewWidth);
        set.applyTo(this);

    }

    private void addSeekBar() {
        mSeekView = View.inflate(getContext(), R.layout.verify_seekbar, null);
        mSeekView.setId(102);
        mSeekBar = mSeekView.findViewById(R.id.seekbar);
        // The maximum stops the piece's right edge at the background's right edge: 600 - 100 = 500
        // with the example above.
        mSeekBar.setMax(mBigViewWidth - mSmallViewWidth);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts screen pixels and is added to the left padding the background
                // also uses.
                updateSmallViewLocation(mBigImgPaddingLeft + progress, mSmallViewTop);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mSlideListener != null) {
                    // Dividing by the ratio returns source pixels: a progress of 250 at ratio 2.0
                    // reports 125.
                    mSlideListener.onStop((int) (seekBar.getProgress() / mScaleRatio));
                }
            }
        });

        addView(mSeekView);
        ConstraintSet set = new ConstraintSet();
        set.connect(mSeekView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, mBigImgPaddingLeft);
        set.connect(mSeekView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, mBigImgPaddingLeft);
        // Placed below the background view rather than at a fixed top offset.
        set.connect(mSeekView.getId(), ConstraintSet.TOP, mBigView.getId(), ConstraintSet.BOTTOM, mSeekbarPaddingTop);
        set.constrainWidth(mSeekView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(mSeekView.getId(), dp2px(getContext(), 57));
        set.applyTo(this);
    }

    private void addBigView() {
        mBigView = new ImageView(getContext());
        mBigView.setId(100);
        // FIT_XY stretches the bitmap to the view, while the piece is scaled by the width ratio
        // alone; the two agree vertically only when the background bitmap is 2:1.
        mBigView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBigView);
        ConstraintSet set = new ConstraintSet();
        set.connect(mBigView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, mBigImgPaddingLeft);
        set.connect(mBigView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, mBigImgPaddingLeft);
        set.connect(mBigView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, mBigImgPaddingTop);
        // "h,2:1" makes the height half the width, and the width comes from the left and right
        // constraints.
        set.setDimensionRatio(mBigView.getId(), "h,2:1");
        set.constrainWidth(mBigView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(mBigView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        //为了保证屏幕等比例的再不同像素尺寸下展现相同效果

        set.applyTo(this);
    }

    private void addSmallView() {
        mSmallView = new ImageView(getContext());
        mSmallView.setId(101);
        addView(mSmallView);
        ConstraintSet set = new ConstraintSet();
        set.connect(mSmallView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, mBigImgPaddingLeft);
        // init runs before setContent, so mY is still 0 here and the piece starts at the top
        // padding until show moves it.
        set.connect(mSmallView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, mBigImgPaddingTop + mY);
        set.constrainWidth(mSmallView.getId(), ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(mSmallView.getId(), ConstraintSet.WRAP_CONTENT);
        set.applyTo(this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onMeasure = " + getWidth() + " " + getHeight());

    }

    public int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value rather than truncating.
        return (int) (pxValue / scale + 0.5f);
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * onStop receives the drag distance in source-image pixels.
     */
    public interface SlideListener {
        void onStop(int offset);
    }

}
