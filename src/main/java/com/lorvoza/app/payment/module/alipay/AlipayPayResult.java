/*
 * Copies two keys out of the payment result map once, in the constructor.
 */
package com.lorvoza.app.payment.module.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 "9000" 时支付成功，result 为同步返回的信息
 */
public class AlipayPayResult {
    private String resultStatus;
    private String result;

    public AlipayPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, and a missing key also gives
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
