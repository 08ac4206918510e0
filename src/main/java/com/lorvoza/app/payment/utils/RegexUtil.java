/*
 * Checks an 18-character ID number first against a pattern, then against a weighted checksum of
 * its first 17 digits.
 */
package com.lorvoza.app.payment.utils;

/**
 * 格式校验
 */
public class RegexUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 18 位身份证号：地区、出生日期、顺序码格式正确，且校验位正确
     */
    public static boolean isRealIDCard(String idCard) {
        if (idCard == null || !idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected character from ID_CHECK_CODES: remainder 0
        // needs '1' and remainder 2 needs 'X'. toUpperCase lets a lowercase x pass.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
