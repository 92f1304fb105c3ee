package cn.solmeza.tanxian.maplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.maplib.R;

/**
 * {@code R.layout.fragment_map_host} 的视图绑定辅助类。
 */
public final class FragmentMapHostBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    /** The provider's map view is added here. */
    public final FrameLayout mapContainer;

    /** Marker fixed at the map centre, for tools that commit the centre point. */
    public final ImageView centerMarker;

    public FragmentMapHostBinding(FrameLayout rootLayout, FrameLayout mapContainer, ImageView centerMarker) {
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
        this.centerMarker = centerMarker;
    }

    public static FragmentMapHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_map_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMapHostBinding bind(View root) {
        int missingId = R.id.map_container;
        FrameLayout mapContainer = ViewBindings.findChildViewById(root, missingId);
        if (mapContainer != null) {
            missingId = R.id.center_marker;
            ImageView centerMarker = ViewBindings.findChildViewById(root, missingId);
            if (centerMarker != null) {
                return new FragmentMapHostBinding((FrameLayout) root, mapContainer, centerMarker);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
