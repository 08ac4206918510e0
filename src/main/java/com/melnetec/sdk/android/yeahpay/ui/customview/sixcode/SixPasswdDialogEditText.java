/*
 * A six-digit password field that keeps the typed characters in its own string instead of in the
 * editable text. Each character the input delivers is appended to mInputText and the visible text
 * is cleared at once, while onDraw paints six rings and fills one for each stored character. The
 * system soft keyboard is held back on focus, so input arrives through key events or setInputText,
 * and delete presses trim the stored string. After each draw the left padding is moved past the
 * filled slots, and a registered listener hears every change to the stored string.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.sixcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.widget.EditText;

import com.melnetec.sdk.android.yeahpay.util.BankUtils;

import java.lang.reflect.Method;

public class SixPasswdDialogEditText extends AppCompatEditText
{
    /**
     * Called after each append, delete or setInputText. It may be null, so every call site checks
     * it first.
     */
    protected OnPasswdInputListener mPasswdListener;

    protected float mDensity;

    protected Paint mPaintForeground;
    protected Paint mPaintBackground;
    protected Paint mPaintText;

    protected float mRadius;
    protected int mSpace;

    /**
     * Number of slots drawn. It is also the cap checked in onTextChanged before appending;
     * setInputText does not check it.
     */
    protected static int PASSWD_LENGTH = 6;
    /**
     * Stroke width of the ring paint in raw pixels, not scaled by density.
     */
    protected static int PASSWD_RING_SIZE = 4;
    /**
     * Dot radius in dp; init multiplies it by density, so at density 3 the radius is 30 px.
     */
    protected static int PASSWD_BLACK_DOT_SIZE = 10;

    protected static int COLOR_BLACK = 0xFF333333;
    protected static int COLOR_GRAY = 0xFFE5E5E5;

    /**
     * Last measured size. Starting the width at 0 makes the first draw with a real width compute
     * mSpace.
     */
    protected int mWidth = 0;
    protected int mHeight;

    /**
     * True while this widget's own setText("") runs, so the callback that call causes is not taken
     * as input.
     */
    protected boolean mIsSelfSet;
    /**
     * Padding recorded in init, used as the base when drawing moves the left padding.
     */
    protected int mInitPaddingLeft;
    protected int mInitPaddingTop;
    protected int mInitPaddingRight;
    protected int mInitPaddingBottom;

    protected String mInputText = "";
    protected boolean mIsAfterShowHint = false;

    public SixPasswdDialogEditText(Context context) {
        this(context, null);
        init(context, null);
    }

    public SixPasswdDialogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Splits the width into six equal columns, draws a ring centred in each, then fills the first
     * currentLength. For example, width 600 gives mSpace 100 and centres at 50, 150, ..., 550.
     */
    protected void drawPasswdDot(Canvas canvas) {
        // getWidth() is 0 before layout, so the size is read on a draw and again whenever it
        // changes.
        if (mWidth != getWidth() || mHeight != getHeight()) {
            mWidth = getWidth();
            mHeight = getHeight();

            mSpace = mWidth / PASSWD_LENGTH;
        }
        int currentLength = mInputText.length();
        for (int i = 0; i < PASSWD_LENGTH; i++) {
            // black
            float cx = mSpace / 2 + mSpace * i;
            canvas.drawCircle(cx, mHeight / 2, mRadius, mPaintBackground);
        }
        for (int i = 0; i < currentLength; i++) {
            // black dot
            float cx = mSpace / 2 + mSpace * i;
            canvas.drawCircle(cx, mHeight / 2, mRadius, mPaintForeground);
        }
        // With all six filled, the left padding equals the width, which pushes the cursor past the
        // content. Otherwise it starts at the next empty column: 2 characters with mSpace 100 add
        // 200 px to the initial left padding.
        if (currentLength == PASSWD_LENGTH) {
            setPadding(mWidth, mInitPaddingTop, mInitPaddingRight, mInitPaddingBottom);
        } else {
            setPadding(mInitPaddingLeft + currentLength * mSpace, mInitPaddingTop, mInitPaddingRight, mInitPaddingBottom);
        }
    }

    public String getInputText() {
        return mInputText;
    }

    /**
     * Must run before any draw, because drawPasswdDot reads the radius, padding and paints set
     * here.
     */
    protected void init(Context contex, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // 通过setInputType来控制软键盘的显示
            setInputType(InputType.TYPE_NULL);
        } else {
            // api11以上通过反射禁止获取焦点时弹出系统软键盘
            try {
                // The method is looked up by reflection, so the class loads even where that method
                // does not exist.
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                //第一个参数传false，就不会出现系统键盘。
                method.invoke(this, false);
            } catch (NoSuchMethodException e) {
                // 旧版本系统上该方法名不同，改用另一个方法名
                try {
                    Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                    method.setAccessible(true);
                    method.invoke(this, false);
                } catch (Exception e2) {
                    // Last fallback, the same input-type approach used below API 11.
                    setInputType(InputType.TYPE_NULL);
                    e2.printStackTrace();
                }
            } catch (Exception e) {
                // Other reflection failures are only logged and setup goes on.
                e.printStackTrace();
            }
        }
        mInputText = "";
        mDensity = this.getResources().getDisplayMetrics().density;
        mRadius = mDensity * PASSWD_BLACK_DOT_SIZE;
        // Taken before drawing starts rewriting the left padding, so these stay the base values.
        mInitPaddingLeft = this.getPaddingLeft();
        mInitPaddingTop = this.getPaddingTop();
        mInitPaddingRight = this.getPaddingRight();
        mInitPaddingBottom = this.getPaddingBottom();

        // 粗线圆圈
        mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBackground.setStyle(Style.STROKE);
        mPaintBackground.setColor(COLOR_BLACK);
        mPaintBackground.setStrokeWidth(PASSWD_RING_SIZE);

        // 实心圆点
        mPaintForeground = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintForeground.setStyle(Style.FILL);
        mPaintForeground.setColor(COLOR_BLACK);

        // 文本
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(COLOR_BLACK);
        // Not used by this class's own drawing. A subclass uses it to draw the digits as text.
        mPaintText.setTextSize(BankUtils.pxToDp(contex, 225f));
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 使用canvas来绘制密码
        drawPasswdDot(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 软键盘删除一个键
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mInputText != null) {
                final int length = mInputText.length();
                if (length > 0) {
                    mInputText = mInputText.substring(0, length - 1);
                    if (mPasswdListener != null) {
                        mPasswdListener.onTextChange();
                    }
                }
            }
        }
        // The event still reaches the superclass, so normal key handling continues.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The field can still be null if this callback runs during the superclass constructor,
        // before field initializers assign it.
        if (mInputText == null) {
            mInputText = "";
        }

        // 输入的内容保存在mInputText中，编辑框本身随即被setText("")清空；
        // mIsSelfSet用于区分由自己的setText("")引起的回调

        if (!mIsSelfSet) {

            // 不是自己set的数据才添加到text里面,自己set的时候，接受onTextChanged回调的text为空
            if (mInputText.length() < PASSWD_LENGTH) {
                // 没有超过长度限制时，把输入的text追加到密码中
                if (!TextUtils.isEmpty(text)) {
                    // The length is checked before appending, and the whole text is added in one
                    // step.
                    mInputText += text;
                }
                if (mPasswdListener != null) {
                    mPasswdListener.onTextChange();
                }
            }
            mIsSelfSet = true;
            setText("");
        } else {
            mIsSelfSet = false;
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true for every id consumes every context-menu text action, not only paste.
        return true;        //屏蔽系统输入法粘帖
    }

    /**
     * 用实际值来填充
     *
     * @param text 密码内容，为null时忽略
     */
    public void setInputText(String text) {
        // Replaces the stored text as given, without a length check, and does not itself call
        // invalidate.
        if (text != null) {
            mInputText = text;
            if (mPasswdListener != null) {
                mPasswdListener.onTextChange();
            }
        }
    }

    public void setOnPasswdInputListener(OnPasswdInputListener listener) {
        mPasswdListener = listener;
    }
}
