// Stand-in for the cjt2325 camera library's LogUtil: the log call the app makes (a(String)).
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    public static void a(String message) {
        Log.i("CJT", message);
    }
}
