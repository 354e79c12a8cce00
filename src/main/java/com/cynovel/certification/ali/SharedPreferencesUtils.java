/*
 * Stores and reads single values in the private preferences file "certification". It picks the
 * typed put or get by the runtime type of the value or of the default.
 */
package com.cynovel.certification.ali;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，类型由默认值或存入的值决定（String、Boolean、Integer、Long、Float）
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "certification";
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, null included, is stored as its String.valueOf text: a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background, so a getParam right
        // after already sees the value.
        editor.apply();
    }

    public Object getParam(String key, Object defaultObject) {
        // The default must have the stored type. A key saved as Integer and read with a Long
        // default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // String, null and all other defaults fall through to getString. A non-String default is
        // turned into its text first.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
