/*
 * RecyclerView adapter for the hot-topics list: each row shows a title and an image loaded by
 * Glide from a fixed host plus the item's image value, with a default picture on failure. A tap on
 * a row goes, with its position, to the listener set through setOnItemClickListener, if any. The
 * data list is held by reference, so callers change it and then notify the adapter.
 */
package com.lorvoza.app.payment.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.module.home.entity.HotsInfo;

import java.util.List;

/**
 * 首页热点适配器
 */

public class HotsDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * 点击事件接口
   */
  OnItemClickListener mOnItemClickListener;
  /**
   * 数据集合
   */
  private List<HotsInfo> dataList;
  /**
   * 上下文
   */
  private Context context;

  /**
   * 热点构造
   */
  public HotsDataAdapter(Context context, List<HotsInfo> dataList) {
    this.context = context;
    this.dataList = dataList;
  }

  /**
   * 创建ViewHolder
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
    // params while the RecyclerView adds it itself.
    View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_hots, parent, false);
    return new RecyclerViewHolder(item);
  }

  /**
   * 绑定数据
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because onCreateViewHolder only creates this holder type.
    RecyclerViewHolder itemHolder = (RecyclerViewHolder) holder;
    itemHolder.tvItemTitle.setText(dataList.get(position).getTitle());
    // The address is a fixed prefix, the item's image value and a fixed suffix; crossFade fades
    // the loaded image in, and a failed load shows the default picture.
    Glide.with(context).load("http://files.app.example/" + dataList.get(position).getImage() + "@!0")
            .crossFade()
            .error(R.mipmap.default_img) //错误图像
            .into(itemHolder.ivImageView);
    // Each bind replaces the row's listener; the field is read at click time, so a listener set
    // after binding still gets the click.
    itemHolder.root.setOnClickListener(v -> {
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(v, position);
      }
    });
  }

  /**
   * 设置点击事件接口
   *
   * @param mOnItemClickListener 接口
   */
  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    // May be null, which turns row clicks into no-ops.
    this.mOnItemClickListener = mOnItemClickListener;
  }

  /**
   * 获取数据数量
   */
  @Override
  public int getItemCount() {
    return dataList.size();
  }

  /**
   * 点击事件接口
   */
  public interface OnItemClickListener {
    /**
     * 条目点击事件
     */
    void onItemClick(View view, int position);
  }

  /**
   * 条目视图类
   */
  private class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * 标题
     */
    TextView tvItemTitle;
    /**
     * 图片
     */
    ImageView ivImageView;
    /**
     * 访问量
     */
    TextView tvItemVisits;
    /**
     * 点赞数
     */
    TextView tvItemLikes;

    /**
     * The whole row view, used as the click target.
     */
    View root;

    /**
     * 条目视图构造
     */
    RecyclerViewHolder(View view) {
      super(view);
      tvItemTitle = (TextView) view.findViewById(R.id.item_hots_title);
      ivImageView = (ImageView) view.findViewById(R.id.item_hots_img);
      tvItemVisits = (TextView) view.findViewById(R.id.item_hots_visits);
      tvItemLikes = (TextView) view.findViewById(R.id.item_hots_link);
      root = view;
    }
  }
}
