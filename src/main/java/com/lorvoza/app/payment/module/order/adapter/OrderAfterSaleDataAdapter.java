/*
 * Renders after-sale orders as RecyclerView rows, one row per order in the list given to the
 * constructor. onCreateViewHolder inflates the row layout and wraps it in RecyclerViewHolder,
 * which looks up the child views once. onBindViewHolder fills them from the order and its first
 * goods entry, and turns the state code into a Chinese label. Row clicks go to the listener set
 * through setOnItemClickListener; that listener is read at click time, so it can be set before or
 * after rows are bound.
 */
package com.lorvoza.app.payment.module.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.module.order.entity.GoodsDetails;
import com.lorvoza.app.payment.module.order.entity.OrderList;
import com.lorvoza.app.payment.utils.TimeUtil;

import java.util.List;

public class OrderAfterSaleDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so changes the caller makes appear only after the
     * caller notifies the adapter.
     */
    private List<OrderList> dataList;

    public OrderAfterSaleDataAdapter(List<OrderList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_after_sale_adapter, parent, false);
        return new RecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        List<GoodsDetails> goodsDetails = dataList.get(position).getGoods();
        // When the goods list is null or empty, nothing is bound to this row, and the row, maybe
        // recycled from another order, is hidden and takes no clicks.
        holder.itemView.setVisibility(goodsDetails != null && goodsDetails.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (goodsDetails != null && goodsDetails.size() > 0) {
            // Only the first goods entry supplies the title and quantity; later entries of the
            // same order are not shown.
            GoodsDetails goodsDetail = dataList.get(position).getGoods().get(0);

            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            viewHolder.tvOrderId.setText(dataList.get(position).getTradeId());
            viewHolder.tvTitle.setText(goodsDetail.getGoodsName());

            //订单状态：订单的订单状态。
            String orderState = dataList.get(position).getState();
            // Known codes become a fixed Chinese label, e.g. "PAID" shows 已支付. A code with no
            // branch, such as "NEW", falls through and is shown as the raw string. A null state
            // clears the text so a recycled row keeps no old label.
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
                } else if (orderState.equals("DELIVERED")) {
                    orderState = "已发货";
                } else if (orderState.equals("OUT_TICKET")) {
                    orderState = "已出票";
                } else if (orderState.equals("REJECT")) {
                    orderState = "审核拒绝";
                } else if (orderState.equals("APPLYING")) {
                    orderState = "申请中";
                } else if(orderState.equals("APPROVED")) {
                    orderState = "已审核";
                } else if (orderState.equals("REFUNDED")) {
                    orderState = "已退款";
                }
                viewHolder.tvOrderState.setText(orderState);
            } else {
                viewHolder.tvOrderState.setText("");
            }
            //申请时间
            viewHolder.tvOrderTime.setText("申请时间：" + TimeUtil.formatLongDate(dataList.get(position).getCreated()));
            // The quantity comes from the first goods entry, e.g. 3 shows as 数量：3, while the
            // refund amount on the next line comes from the order and has 元 appended.
            viewHolder.tvOrderCount.setText("数量：" +goodsDetail.getQuantity());
            viewHolder.tvOrderPrice.setText("退款金额：" + dataList.get(position).getRefundAmount() + "元");

            // A new listener replaces the one a recycled row carried, and it reports the position
            // captured when the row was bound.
            viewHolder.root.setOnClickListener((View view) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and row clicks do nothing until then.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Orders without goods still count here, and their INVISIBLE rows still take up layout
        // space.
        return dataList.size();
    }

    /**
     * Caches the row's child views when it is inflated; root is the whole row and receives the
     * click listener.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView tvTitle;
        TextView tvOrderId;
        TextView tvOrderState;
        TextView tvOrderTime;
        TextView tvOrderRemark;
        TextView tvOrderCount;
        TextView tvOrderPrice;
        ImageView imageView;

        RecyclerViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.order_name);
            tvOrderId = (TextView) view.findViewById(R.id.order_id);
            tvOrderState = (TextView) view.findViewById(R.id.order_state);
            tvOrderTime = (TextView) view.findViewById(R.id.order_time);
            tvOrderPrice = (TextView) view.findViewById(R.id.order_price);
            tvOrderCount = (TextView) view.findViewById(R.id.order_count);
            tvOrderRemark = (TextView) view.findViewById(R.id.order_remark);
            imageView = (ImageView) view.findViewById(R.id.order_img);
            root = view;
        }
    }

}
