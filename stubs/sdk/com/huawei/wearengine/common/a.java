package com.huawei.wearengine.common;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Helpers: b(reference, message) checks an argument (throws IllegalArgumentException with the message when null);
 * e(json, tag, key) reads one string value out of a JSON text such as Device.f (reservedness), "" when absent.
 */
public final class a {
    private a() {
    }

    public static void b(Object reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String e(String json, String tag, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            Log.w(tag, "not a JSON object: " + e.getMessage());
            return "";
        }
    }
}
