/*
 * Inflates the internal navigation layout and holds its FrameLayout root and the AMapNaviView
 * found inside it. Unlike the other bindings here, it has a public constructor and no bind method,
 * and inflate never takes a parent.
 */
package cn.solmeza.tanxian.maplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.maplib.R;

import com.amap.api.navi.AMapNaviView;

/**
 * {@code R.layout.activity_amap_internal_navigation} 的视图绑定辅助类。
 */
public final class ActivityAmapInternalNavigationBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AMapNaviView naviView;

    public ActivityAmapInternalNavigationBinding(FrameLayout rootLayout, AMapNaviView naviView) {
        this.rootLayout = rootLayout;
        this.naviView = naviView;
    }

    public static ActivityAmapInternalNavigationBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams; whoever adds
        // the root supplies them.
        View root = inflater.inflate(R.layout.activity_amap_internal_navigation, null, false);
        AMapNaviView naviView = ViewBindings.findChildViewById(root, R.id.navi_view);
        if (naviView == null) {
            // Stops with a NullPointerException naming the missing id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.navi_view));
        }
        return new ActivityAmapInternalNavigationBinding((FrameLayout) root, naviView);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
