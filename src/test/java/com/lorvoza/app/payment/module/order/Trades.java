package com.lorvoza.app.payment.module.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.manager.DataManager;

import server.OrderRoutes;

/**
 * Test helper for orders: tickets bought through the app's DataManager as the logged-in user, a
 * payment service played by marking a trade paid, and the texts a screen shows.
 */
public final class Trades {

    private Trades() {
    }

    /** Buys one ticket of data.json's spot ("1001"/"2001" is the adult ticket); the new trade's id. */
    public static String buy(String itemId, String goodsId) {
        return DataManager.getInstance().orderBuy(itemId, goodsId, 1, "nick", "phone").blockingFirst().getData().getId();
    }

    /** What only a payment service does: the trade is paid. */
    public static void pay(String tradeId) {
        synchronized (TestSupport.BACKEND) {
            OrderRoutes.Trade t = OrderRoutes.of(TestSupport.BACKEND).trades.get(tradeId);
            t.state = "PAID";
            for (OrderRoutes.Order o : t.orders) {
                o.pay = true;
            }
        }
    }

    /** True when a shown text view under root shows this text. */
    public static boolean shows(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the view under root shows the text. */
    public static boolean showing(View root, String text) {
        return TestSupport.waitUntil(() -> shows(root, text), 5000);
    }
}
