/*
 * List adapter for a drop-down of strings: each row is a text view holding KEY[position], and a
 * tap on that text calls the constructor's callback with the row's position. Rows are recycled
 * through a ViewHolder kept in the view's tag, and each tap is bracketed by instrumentation enter
 * and exit calls.
 */
package com.lorvoza.app.payment.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 首页下拉适配器
 */
public class SpinnerAdapter extends BaseAdapter {
    /**
     * 字符串集合
     */
    private String[] KEY;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 点击事件接口
     */
    private OnItemClickCallback monItemClickCallback;

    public SpinnerAdapter(Context context, String[] KEY, OnItemClickCallback iCallback) {
        this.context = context;
        this.KEY = KEY;
        this.monItemClickCallback = iCallback;
    }

    @Override
    public int getCount() {
        // Both branches give KEY.length, as a length is never negative; a null array throws here.
        if (KEY.length > 0) {
            return KEY.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the string; callers look up KEY themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sprinner_adpter, null);
            vh = new ViewHolder();
            vh.text_spinner = (TextView) convertView.findViewById(R.id.text_spinner);
            // The tag keeps the holder so a recycled convertView skips findViewById in the else
            // branch.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.text_spinner.setText(KEY[position]);
        // The listener goes on the text, not the row, and is replaced on each call so a recycled
        // view reports its new position.
        vh.text_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                monItemClickCallback.onClick(v, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * 点击回调接口
     */
    public interface OnItemClickCallback {
        /**
         * 点击事件
         */
        void onClick(View v, int position);
    }

    /**
     * view 管理
     */
    class ViewHolder {
        /**
         * 文本
         */
        TextView text_spinner;
    }
}
