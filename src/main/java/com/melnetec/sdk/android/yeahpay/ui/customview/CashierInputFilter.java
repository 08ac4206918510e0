/*
 * Limits an amount field to digits and one decimal point. It allows at most two decimals, no
 * leading point, no digit after a lone leading zero, and a value no greater than the filter's
 * maximum. A refused edit returns an empty string or the replaced range unchanged; an accepted
 * insertion returns the typed text.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    /**
     * Each filter's own maximum; the int constructor sets it for that filter alone.
     */
    private int MAX_VALUE = 1000000;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    Pattern amountPattern;

    public CashierInputFilter() {
        // Matches only text made wholly of digits and points; filter applies it to the typed text
        // alone.
        amountPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * 构造函数，初始化参数
     *
     * @param maxValue 金额最大值
     */
    public CashierInputFilter(int maxValue) {
        this.MAX_VALUE = maxValue;
        amountPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = amountPattern.matcher(source); //只允许输入数字和点
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(source)) { // 只允许输入一个点
                return "";
            }
            // 保留小数点位数
            int index = dend - destText.indexOf(POINTER);
            if (index > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }

        } else {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(source) && TextUtils.isEmpty(destText)) { // 首位不可以是小数点
                return "";
            }
            if (ZERO.equals(destText) && !POINTER.equals(sourceText)) { // 首位不可以是0
                return "";
            }

        }

        // 限制最大值
        String result = dest.toString() + source.toString();
        double totalValue;
        try {
            totalValue = Double.parseDouble(result);
        } catch (NumberFormatException e) { // 拼接后不是数字（如两个点），不接受这次输入
            return dest.subSequence(dstart, dend);
        }
        // With the default 1000000, "100000" plus "0" gives 1000000 and passes; one more "0" gives
        // 10000000 and is refused.
        if (totalValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // For plain typing dstart equals dend, so this is just the typed text.
        return dest.subSequence(dstart, dend) + source.toString();
    }
}
