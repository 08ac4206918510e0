/*
 * One line of an order being confirmed: item and goods ids, name, sale price as text, an int
 * quantity and the chosen spec names. The class and its nested spec class are both Serializable,
 * so the whole object can travel in an Intent extra or a Bundle.
 */
package com.lorvoza.app.payment.module.tickets.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 确认订单中的一项
 */
public class OrderInfo implements Serializable {
    private String itemId;
    private String goodsId;
    private String goodsName;
    /**
     * The price is kept as text, so any sums need parsing first.
     */
    private String salePrice;
    /**
     * quantity is a primitive int and is 0 when it was never set.
     */
    private int quantity;
    private GoodsSpecNamesBean goodsSpecNames;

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public GoodsSpecNamesBean getGoodsSpecNames() {
        return goodsSpecNames;
    }

    public void setGoodsSpecNames(GoodsSpecNamesBean goodsSpecNames) {
        this.goodsSpecNames = goodsSpecNames;
    }

    /**
     * 门票规格
     */
    public static class GoodsSpecNamesBean implements Serializable {
        /**
         * Gson maps the JSON keys "001" to "004" onto these fields through SerializedName, because
         * those keys cannot be Java names. Any key outside these four is dropped when parsing.
         */
        @SerializedName("001")
        private String _$001;
        @SerializedName("002")
        private String _$002;
        @SerializedName("003")
        private String _$003;
        @SerializedName("004")
        private String _$004;

        /**
         * Each getter returns null for a key the response left out.
         */
        public String get_$001() {
            return _$001;
        }

        public void set_$001(String _$001) {
            this._$001 = _$001;
        }

        public String get_$002() {
            return _$002;
        }

        public void set_$002(String _$002) {
            this._$002 = _$002;
        }

        public String get_$003() {
            return _$003;
        }

        public void set_$003(String _$003) {
            this._$003 = _$003;
        }

        public String get_$004() {
            return _$004;
        }

        public void set_$004(String _$004) {
            this._$004 = _$004;
        }
    }
}
