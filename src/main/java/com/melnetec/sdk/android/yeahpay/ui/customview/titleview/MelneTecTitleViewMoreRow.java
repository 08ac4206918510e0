/*
 * A title bar that inflates a layout found by name at runtime and exposes its back, title and
 * content text views through setters. Views are found by id names resolved with ResourceUtil, so
 * the layout must contain tv_back, tv_title and tv_content. setContent hides the content line when
 * the text is null or empty. Clicks on the back view go to whatever listener the caller passes.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.titleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class MelneTecTitleViewMoreRow extends RelativeLayout {

    private Context mContext;
    private TextView mLeftBack;
    private TextView mTVTitle;
    private TextView mTVContent;

    public MelneTecTitleViewMoreRow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public MelneTecTitleViewMoreRow(Context context, AttributeSet attrs) {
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
        // applied when it is added here.
        View v = inflater.inflate(com.melnetec.sdk.android.yeahpay.util.ResourceUtil.getLayoutId(context, "yp_title_view_more_row"), null);
        addView(v);

        mLeftBack = (TextView) v.findViewById(ResourceUtil.getViewId(mContext, "tv_back"));
        mTVTitle = (TextView) v.findViewById(ResourceUtil.getViewId(mContext, "tv_title"));
        mTVContent = (TextView) v.findViewById(ResourceUtil.getViewId(mContext, "tv_content"));
    }

    /**
     * 设置内容文案，为空时隐藏
     *
     * @param content 文案
     */
    public void setContent(String content) {
        // GONE rather than INVISIBLE, so an empty content view takes no space.
        if (!TextUtils.isEmpty(content)) {
            mTVContent.setVisibility(View.VISIBLE);
            mTVContent.setText(content);
        } else {
            mTVContent.setVisibility(View.GONE);
        }
        this.invalidate();
    }

    public void setLeftClickListener(OnClickListener l) {
        mLeftBack.setOnClickListener(l);
    }

    public void setTitle(String title) {
        mTVTitle.setText(title);
        this.invalidate();
    }
}
