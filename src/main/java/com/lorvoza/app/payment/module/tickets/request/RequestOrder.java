/*
 * A request to place one order: item and goods ids, an int quantity, and the receiver's name,
 * address and phone, added to RequestBase.
 */
package com.lorvoza.app.payment.module.tickets.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 下单请求，也是创建订单时 orders 中的一项
 */
public class RequestOrder extends RequestBase {
    /**
     * itemId and goodsId use the same names as in Tickets and OrderInfo, so values copied from
     * those classes line up without renaming.
     */
    private String itemId;
    private String goodsId;
    /**
     * quantity is a primitive int, so an unset value is 0, not null.
     */
    private int quantity;
    private String receiver;
    private String receiverAddress;
    private String receiverPhone;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
}
