/*
 * Renders the general order list as RecyclerView rows, one per order in the list given to the
 * constructor. Each row shows the first goods entry's name, quantity and sale price, plus the
 * order's state as a Chinese label, its creation time, kind name and kind icon. Row clicks go to
 * the listener set through setOnItemClickListener. The divider under a row is hidden only at the
 * last position.
 */
package com.lorvoza.app.payment.module.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.module.order.entity.GoodsDetails;
import com.lorvoza.app.payment.module.order.entity.OrderList;
import com.lorvoza.app.payment.utils.TimeUtil;

import java.util.List;

public class OrderListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderList> dataList;

    public OrderListDataAdapter(List<OrderList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_adapter, parent, false);
        return new RecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        List<GoodsDetails> goodsDetails = dataList.get(position).getGoods();
        // When the goods list is null or empty, nothing is bound to this row, and the row, maybe
        // recycled from another order, is hidden and takes no clicks.
        holder.itemView.setVisibility(goodsDetails != null && goodsDetails.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (goodsDetails != null && goodsDetails.size() > 0) {
            // Only the first goods entry is shown; later entries of the same order are ignored.
            GoodsDetails goodsDetail = dataList.get(position).getGoods().get(0);
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            viewHolder.tvTitle.setText(goodsDetail.getGoodsName());

            //订单状态：订单的订单状态。
            String orderState = dataList.get(position).getState();
            // APPROVED maps to 待发货 here, where the after-sale adapter uses 已审核. REJECT and
            // APPLYING have no branch, so they, like any unmapped code, appear as the raw string,
            // and null clears the label.
            if (orderState != null) {
                if (orderState.equals("PAID")) {
                    orderState = "已支付";
                } else if (orderState.equals("ORDERING")) {
                    orderState = "待付款";
                } else if (orderState.equals("CANCELLED")) {
                    orderState = "已取消";
                } else if (orderState.equals("FINISHED")) {
                    orderState = "已完成";
                } else if (orderState.equals("FAIL")) {
                    orderState = "出票失败";
                } else if (orderState.equals("ISSUE")) {
                    orderState = "出票中";
                } else if (orderState.equals("ARRIVED")) {
                    orderState = "已收货";
                } else if (orderState.equals("APPROVED")) {
                    orderState = "待发货";
                }else if (orderState.equals("DELIVERED")) {
                    orderState = "已发货";
                } else if (orderState.equals("OUT_TICKET")) {
                    orderState = "已出票";
                }else if (orderState.equals("REFUNDED")) {
                    orderState = "已退款";
                }
                viewHolder.tvOrderState.setText(orderState);
            } else {
                viewHolder.tvOrderState.setText("");
            }

            // The logo is shown while the kind icon loads and again if loading fails, so a
            // recycled row shows the logo rather than the previous order's icon until the new one
            // arrives.
            Glide.with(AppApplication.getContext()).load(dataList.get(position).getKindIconUrl()).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(viewHolder.imageView);
            viewHolder.tvOrderTime.setText(TimeUtil.formatLongDate(dataList.get(position).getCreated()));
            viewHolder.tvOrderCount.setText("x" + goodsDetail.getQuantity());
            viewHolder.tvOrderPrice.setText("¥" + goodsDetail.getSalePrice());
            viewHolder.tvKindName.setText("[" + dataList.get(position).getKindName() + "]");

            // A new listener replaces the recycled row's old one and reports the position captured
            // at bind time.
            viewHolder.root.setOnClickListener((View view) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });

            // Both branches set visibility because holders are recycled. With 5 orders only
            // position 4 hides the divider, and a holder that showed position 4 gets its divider
            // back when rebound to position 2.
            if (position == dataList.size() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts every order, including those whose rows are hidden because they have no goods.
        return dataList.size();
    }

    /**
     * Looks up the row's child views once; lineView is the divider toggled per position.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView tvTitle;
        TextView tvOrderState;
        TextView tvOrderTime;
        TextView tvOrderCount;
        TextView tvOrderPrice;
        ImageView imageView;
        TextView tvKindName;
        View lineView;

        RecyclerViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.order_name);
            tvOrderState = (TextView) view.findViewById(R.id.order_state);
            tvOrderTime = (TextView) view.findViewById(R.id.order_time);
            tvOrderCount = (TextView) view.findViewById(R.id.order_count);
            tvOrderPrice = (TextView) view.findViewById(R.id.order_price);
            tvKindName = (TextView) view.findViewById(R.id.kind_name);
            imageView = (ImageView) view.findViewById(R.id.order_img);
            lineView = view.findViewById(R.id.order_line);
            root = view;
        }
    }

}
