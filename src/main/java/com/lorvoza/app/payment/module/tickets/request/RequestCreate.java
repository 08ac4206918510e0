/*
 * A request to create an order or pay for one. It carries the pay type, the receiver's name,
 * address and phone, the orders as a single JSON string, and a tradeId.
 */
package com.lorvoza.app.payment.module.tickets.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 创建订单、订单支付请求：orders 为 JSON 文本
 */
public class RequestCreate extends RequestBase {
    private String payType;
    private String receiver;
    private String receiverAddress;
    private String receiverPhone;
    /**
     * orders is a String, not a list, so the order lines must be serialized to JSON before
     * setOrders is called. Each entry matches the fields of RequestOrder.
     */
    private String orders;
    /**
     * tradeId stays null unless it is set. PayInfo carries a field with the same name.
     */
    private String tradeId;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
