/*
 * A one-line title bar that inflates a layout found by name at runtime and keeps its back and
 * title views. Callers set the title, the back click listener and whether the back view shows.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class MelneTecTitleViewSingleRow extends RelativeLayout {

    private Context mContext;
    private TextView mLeftBack;
    private TextView mTVTitle;

    public MelneTecTitleViewSingleRow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public MelneTecTitleViewSingleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    /**
     * 初始化界面
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout parameters declared on the layout's root are not
        // applied when it is added to this RelativeLayout.
        View v = inflater.inflate(com.melnetec.sdk.android.yeahpay.util.ResourceUtil.getLayoutId(context, "yp_title_view_single_row"), null);
        addView(v);

        // Ids are resolved by name, so the inflated layout must contain tv_back and tv_title, or
        // later setters will fail on a null view.
        mLeftBack = (TextView) v.findViewById(ResourceUtil.getViewId(mContext, "tv_back"));
        mTVTitle = (TextView) v.findViewById(ResourceUtil.getViewId(mContext, "tv_title"));
    }

    public void setLeftClickListener(OnClickListener l) {
        mLeftBack.setOnClickListener(l);
    }

    /**
     * 设置左边是否显示
     *
     * @param isShow true:显示，false：隐藏
     */
    public void setLeftShow(boolean isShow) {
        // INVISIBLE, unlike GONE, keeps the back view's space in the layout.
        mLeftBack.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        this.invalidate();
    }

    public void setTitle(String title) {
        mTVTitle.setText(title);
        this.invalidate();
    }
}
