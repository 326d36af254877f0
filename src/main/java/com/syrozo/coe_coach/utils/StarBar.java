/*
 * Custom rating view that draws starCount empty stars in a row and paints the fill image over them
 * up to the current mark. init reads size, spacing, count and both drawables from the RatingBar
 * styleable, and renders the fill drawable into a starSize bitmap that becomes the paint's shader.
 * setStarMark rounds the mark, notifies the listener and redraws. After setCanTouch(true), a
 * touch-down turns its x position into a half-star step and passes it to setStarMark.
 */
package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrozo.coe_coach.R;

public class StarBar extends View {
    private Paint paint;
    private int starDistance = 0; // 星星间距
    private Drawable starEmptyDrawable;
    private Bitmap starFillBitmap;//图片
    private int starCount = 5;//星星总数量
    private float starMark = 0f;//给星星评分
    private int starSize;//星星大小（宽高和大小）
    private OnStarChangeListener onStarChangeListener;//星星监听事件
    /**
     * When true, setStarMark rounds up to a whole number instead of to one decimal.
     */
    private boolean integerMark = false;//是否为整数星星
    /**
     * onTouchEvent changes the mark only while this is true; only setCanTouch sets it.
     */
    private boolean mCanTouch = false;//是否能滑动
    public boolean enable = true;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Being clickable makes the base onTouchEvent return true, so the view keeps receiving the
        // rest of each gesture.
        setClickable(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starDistance = (int) typedArray.getDimension(R.styleable.RatingBar_starDistance, 0);
        // The default of 20 is in pixels, since getDimension returns pixels.
        starSize = (int) typedArray.getDimension(R.styleable.RatingBar_starSize, 20f);
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        // starSize must be read before this line, because the bitmap is created at starSize by
        // starSize.
        starFillBitmap = drawableToBitmap(typedArray.getDrawable(R.styleable.RatingBar_starFill));
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        // The shader follows canvas translations, so every rect drawn at the origin after a
        // translate shows one whole star. Without a starFill there is no shader, and onDraw
        // draws nothing.
        if (starFillBitmap != null) {
            BitmapShader bitmapShader = new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);//用填充图片作为画笔着色器
            paint.setShader(bitmapShader);//设置画笔
        }
    }

    /**
     * 是否需要整数星级
     *
     * @param integerMark 是否为整数
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 设置星星等级(传入的float值为星星多少)
     *
     * @param mark 星星等级
     */
    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up, so 2.1 becomes 3.
            this.starMark = (int) Math.ceil(mark);
        } else {
            // Rounds to the nearest tenth: 2.36 gives round(23.6) = 24, so the mark is 2.4.
            this.starMark = 1f * Math.round(mark * 10) / 10;//保留小数点后一位
        }
        // Fires on every call, including calls from onTouchEvent, even when the mark has not
        // changed.
        if (onStarChangeListener != null)
            onStarChangeListener.onStarChange(this.starMark);
        invalidate();
    }

    /**
     * 是否能划动
     *
     * @param canTouch true 能滑动 false不能 默认不能
     */
    public void setCanTouch(boolean canTouch) {
        if (canTouch) {
            mCanTouch = true;
        } else {
            mCanTouch = false;
        }
    }

    /**
     * 获得星星的等级
     *
     * @return 当前星级
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 设置星星监听事件
     *
     * @param listener 监听事件
     */
    public void setOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs. For example, 5 stars of 20 px with 4 px spacing
        // measure 5*20 + 4*4 = 116 by 20.
        setMeasuredDimension(starSize * starCount + starDistance * (starCount - 1), starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both images are required; if either is missing, nothing is drawn, not even the empty
        // stars.
        if (starFillBitmap == null || starEmptyDrawable == null) {
            return;
        }

        for (int i = 0; i < starCount; i++) {
            // Star i spans x from (starDistance + starSize) * i to that value plus starSize.
            starEmptyDrawable.setBounds((starDistance + starSize) * i, 0, (starDistance + starSize) * i + starSize, starSize);
            starEmptyDrawable.draw(canvas);
        }
        //通过当前等级所占画笔的宽度
        if (starMark > 1) {
            //先画一个满等级的
            canvas.drawRect(0, 0, starSize, starSize, paint);
            // A whole mark draws that many full stars: for a mark of 3, the loop runs for i = 1
            // and 2 after the first star.
            if (starMark - (int) starMark == 0) {
                for (int i = 1; i < starMark; i++) {
                    canvas.translate(starDistance + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
            } else {
                // For a fractional mark such as 3.5, the loop runs while i < 2.5 and adds stars
                // two and three. The translate after the loop then reaches star four for the
                // partial fill.
                for (int i = 1; i < starMark - 1; i++) {
                    canvas.translate(starDistance + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
                //画出小数点部分百分比
                canvas.translate(starDistance + starSize, 0);
                // The partial width uses the fraction rounded to a tenth, so 0.5 fills the left
                // half of the star.
                canvas.drawRect(0, 0, 1f * Math.round((starMark - (int) starMark) * 10) / 10 * starSize, starSize, paint);
            }
        } else {
            // A mark of 1 or less fills the left starSize * starMark pixels of the first star, and
            // a mark of 0 draws a zero-width rect.
            canvas.drawRect(0, 0, starSize * starMark, starSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanTouch) {
            // X is clamped to the range 0 to the measured width before it is mapped to a mark.
            int touchX = (int) event.getX();
            if (touchX < 0) {
                touchX = 0;
            }
            if (touchX > getMeasuredWidth()) {
                touchX = getMeasuredWidth();
            }
            // Only the initial press sets the mark; move and up events leave it unchanged.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each slot is the width divided by starCount, spacing included. At width 116 with
                // 5 stars a slot is 23.2, so x = 50 gives about 2.16, which the chain below turns
                // into 2.5.
                float mark = 1f * touchX / (1f * getMeasuredWidth() / starCount);
                // The chain snaps the mark to half steps and gives at least 0.5, even at x = 0. It
                // stops at 5, so a quotient above 5 reaches setStarMark without snapping.
                if (mark <= 0.5)
                    mark = 0.5f;
                else if (mark > 0.5f && mark <= 1)
                    mark = 1f;
                else if (mark > 1 && mark <= 1.5)
                    mark = 1.5f;
                else if (mark > 1.5f && mark <= 2)
                    mark = 2f;
                else if (mark > 2f && mark <= 2.5)
                    mark = 2.5f;
                else if (mark > 2.5f && mark <= 3)
                    mark = 3f;
                else if (mark > 3f && mark <= 3.5)
                    mark = 3.5f;
                else if (mark > 3.5f && mark <= 4)
                    mark = 4f;
                else if (mark > 4f && mark <= 4.5)
                    mark = 4.5f;
                else if (mark > 4.5f && mark <= 5)
                    mark = 5f;
                setStarMark(mark);
            }
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // starSize must be positive, because createBitmap rejects a zero or negative size.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }
}
