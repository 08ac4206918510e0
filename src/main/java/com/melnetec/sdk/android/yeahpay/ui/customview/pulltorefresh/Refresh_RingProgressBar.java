/*
 * Draws a progress ring as an arc. The attribute constructors call init, which reads start, end,
 * max and min values, size, stroke width and colour from the ypRingProgressBar attributes and
 * turns the start value into the arc's fixed starting angle. setProgress turns a new value into
 * the end angle and asks for a redraw. The paint and arc bounds are built once, on the first
 * onDraw, from the view's width at that moment.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

/**
 * 环形进度条
 */

public class Refresh_RingProgressBar extends View {
    private static final String LOG_TAG = Refresh_RingProgressBar.class
            .getSimpleName();
    private int mMaxValue = 100;
    private int mMixValue = 0;
    private int mStartValue = mMixValue;
    private int mEndValue = mMaxValue;
    private int mBgColor = Color.WHITE; // 默认白色
    private int mValueColor = Color.GRAY; // 默认灰色
    private int mStrokeWidth = 12;
    private int mCurrentValue;
    private float mCurrentAngle;
    private float mStartAngle;
    private Paint mValuePaint;
    private int mWidth, mHeight;

    /**
     * These run with the field initializers while mWidth is still 0, so center starts at 0 and
     * radius at -6; onDraw treats center == 0 as the signal to work both out from the real width.
     */
    int center = mWidth / 2;
    int radius = center - mStrokeWidth / 2;

    /**
     * Skips init, so the ring keeps the field defaults: range 0 to 100 and both angles at 0.
     */
    public Refresh_RingProgressBar(Context context) {
        super(context);
    }

    public Refresh_RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Refresh_RingProgressBar(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 读取自定义属性
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context
                .obtainStyledAttributes(attrs, ResourceUtil.getDeclareStyleableArray(context,  "ypRingProgressBar"));
        mStartValue = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mStartValue"),
                mStartValue);
        mEndValue = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mEndValue"),
                mEndValue);
        // These defaults use the end and start values just read, so leaving out max and min makes
        // the range equal to start..end.
        mMaxValue = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mMaxValue"), mEndValue);
        mMixValue = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mMixValue"),
                mStartValue);
        mCurrentValue = mStartValue;

        mWidth = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mWidth"), mWidth);
        mHeight = a.getInteger(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mHeight"), mHeight);

        // The stroke width is used as pixels just as it is read; only width and height go through
        // dip2px.
        mStrokeWidth = a.getInteger(
                ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mStrokeWidth"), mStrokeWidth);
        mWidth = dip2px(context, mWidth);
        mHeight = dip2px(context, mHeight);

        mValueColor = a.getColor(ResourceUtil.getStyleableId(context,  "ypRingProgressBar_mValueColor"),
                mValueColor);

        a.recycle();

        if ((mMixValue == mStartValue && mMaxValue == mEndValue)) {
            mCurrentAngle = 0;
        }
        // Integer arithmetic truncates before the result becomes a float: a value of 25 with max
        // 100 gives 25*360/100 = 90 degrees, and a max of 0 throws ArithmeticException.
        mCurrentAngle = mCurrentValue * 360 / mMaxValue;
        // The arc is anchored at the initial value's angle, so its sweep is 0 until setProgress
        // moves the value.
        mStartAngle = mCurrentAngle;
    }

    /**
     * 用来计算在屏幕的分辨率下，多少px相当于多少的dip
     * <p>
     * 公式: px = dip * density
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 15 dip
        // at density 1.5 gives 22.5 + 0.5, which becomes 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    RectF arcBounds;

    /**
     * 绘制View
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs only on the first draw, and arcBounds is never rebuilt after that, so later size
        // changes do not move the ring.
        if (mValuePaint == null) {
            mValuePaint = new Paint();
            mValuePaint.setColor(mValueColor); // 设置进度的颜色
            mValuePaint.setAntiAlias(true);
            mValuePaint.setStyle(Paint.Style.STROKE); // 空心
            mValuePaint.setStrokeWidth(mStrokeWidth); // 线圈的宽度
            mValuePaint.setStrokeCap(Paint.Cap.ROUND);// 线帽的样式
            // Only the width is used, so the ring is a circle. A 120 px wide view with stroke 12
            // gets center 60 and radius 54, which keeps the outer edge of the stroke inside the
            // view.
            if (center == 0) {
                center = getWidth() / 2; // 获取圆心的x坐标
                radius = center - mStrokeWidth / 2; // 圆环的半径
            }

            arcBounds = new RectF(center - radius, center - radius, center
                    + radius, center + radius); // 用于定义的圆弧的形状和大小的界限
        }
        // Subtracting 90 moves the canvas's 3 o'clock zero to 12 o'clock. The sweep is the angle
        // gained since the start, so start 0 and current 180 draws the right half clockwise.
        canvas.drawArc(arcBounds, mStartAngle - 90, mCurrentAngle
                - mStartAngle, false, mValuePaint); // 根据进度画圆弧

    }

    /**
     * Values outside start..end are dropped silently. A valid value gets its angle the same way
     * init works it out, so 50 of 100 gives 180 degrees.
     */
    public void setProgress(int processValue) {
        if (processValue > mEndValue || processValue < mStartValue)
            return;
        mCurrentValue = processValue;
        mCurrentAngle = mCurrentValue * 360 / mMaxValue;
        invalidate();
    }

}
