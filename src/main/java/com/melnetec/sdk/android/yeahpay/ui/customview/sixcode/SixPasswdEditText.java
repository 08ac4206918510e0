/*
 * A variant of the password field that draws bitmaps instead of circles: an underline image for
 * each empty slot and a dot image for each entered character. The slots sit in six columns
 * separated by 1 dp gaps. Both images are decoded from named drawables and scaled to 60×60 px in
 * the constructors, after the parent's init has built the paints. onDraw only calls
 * drawPasswdDotBackground and skips super.onDraw, so the EditText's own text and cursor drawing
 * does not run. drawPasswdDotForeground and drawPasswdText use the same column arithmetic for
 * rings and digit text. Input storage and keyboard handling come from the parent.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.sixcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

@NBSInstrumented
public class SixPasswdEditText extends SixPasswdDialogEditText {

    private Context mContext;
    /**
     * Colour for the parent's ring paint, set again in each constructor.
     */
    private final static int COLOR_DIVIDER = 0xFF333333;

    /**
     * 下划线bitmap
     */
    private Bitmap lineBitmap;

    /**
     * 圆点bitmap
     */
    private Bitmap dotBitmap;

    /**
     * 圆点的尺寸
     */
    int dotHeight;

    /**
     * 下划线的尺寸
     */
    int lineWidth, lineHeight;

    public SixPasswdEditText(Context context) {
        // The parent constructor runs init first, so mPaintBackground already exists when its
        // colour is changed here.
        super(context, null);
        this.mContext = context;
        // 底部横线
        mPaintBackground.setColor(COLOR_DIVIDER);
        initBitmap();
    }

    public SixPasswdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // 底部横线
        mPaintBackground.setColor(COLOR_DIVIDER);
        initBitmap();
    }

    /**
     * Removes the five gaps from the width and splits the rest six ways. For example, width 606 at
     * density 1 gives XSpace 100 and centres at 50, 151, 252, 353, 454 and 555.
     */
    protected void drawPasswdDotBackground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 格子之间的间隔为1dp，至少1px
        int sideWidth = (int) (1f * mDensity);
        // At densities below 1 the cast gives 0, for example 0.75 becomes 0.
        if (sideWidth == 0) {
            sideWidth = 1;
        }

        int XSpace = (width - sideWidth * 5) / PASSWD_LENGTH;

        int currentLength = mInputText.length();

        // Empty slots, from the last down to currentLength, get the underline, centred on the
        // column both ways.
        for (int i = PASSWD_LENGTH - 1; i >= currentLength; i--) {
            // draw lines
            float cx = XSpace / 2 + (XSpace + sideWidth) * i;
            canvas.drawBitmap(lineBitmap, cx - lineWidth / 2, height / 2 - lineHeight / 2, null);
        }
        for (int i = 0; i < currentLength; i++) {
            // draw dot
            float cx = XSpace / 2 + (XSpace + sideWidth) * i;
            canvas.drawBitmap(dotBitmap, cx - dotHeight / 2, height / 2 - dotHeight / 2, null);
        }

        // Unlike the parent, top, right and bottom come from the current padding. The left padding
        // moves forward by column plus gap for each character.
        if (currentLength == PASSWD_LENGTH) {
            this.setPadding(width, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        } else {
            this.setPadding(mInitPaddingLeft + currentLength * (XSpace + sideWidth), this.getPaddingTop(), this.getPaddingRight(), this
                    .getPaddingBottom());
        }
    }

    /**
     * Uses the same columns as the background but draws circles of PASSWD_BLACK_DOT_SIZE dp with
     * the parent's paints. It leaves the padding alone.
     */
    protected void drawPasswdDotForeground(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 格子之间的间隔为1dp，至少1px
        int sideWidth = (int) (1f * mDensity);
        if (sideWidth == 0) {
            sideWidth = 1;
        }

        int XSpace = (width - sideWidth * 5) / PASSWD_LENGTH;

        int currentLength = mInputText.length();

        for (int i = PASSWD_LENGTH - 1; i >= currentLength; i--) {
            // draw rings
            float cx = XSpace / 2 + (XSpace + sideWidth) * i;
            canvas.drawCircle(cx, height / 2, PASSWD_BLACK_DOT_SIZE * mDensity, mPaintBackground);
        }
        for (int i = 0; i < currentLength; i++) {
            // draw dot
            float cx = XSpace / 2 + (XSpace + sideWidth) * i;
            canvas.drawCircle(cx, height / 2, PASSWD_BLACK_DOT_SIZE * mDensity, mPaintForeground);
        }
    }

    protected void drawPasswdText(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 格子之间的间隔为1dp，至少1px
        int sideWidth = (int) (1f * mDensity);
        if (sideWidth == 0) {
            sideWidth = 1;
        }

        int XSpace = (width - sideWidth * 5) / PASSWD_LENGTH;

        int currentLength = mInputText.length();

        for (int i = 0; i < currentLength; i++) {
            if (mInputText.length() == 0) {
                continue;
            }
            // draw text
            float x = XSpace / 2 + (XSpace + sideWidth) * i - BankUtils.pxToDp(mContext, 75f);
            float y = height / 2 + BankUtils.pxToDp(mContext, 75f);
            canvas.drawText(mInputText.substring(i, i + 1), x, y, mPaintText);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initBitmap() {
        lineBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), ResourceUtil.getDrawableId(getContext(), "yp_psw_line"));
        dotBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), ResourceUtil.getDrawableId(getContext(), "yp_psw_dot"));

        //设置图片宽度、高度
        lineBitmap = setImgSize(lineBitmap, 60, 60);
        dotBitmap = setImgSize(dotBitmap, 60, 60);

        dotHeight = dotBitmap.getHeight();

        lineWidth = lineBitmap.getWidth();
        lineHeight = lineBitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 只绘制下划线和圆点，不绘制输入的文字
        drawPasswdDotBackground(canvas);
    }

    /**
     * Scales each axis by its own factor, so the result is newWidth×newHeight whatever the aspect
     * ratio. A 30×20 source gets factors 2 and 3. The filter flag smooths the scaled pixels.
     */
    public Bitmap setImgSize(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算出这次要缩放的比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 产生reSize后的Bitmap对象
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
