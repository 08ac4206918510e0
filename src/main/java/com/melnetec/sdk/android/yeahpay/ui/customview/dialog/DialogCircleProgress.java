/*
 * Full-width loading dialog that runs the "yp_loading_anim" animation on the "iv_loading_line"
 * image at an even rate. init inflates the layout, loads the animation and starts it on the image.
 * show makes the layout visible and restarts the animation, and dismiss hides the layout and
 * cancels it. The dialog cannot be cancelled, and it consumes the first press of the search key.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class DialogCircleProgress extends Dialog {

    private View mLoading;
    private ImageView mIVLoadingBG;

    private ImageView mIVLoadingLine;

    private Animation mAnimation;
    private Handler mHandler = new Handler();


    public DialogCircleProgress(Context context) {
        super(context);
        init(context);
    }

    public DialogCircleProgress(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @Override
    public void dismiss() {//隐藏时释放
        super.dismiss();
        mLoading.setVisibility(View.GONE);
        showAnimation(mAnimation, false);
    }

    protected void init(Context ctx) {
        mLoading = LayoutInflater.from(ctx).inflate(ResourceUtil.getLayoutId(ctx, "yp_loading_layout"), null);
        this.setContentView(mLoading);
        // Set after setContentView; the width fills the screen while the height follows the
        // content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mIVLoadingBG = (ImageView) findViewById(ResourceUtil.getViewId(ctx, "iv_loading_bg"));

        mIVLoadingLine = (ImageView) findViewById(ResourceUtil.getViewId(ctx, "iv_loading_line"));

        mAnimation = AnimationUtils.loadAnimation(ctx, ResourceUtil.getAnimId(ctx, "yp_loading_anim"));
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the animation at one rate instead of easing at its start and
        // end.
        mAnimation.setInterpolator(lin);
        mIVLoadingLine.startAnimation(mAnimation);

        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the first search press (repeat count 0) is consumed. Every other key goes
                // on to normal handling, where back cannot close the dialog because cancelable is
                // false.
                if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();

        mLoading.setVisibility(View.VISIBLE);
        showAnimation(mAnimation, true);
    }

    /**
     * A null animation is ignored; open true starts it, and false cancels it.
     */
    protected void showAnimation(Animation animation, boolean open) {

        if (null == animation) {
            return;
        }
        if (open) {
            if (null != animation) {
                animation.start();
            }
        } else {
            animation.cancel();
        }

    }
}
