/*
 * Converts image files to Base64 text and Base64 text to bitmaps, and masks or checks mainland
 * mobile numbers.
 */
package com.lorvoza.app.payment.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与 Base64 转换、手机号处理
 */
public class CommonUtils {

    /**
     * 图片文件转为 Base64 字符串，失败返回 null
     */
    public static String getImageStr(String filePath) {
        // The whole file is read into memory before it is encoded. A missing or unreadable file
        // lands in the catch and returns null.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Base64 字符串（可带 "data:image/jpg;base64," 前缀）转为图片，失败返回 null
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            // Only the text after the first comma is decoded; with no comma, indexOf returns -1
            // and the whole string is decoded. Invalid Base64 throws IllegalArgumentException.
            // Bytes that aren't an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 隐藏手机号中间四位，如 138****1234
     */
    public static String settingPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Longer input still keeps only the first three and the last four characters, so a
        // twelve-character string loses its middle five.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 是否为大陆手机号
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
