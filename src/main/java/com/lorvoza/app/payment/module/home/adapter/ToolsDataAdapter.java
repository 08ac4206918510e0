/*
 * RecyclerView adapter for the home tools grid: each row shows a PageClassData's app name and its
 * icon, loaded by Glide from the icon URL with a loading picture both while loading and on
 * failure. Row taps go with their position to the listener set through setOnItemClickListener, if
 * one is set. The list is held by reference and read on each count and bind.
 */
package com.lorvoza.app.payment.module.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.bean.PageClassData;

import java.util.List;

/**
 * 首页列表适配器
 */

public class ToolsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 数据集合
     */
    private List<PageClassData> dataList;
    /**
     * Null until set; while null, row taps do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * 构造
     */
    public ToolsDataAdapter(List<PageClassData> dataList) {
        this.dataList = dataList;
    }

    /**
     * 创建视图
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the list's layout params.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_tools, parent, false);
        return new RecyclerViewHolder(item);
    }

    /**
     * 加载视图
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        RecyclerViewHolder itemHolder = (RecyclerViewHolder) holder;
        itemHolder.tvItem.setText(dataList.get(position).getAppName());    //设置应用名
        // Using the application context ties the load to the application's lifetime rather than an
        // Activity's.
        Glide.with(AppApplication.getContext()) //上下文
                .load(dataList.get(position).getAppIconUrl())   //加载图标地址
                .placeholder(R.mipmap.loading_img) //占位符
                .error(R.mipmap.loading_img)//错误图片
                .into(itemHolder.ivImage);
        // The position is captured at bind time, and each bind sets a fresh listener on the
        // recycled row.
        itemHolder.root.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 设置点击事件
     *
     * @param mOnItemClickListener 接口
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 获取长度
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 列表类
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 文字
         */
        TextView tvItem;
        /**
         * 图片
         */
        ImageView ivImage;
        /**
         * The whole row view, used as the click target.
         */
        View root;

        /**
         * 构造
         */
        RecyclerViewHolder(View view) {
            super(view);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
            ivImage = (ImageView) view.findViewById(R.id.tv_img);
            root = view;
        }
    }
}
