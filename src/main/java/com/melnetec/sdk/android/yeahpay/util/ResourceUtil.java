/*
 * Looks up resource ids by name at runtime against the host app's package, so SDK resources are
 * found without compile-time R references. Most lookups add the yp_ prefix when it is absent, but
 * getViewId uses the name as given. The two styleable helpers read the app's R$styleable class by
 * reflection and return null or -1 when the class or field is missing.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtil {

    /**
     * The prefix is added only when missing, so "toast_layout" and "yp_toast_layout" both resolve
     * to yp_toast_layout. getIdentifier returns 0 when no such resource exists.
     */
    public static int getLayoutId(Context mContext, String layoutXmlName) {
        if (!layoutXmlName.startsWith("yp_")) {
            layoutXmlName = "yp_" + layoutXmlName;
        }
        return mContext.getResources().getIdentifier(layoutXmlName, "layout", mContext.getPackageName());
    }

    public static int getStringId(Context mContext, String key) {
        if (!key.startsWith("yp_")) {
            key = "yp_" + key;
        }
        return mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
    }

    public static String getString(Context mContext, String key) {
        // A key that resolves to id 0 makes getString throw Resources.NotFoundException instead of
        // returning a value.
        return mContext.getResources().getString(getStringId(mContext, key));
    }

    public static int getDrawableId(Context mContext, String key) {
        if (!key.startsWith("yp_")) {
            key = "yp_" + key;
        }
        return mContext.getResources().getIdentifier(key, "drawable", mContext.getPackageName());
    }

    public static int getStyleId(Context mContext, String key) {
        if (!key.startsWith("yp_")) {
            key = "yp_" + key;
        }
        return mContext.getResources().getIdentifier(key, "style", mContext.getPackageName());
    }

    public static int getViewId(Context mContext, String key) {
        // View ids get no yp_ prefix, so callers pass the exact id name, for example toast_msg.
        return mContext.getResources().getIdentifier(key, "id", mContext.getPackageName());
    }

    public static int getColorId(Context mContext, String key) {
        if (!key.startsWith("yp_")) {
            key = "yp_" + key;
        }
        return mContext.getResources().getIdentifier(key, "color", mContext.getPackageName());
    }

    public static int getAnimId(Context mContext, String key) {
        if (!key.startsWith("yp_")) {
            key = "yp_" + key;
        }
        return mContext.getResources().getIdentifier(key, "anim", mContext.getPackageName());
    }

    //****************获取某个自定义属性Array **********************************************************************************
    public static final int[] getDeclareStyleableArray(Context context, String attributeSet) {
        int[] result = null;
        Class<?> declareStyleableClass = null;
        try {
            // The class name is built from the runtime package name. If R was generated under a
            // different package, Class.forName throws and the catch below returns null.
            declareStyleableClass = Class.forName(context.getPackageName() + ".R$styleable");
            Field[] fields = declareStyleableClass.getFields();
            for (Field field : fields) {
                if (field.getName().equals(attributeSet)) {
                    result = (int[]) field.get(null);
                    break;
                }
            }
        } catch (Exception e) {
            Logger.logDebugError("UPYPResourceUtil", "getResourceDeclareStyleableIntArray-Exception:" + e);
        }
        return result;
    }

    /**
     * Returns the int value of the styleable field whose name equals attrString. Returns -1 when
     * the field is missing or any reflection step fails, a value no real attribute index can take.
     */
    public static final int getStyleableId(Context context, String attrString) {
        Class<?> declareStyleableClass = null;
        try {
            declareStyleableClass = Class.forName(context.getPackageName() + ".R$styleable");
            Field[] fields = declareStyleableClass.getFields();
            for (Field field : fields) {
                if (field.getName().equals(attrString)) {
                    return field.getInt(null);
                }
            }
        } catch (Exception e) {
            Logger.logDebugError("UPYPResourceUtil", "getStyleableId-Exception:" + e);
        }
        return -1;
    }
}
