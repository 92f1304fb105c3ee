// Stand-in for the cjt2325 camera library's JCameraView (com.cjt2325.cameralibrary.JCameraView),
// which no registry serves. Members as the app calls them (short names as in the app's calls).
// No camera is driven: the view shows nothing and never reports a capture.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    /** The camera state machine; start(holder, screenProp) is b(..). */
    public final Machine a = new Machine();
    public final Context f;
    public final VideoView g;
    public ImageView i;
    public ImageView j;
    public float o;

    private String saveVideoPath;
    private int features;
    private int mediaQuality;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = context;
        g = new VideoView(context);
        addView(g);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /** Stops the preview (onPause). */
    public void e() {
    }

    /** Sets the state of the capture buttons. */
    public void c(int state) {
    }

    public static class Machine {
        /** Starts the preview on the holder; no camera here. */
        public void b(SurfaceHolder holder, float screenProp) {
        }
    }
}
