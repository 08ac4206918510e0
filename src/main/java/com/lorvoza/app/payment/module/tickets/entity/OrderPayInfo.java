/*
 * Groups the confirmed order lines with the invoice amount and the total price, both kept as
 * strings. It is Serializable, and so is OrderInfo, so the whole list can be passed between
 * screens in an Intent.
 */
package com.lorvoza.app.payment.module.tickets.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单信息
 */
public class OrderPayInfo implements Serializable {
    private List<OrderInfo> orders;
    private String invoiceAmount;
    private String totalPrice;

    public List<OrderInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
