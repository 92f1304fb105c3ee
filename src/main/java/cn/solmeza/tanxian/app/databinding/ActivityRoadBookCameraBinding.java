/*
 * Binds a RelativeLayout-rooted layout whose only required child is a JCameraView. inflate builds
 * the views without a parent, checks for the camera view, and then either wraps the root and the
 * child or reports the missing id by its resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cjt2325.cameralibrary.JCameraView;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_camera} 的视图绑定辅助类。
 */
public final class ActivityRoadBookCameraBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final RelativeLayout rootLayout;

    public final JCameraView cameraView;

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

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static ActivityRoadBookCameraBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params until the caller adds it to a
        // container.
        View root = inflater.inflate(R.layout.activity_road_book_camera, null, false);
        JCameraView cameraView = ViewBindings.findChildViewById(root, R.id.camera_view);
        if (cameraView != null) {
            // The root is cast to RelativeLayout only after the child is found.
            return new ActivityRoadBookCameraBinding((RelativeLayout) root, cameraView);
        }
        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(R.id.camera_view));
        return null;
    }
}
