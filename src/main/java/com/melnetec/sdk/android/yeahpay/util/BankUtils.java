/*
 * Static helpers for the pay screens: dp and px conversion, amount strings scaled by 100, phone
 * masking, and mapping a bank code to drawable ids or a color name. Each drawable lookup treats 0
 * as not found and falls back to a default drawable. Package name and version come from
 * PackageManager for the app's own package.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BankUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * The regex matches only the space character, so "6222 0200 1234" becomes "622202001234",
     * while tabs and other whitespace stay.
     */
    public static String getTextWithoutSpaces(EditText editText) {
        String txt = editText.getText().toString();
        txt = txt.replaceAll(" ", "");
        return txt;
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding as dpToPx: 28 px at density 2.75 gives 10.18 + 0.5, which becomes
        // 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns 0 for a null or empty code without any lookup. Otherwise it strips a leading vp_ and
     * looks up yp_ plus the lowercase code, so "vp_ICBC" becomes yp_icbc.
     */
    public static int getBankIconId(Context context, String bankCode) {
        if (TextUtils.isEmpty(bankCode)) {
            return 0;
        }
        // 去掉 vp_ 前缀
        if (bankCode.startsWith("vp_")) {
            bankCode = bankCode.substring(3);
        }
        int iconResourceID;
        try {
            iconResourceID = ResourceUtil.getDrawableId(context, "yp_" + bankCode.toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
            iconResourceID = ResourceUtil.getDrawableId(context, "yp_bank_icon");
        }
        // Handles a lookup that returned 0 without throwing, so a missing icon also ends at
        // yp_bank_icon.
        if (iconResourceID == 0) {
            iconResourceID = ResourceUtil.getDrawableId(context, "yp_bank_icon");
        }

        return iconResourceID;
    }

    /**
     * Returns null if the package manager throws NameNotFoundException for the app's own package
     * name.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Divides the numeric string by 100 and prints two decimals, so "12345" gives "123.45" and "5"
     * gives "0.05". Double.parseDouble throws on null or non-numeric input.
     */
    public static String formatAmount(String amountStr) {
        return new DecimalFormat("#0.00").format(Double.parseDouble(amountStr) / 100);
    }

    /**
     * Returns an empty string for input shorter than 11 characters. Longer input keeps only its
     * first 11 characters, so "13812345678" becomes "138****5678".
     */
    public static String maskPhoneNumber(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return "";
        }
        return mobile.subSequence(0, 3) + "****" + mobile.subSequence(7, 11);
    }


    /**
     * Looks up yp_bank_bg_ plus the lowercase code, so "CCB" gives yp_bank_bg_ccb. An empty code,
     * an exception or a 0 result all fall back to yp_bank_bg_d.
     */
    public static int getBankBgId(Context context, String bankCode) {
        int bgResourceID = 0;
        if (!TextUtils.isEmpty(bankCode)) {
            try {
                bgResourceID = getDrawableId(context, "yp_bank_bg_" + bankCode.toLowerCase());
            } catch (Exception e) {
                e.printStackTrace();
                bgResourceID = getDrawableId(context, "yp_bank_bg_d");
            }
        }
        if (bgResourceID == 0) {
            bgResourceID = getDrawableId(context, "yp_bank_bg_d");
        }
        return bgResourceID;
    }

    /**
     * Compares the lowercased argument with bank codes, so "ICBC" gives bandCardBGRed and "ABC"
     * gives bandCardBGGreen. Codes in no group get bandCardBGBule, the same name the second group
     * assigns. A null argument throws at toLowerCase.
     */
    public static String getBankCardBgName(String bankName) {
        String bankCode = bankName.toLowerCase();
        String bgName = "bandCardBGBule";
        if (bankCode.equals("bccb")
                || bankCode.equals("icbc")
                || bankCode.equals("gbd")
                || bankCode.equals("gzbc")
                || bankCode.equals("hxb")
                || bankCode.equals("njbc")
                || bankCode.equals("pab")
                || bankCode.equals("cmb")
                || bankCode.equals("boc")
                || bankCode.equals("cncb")) {
            bgName = "bandCardBGRed";
        } else if (bankCode.equals("bohc")
                || bankCode.equals("hkb")
                || bankCode.equals("ccb")
                || bankCode.equals("bocom")
                || bankCode.equals("spdb")
                || bankCode.equals("srcb")
                || bankCode.equals("sdb")
                || bankCode.equals("cib")) {
            bgName = "bandCardBGBule";
        } else if (bankCode.equals("cmbc")
                || bankCode.equals("abc")
                || bankCode.equals("psbc")) {
            bgName = "bandCardBGGreen";
        } else if (bankCode.equals("ceb")
                || bankCode.equals("jlnx")
                || bankCode.equals("bos")) {
            bgName = "bandCardBGOrange";
        }
        return bgName;
    }

    /**
     * getDrawableId adds the yp_ prefix, so "BOC" looks up yp_boc. The inner zero check handles a
     * missing name; the outer one also handles an empty code or a thrown exception, and every such
     * case falls back to yp_bank_logo_d.
     */
    public static int getBankLogoId(Context context, String bankCode) {
        int logoResourceID = 0;
        if (!TextUtils.isEmpty(bankCode)) {
            try {
                logoResourceID = getDrawableId(context, bankCode.toLowerCase());
                if(logoResourceID == 0){
                    logoResourceID = getDrawableId(context, "yp_bank_logo_d");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (logoResourceID == 0) {
            logoResourceID = getDrawableId(context, "yp_bank_logo_d");
        }

        return logoResourceID;
    }

    /**
     * 获取程序的包名
     *
     * @param context
     */
    public static String getPackageName(Context context) {
        // If getPackageInfo returns null, the same lookup is tried once more before packageName is
        // read.
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            try {
                info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return info.packageName;
    }

    /**
     * 获取程序的版本号
     *
     * @param context
     */
    public static String getVersionName(Context context) {

        // Uses the same single retry as getPackageName before versionName is read.
        PackageInfo info = getPackageInfo(context);

        if (info == null) {
            try {
                info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return info.versionName;
    }

    /**
     * Adds yp_ only when it is missing, so "boc" and "yp_boc" both resolve to yp_boc.
     * getIdentifier returns 0 when the app's package has no drawable with that name.
     */
    public static int getDrawableId(Context context, String drawableName) {
        if (!drawableName.startsWith("yp_")) {
            drawableName = "yp_" + drawableName;
        }
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * Multiplies by 100 in BigDecimal, then intValue drops any fraction, so "12.34" gives 1234 and
     * "0.125" gives 12. A result outside int range keeps only its low 32 bits, and a non-numeric
     * string throws NumberFormatException.
     */
    public static int yuanToFen(String mMoney) {
        return new BigDecimal(mMoney).multiply(new BigDecimal("100")).intValue();
    }

}
