/*
 * Gathers the cashier data: the order being paid, the user, and the list of payment options, each
 * in its own bean. payTypes starts as an empty list, but order and user stay null until they are
 * set, so callers must check those two.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收银台
 */
public class CashierBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -7773295999890151701L;
    private OrderBean order;
    public ArrayList<PayTypesBean> payTypes = new ArrayList<PayTypesBean>();
    private UserBean user;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public OrderBean getOrder() {
        return order;
    }

    public ArrayList<PayTypesBean> getPayTypes() {
        return payTypes;
    }

    public UserBean getUser() {
        return user;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setPayTypes(ArrayList<PayTypesBean> payTypes) {
        this.payTypes = payTypes;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

}
