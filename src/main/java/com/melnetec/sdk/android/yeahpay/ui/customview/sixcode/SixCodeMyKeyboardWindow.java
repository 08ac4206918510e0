/*
 * A LinearLayout that inflates a numeric keypad and turns taps into key events sent to one bound
 * EditText. init finds the twelve key views and their twelve overlay images, then attaches one
 * shared touch listener and one shared click listener to every key. The touch listener shows a
 * key's overlay while it is held. The click listener maps the key to a key code, or handles the X
 * key according to mXMode. Clicks do nothing until setInputEditText binds a field, and that call
 * also picks the X key's mode from the field's IME options. setXMode can override the mode later.
 * NBSActionInstrumentation enter and exit calls wrap each click handler.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.sixcode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

/**
 * 数字键盘
 */
public class SixCodeMyKeyboardWindow extends LinearLayout {

    /**
     * 数字键盘 X键 显示字母X
     */
    public static final int X_MODE_CHARACTER = 1;
    /**
     * 数字键盘 X键模式,下一项 X键显示下一项,点击后跳转到下一项
     */
    public static final int X_MODE_NEXT = 2;
    /**
     * 数字键盘 X键模式,完成 X键显示完成,点击后发送完成动作
     */
    public static final int X_MODE_DONE = 3;
    /**
     * 数字键盘 X键模式,空 X键上显示空，点击 无效
     */
    public static final int X_MODE_NONE = 0;

    /**
     * One overlay image per key. The touch listener toggles every one of them except mIVKeyX.
     */
    private ImageView mIVKey1, mIVKey2, mIVKey3, mIVKey4, mIVKey5, mIVKey6,
            mIVKey7, mIVKey8, mIVKey9, mIVKeyX, mIVKey0, mIVKeyD;
    private TextView mKey1, mKey2, mKey3, mKey4, mKey5, mKey6, mKey7, mKey8,
            mKey9, mKey0, mKeyX;
    /**
     * The delete key is an ImageButton rather than a TextView, but it gets the same two listeners
     * as the digit keys.
     */
    private ImageButton mKeyD;
    private Context mContext;
    /**
     * Receives all generated key events. It stays null until setInputEditText gets a non-null
     * field.
     */
    private EditText mInputEditText;
    /**
     * X键的模式
     */
    private int mXMode = X_MODE_DONE;
    /** 包含此键盘的 容器View */
    private View wholeView;

    public SixCodeMyKeyboardWindow(Context context) {
        super(context);
        init(context);
    }

    public SixCodeMyKeyboardWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        // The application context is used for every resource ID lookup here and in the listeners.
        mContext = context.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the inflated keypad children.
        View returnedView = layoutInflater.inflate(ResourceUtil.getLayoutId(context,  "yp_pay_number_keyboard"),
                this, true);
        mKey1 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_1"));
        mKey2 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_2"));
        mKey3 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_3"));
        mKey4 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_4"));
        mKey5 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_5"));
        mKey6 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_6"));
        mKey7 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_7"));
        mKey8 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_8"));
        mKey9 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_9"));
        mKeyX = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_x"));
        mKey0 = (TextView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_0"));
        mKeyD = (ImageButton) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "yp_keyboard_d"));

        mIVKey1 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_1"));
        mIVKey2 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_2"));
        mIVKey3 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_3"));
        mIVKey4 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_4"));
        mIVKey5 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_5"));
        mIVKey6 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_6"));
        mIVKey7 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_7"));
        mIVKey8 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_8"));
        mIVKey9 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_9"));
        mIVKeyX = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_x"));
        mIVKey0 = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_0"));
        mIVKeyD = (ImageView) returnedView.findViewById(ResourceUtil.getViewId(mContext,  "im_keyboard_d"));

        // One listener serves every key and tells them apart by comparing the view ID with IDs
        // looked up by name on each event.
        View.OnTouchListener touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_1")) {
                    // A down event shows the key's overlay and an up event hides it; any other
                    // action leaves it as it is.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey1.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey1.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_2")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey2.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey2.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_3")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey3.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey3.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_4")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey4.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey4.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_5")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey5.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey5.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_6")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey6.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey6.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_7")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey7.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey7.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_8")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey8.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey8.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_9")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey9.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey9.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_0")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKey0.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKey0.setVisibility(View.VISIBLE);
                    }
                } else if (v.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_d")) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mIVKeyD.setVisibility(View.GONE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIVKeyD.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the event to the key's own touch handling, and that
                // handling is what still produces the click below.
                return false;
            }

        };

        // keyboards button listener
        View.OnClickListener virtualKeypadListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // With no bound field the click is dropped, but onClickEventExit is still called
                // so the enter and exit calls stay paired.
                if (mInputEditText == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_x")) {
                    // X_MODE_NONE, or any mode not listed here, falls to default and does nothing.
                    switch (mXMode) {
                        case X_MODE_NEXT:
                            // Walks down the focus candidates, skipping views that are not an
                            // EditText. If the search runs out, focus stays where it was.
                            View nextField = mInputEditText.focusSearch(View.FOCUS_DOWN);
                            while (nextField != null) {
                                if (nextField instanceof EditText) {
                                    break;
                                }
                                nextField = nextField.focusSearch(View.FOCUS_DOWN);
                            }
                            if (null != nextField)
                                nextField.requestFocus();
                            break;
                        case X_MODE_CHARACTER:
                            // Sends a shift press, an X press and a shift release to the field, in
                            // that order.
                            mInputEditText.dispatchKeyEvent(new KeyEvent(
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                            mInputEditText.dispatchKeyEvent(new KeyEvent(
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
                            mInputEditText.dispatchKeyEvent(new KeyEvent(
                                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
                            break;
                        case X_MODE_DONE:
                            // Only a down event is sent. FLAG_EDITOR_ACTION makes a TextView
                            // handle this Enter as its editor action rather than as a new line.
                            KeyEvent eDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_ENTER, 0, 0, 0, 0,
                                    KeyEvent.FLAG_EDITOR_ACTION);
                            mInputEditText.dispatchKeyEvent(eDown);
                            break;
                        default:
                            break;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Each remaining key gets a code here, because the X key has already returned
                // above. The delete key maps to KEYCODE_DEL, which removes the character before
                // the cursor.
                int keycode = KeyEvent.KEYCODE_UNKNOWN;
                if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_1"))
                    keycode = KeyEvent.KEYCODE_1;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_2"))
                    keycode = KeyEvent.KEYCODE_2;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_3"))
                    keycode = KeyEvent.KEYCODE_3;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_4"))
                    keycode = KeyEvent.KEYCODE_4;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_5"))
                    keycode = KeyEvent.KEYCODE_5;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_6"))
                    keycode = KeyEvent.KEYCODE_6;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_7"))
                    keycode = KeyEvent.KEYCODE_7;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_8"))
                    keycode = KeyEvent.KEYCODE_8;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_9"))
                    keycode = KeyEvent.KEYCODE_9;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_0"))
                    keycode = KeyEvent.KEYCODE_0;
                else if (view.getId() == ResourceUtil.getViewId(mContext,  "yp_keyboard_d"))
                    keycode = KeyEvent.KEYCODE_DEL;

                // A down and an up event together make one complete key press, so the field
                // handles it like a hardware key.
                mInputEditText.dispatchKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN, keycode));
                mInputEditText
                        .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                                keycode));
                NBSActionInstrumentation.onClickEventExit();
            }

        };

        // The same two listeners go on all twelve keys. The touch listener has no branch for the X
        // key, so that key never shows a press overlay.
        mKey1.setOnClickListener(virtualKeypadListener);
        mKey2.setOnClickListener(virtualKeypadListener);
        mKey3.setOnClickListener(virtualKeypadListener);
        mKey4.setOnClickListener(virtualKeypadListener);
        mKey5.setOnClickListener(virtualKeypadListener);
        mKey6.setOnClickListener(virtualKeypadListener);
        mKey7.setOnClickListener(virtualKeypadListener);
        mKey8.setOnClickListener(virtualKeypadListener);
        mKey9.setOnClickListener(virtualKeypadListener);
        mKeyX.setOnClickListener(virtualKeypadListener);
        mKey0.setOnClickListener(virtualKeypadListener);
        mKeyD.setOnClickListener(virtualKeypadListener);

        mKey1.setOnTouchListener(touchListener);
        mKey2.setOnTouchListener(touchListener);
        mKey3.setOnTouchListener(touchListener);
        mKey4.setOnTouchListener(touchListener);
        mKey5.setOnTouchListener(touchListener);
        mKey6.setOnTouchListener(touchListener);
        mKey7.setOnTouchListener(touchListener);
        mKey8.setOnTouchListener(touchListener);
        mKey9.setOnTouchListener(touchListener);
        mKeyX.setOnTouchListener(touchListener);
        mKey0.setOnTouchListener(touchListener);
        mKeyD.setOnTouchListener(touchListener);

    }

    /**
     * Hides only this view; the bound field and the X mode stay as they are, so showing it again
     * sends input to the same field.
     */
    public void hideKeyboard() {
        setVisibility(View.GONE);
    }

    /**
     * Each given view gets a click listener that hides the keyboard, and this replaces any click
     * listener it had. An empty call changes nothing, and a null entry throws
     * NullPointerException.
     */
    public void setHideKeyboardView(View... viewGroups) {
        for (int i = 0; i < viewGroups.length; i++) {
            viewGroups[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    hideKeyboard();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * A null field is ignored and the earlier binding kept. A non-empty IME action label replaces
     * the X key text before the switch runs.
     */
    public void setInputEditText(EditText ed) {
        if (ed != null) {
            mInputEditText = ed;
            int imeOptions = mInputEditText.getImeOptions();
            CharSequence label = mInputEditText.getImeActionLabel();
            if (!TextUtils.isEmpty(label))
                mKeyX.setText(label);
            // The switch matches the whole imeOptions value, so only exactly none, next or done
            // set a mode; done with no label, for example, gives X_MODE_DONE and the text 完成. Any
            // other value, including the unspecified default or an action combined with IME flags,
            // returns early and keeps the old mode and background.
            switch (imeOptions) {
                case EditorInfo.IME_ACTION_NONE:
                    mXMode = X_MODE_NONE;
                    if (TextUtils.isEmpty(label))
                        mKeyX.setText("");
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    mXMode = X_MODE_NEXT;
                    if (TextUtils.isEmpty(label))
                        mKeyX.setText("下一项");
                    break;
                case EditorInfo.IME_ACTION_DONE:
                    mXMode = X_MODE_DONE;
                    if (TextUtils.isEmpty(label))
                        mKeyX.setText("完成");
                    break;
                default:
                    return;
            }
            // Reached only for the three matched actions, because the default branch has already
            // returned.
            mKeyX.setBackgroundResource(ResourceUtil.getDrawableId(mContext,  "yp_pay_key_btn_bottom"));
        }
    }

    /**
     * Only stores the reference; the keypad's state and behaviour are unchanged by this call.
     */
    public void setView(View view) {
        wholeView = view;
    }

    /**
     * Sets the X key's label and background to match the mode. An unknown value becomes
     * X_MODE_NONE with the yp_pay_keyitem_bottom background, and the old label is kept;
     * setXMode(7), for example, leaves the text as it was.
     */
    public void setXMode(int xMode) {
        mXMode = xMode;
        mKeyX.setBackgroundResource(ResourceUtil.getDrawableId(mContext,  "yp_pay_key_btn_bottom"));
        switch (mXMode) {
            case X_MODE_CHARACTER:
                mKeyX.setText("字母X");
                break;
            case X_MODE_DONE:
                mKeyX.setText("完成");
                break;
            case X_MODE_NEXT:
                mKeyX.setText("下一项");
                break;
            case X_MODE_NONE:
                mKeyX.setText("");
                mKeyX.setBackgroundResource(ResourceUtil.getDrawableId(mContext,  "yp_pay_key_btn_bottom"));
                break;
            default:
                mXMode = X_MODE_NONE;
                mKeyX.setBackgroundResource(ResourceUtil.getDrawableId(mContext,  "yp_pay_keyitem_bottom"));
                break;
        }
    }

}
