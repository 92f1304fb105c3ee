// Stand-in for the cjt2325 camera library's CameraInterface (com.cjt2325.cameralibrary.CameraInterface):
// the singleton and the fields the app reads and writes (short names as in the app's calls). No camera is opened.
package com.cjt2325.cameralibrary;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;

public class CameraInterface {
    private static final CameraInterface INSTANCE = new CameraInterface();

    /** Whether the preview runs. */
    public boolean c;
    /** The selected camera id. */
    public int d;
    /** Switch-camera and flash views. */
    public ImageView o;
    public ImageView p;
    /** Preview angle. */
    public int t;
    public SensorManager z;
    public final SensorEventListener A = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static CameraInterface c() {
        return INSTANCE;
    }
}
