// Stand-in for the cjt2325 camera library's CameraParamUtil: only the singleton getter the app calls (b()).
package com.cjt2325.cameralibrary.util;

public class CameraParamUtil {
    private static final CameraParamUtil INSTANCE = new CameraParamUtil();

    public static CameraParamUtil b() {
        return INSTANCE;
    }
}
