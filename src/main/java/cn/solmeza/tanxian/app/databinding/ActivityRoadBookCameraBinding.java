package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.cjt2325.cameralibrary.JCameraView;

/**
 * {@code R.layout.activity_road_book_camera} 的视图绑定辅助类。
 */
public final class ActivityRoadBookCameraBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final RelativeLayout rootLayout;

    public final JCameraView cameraView;

    /**
     * Both views are stored as given; getRoot returns the RelativeLayout, not cameraView.
     */
    public ActivityRoadBookCameraBinding(
            RelativeLayout rootLayout,
            JCameraView cameraView
    ) {
        this.rootLayout = rootLayout;
        this.cameraView = cameraView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
