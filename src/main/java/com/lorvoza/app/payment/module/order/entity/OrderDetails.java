/*
 * One trade as returned by the order details call: the trade id, its total price as text, and the
 * list of sub-orders under it. Each sub-order carries its own id, goods name, creation time,
 * quantity, paid and refunded flags, and a trade state string. The nested Orders type is used only
 * through the orders list.
 */
package com.lorvoza.app.payment.module.order.entity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetails {
    private String tradeId;
    /**
     * Kept as a String as well, so arithmetic needs parsing first.
     */
    private String totalPrice;
    /**
     * Null until setOrders is called; check it before iterating.
     */
    private List<Orders> orders;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<Orders> getOrders() {
        return orders;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    /**
     * 子订单
     */
    public static class Orders {
        /**
         * Each sub-order has its own id alongside the parent tradeId; RequestRefund sends arrays
         * of ids like this one.
         */
        private String orderId;
        private String goodsName;
        /**
         * A raw long count with no unit given here; any formatting has to decide the unit.
         */
        private long created;
        private int quantity;
        /**
         * Both flags are false on a fresh instance until set, so a missing value reads as unpaid
         * and not refunded.
         */
        private boolean pay;
        private boolean refund;
        /**
         * Free-form state text, separate from the two boolean flags; the class does not keep them
         * consistent.
         */
        private String tradeState;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isPay() {
            return pay;
        }

        public void setPay(boolean pay) {
            this.pay = pay;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setRefund(boolean refund) {
            this.refund = refund;
        }

        public String getTradeState() {
            return tradeState;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }
    }
}
