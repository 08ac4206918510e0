/*
 * Shared static settings: request parameter values, page size, app identifiers, utility type codes
 * and order-status labels.
 */
package com.lorvoza.app.payment.config;

public class AppConstants {
    //常数可以在此设置
    public static String AccessToken = "";
    public static final int PAGESIZE = 10;
    public static final String accessToken = "YOUR_ACCESS_TOKEN";
    /**
     * The interceptor adds these two values as URL query parameters, not as headers.
     */
    public static final String ContentType = "application/json";
    public static final String Accept = "*/*";

    /**
     * APPID and appId are separate mutable fields that start equal, so changing one leaves the
     * other unchanged.
     */
    public static String APPID = "YOUR_APP_ID";
    public static final String userId = "YOUR_USER_ID";
    public static String appId = "YOUR_APP_ID";

    /**
     * Compile-time constants, so javac can drop branches guarded by them.
     */
    public static final boolean isDebug = false;
    public static final boolean addParam = false;

    public static final int RoundTransformDip = 6;

    public static final String CELLPHONE = "cellphone";
    public static final String TELEPHONE = "telephone";

    public static final String BURN_TYPE = "gas";
    public static final String WATER_TYPE = "water";
    public static final String ELECT_TYPE = "elec";
    public static final String HEAT_TYPE = "warm";
    public static final String TV_TYPE = "tele";
    public static final String FLOW = "flow";

    //申请中 已完成 已取消 待发货 已发货 已收货 待付款 已支付  已退款 已出票 出票失败 已审核 审核拒绝
    public static final String APPLYING = "申请中";
    public static final String FINISHED = "已完成";
    public static final String CANCELLED = "已取消";
    public static final String APPROVED = "待发货";
    public static final String DELIVERED = "已发货";
    public static final String ARRIVED = "已收货";
    public static final String ISSUE = "出票中";
    public static final String ORDERING = "待付款";
    public static final String PAID = "已支付";
    public static final String REFUNDED = "已退款";
    public static final String OUT_TICKET = "已出票";
    public static final String FAIL = "出票失败";
    public static final String TK_APPROVED = "已审核";
    public static final String REJECT = "审核拒绝";

}
