// Stand-in for the cjt2325 camera library's JCameraListener (captureSuccess = a, recordSuccess = b, as the app calls them).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void a(Bitmap bitmap);

    void b(Bitmap firstFrame, String url);
}
