/*
 * Stores values as Gson JSON strings in the "app_data" preferences and reads them back into the
 * class of the given default.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvoza.app.payment.base.AppApplication;

/**
 * 本地存储：对象以 JSON 存入 SharedPreferences，按默认值的类型取回（如 "user" 存登录用户）
 */
public class SpOpe {

    private static final String SP_NAME = "app_data";
    private static final String KEY_UPDATE_DATE = "update_date";
    private static final Gson gson = new Gson();

    private static SharedPreferences getSp() {
        return AppApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取出 key 对应的对象；没有存过时返回 defaultValue
     */
    public static <T> T querySp(String key, T defaultValue) {
        String json = getSp().getString(key, null);
        // A null default gives Gson no class to parse into, so null is returned even when a value
        // is stored.
        if (json == null || defaultValue == null) {
            return defaultValue;
        }
        // The target type is the default's runtime class, so Gson doesn't get the type arguments
        // of a generic default.
        T value = (T) gson.fromJson(json, defaultValue.getClass());
        return value != null ? value : defaultValue;
    }

    public static void saveToSp(String key, Object value) {
        getSp().edit().putString(key, gson.toJson(value)).apply();
    }

    public static void removeFromSp(String key, Object value) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 记录检查更新的日期
     */
    public static void saveUpdateDate() {
        // The date is saved as a quoted JSON string; querySp with a String default removes the
        // quotes again.
        saveToSp(KEY_UPDATE_DATE, TimeUtil.geTimeYearMonthDay());
    }
}
