/*
 * Binds the map host fragment layout: the FrameLayout root, the container that receives the
 * provider's map view, and the locate button. inflate always creates the view detached and adds it
 * itself when asked. It then hands the view to bind, which resolves both children and either
 * returns the binding or throws.
 */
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

    /** Locate button; pops when the map centers on the user. */
    public final ImageView locateButton;

    public FragmentMapHostBinding(FrameLayout rootLayout, FrameLayout mapContainer, ImageView locateButton) {
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
        this.locateButton = locateButton;
    }

    public static FragmentMapHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_map_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMapHostBinding bind(View root) {
        // missingId always holds the id just searched. The throw therefore names map_container
        // when that lookup fails, and locate_button when only the second lookup fails.
        int missingId = R.id.map_container;
        FrameLayout mapContainer = ViewBindings.findChildViewById(root, missingId);
        if (mapContainer != null) {
            missingId = R.id.locate_button;
            ImageView locateButton = ViewBindings.findChildViewById(root, missingId);
            if (locateButton != null) {
                // The root cast requires the layout's root to be a FrameLayout.
                return new FragmentMapHostBinding((FrameLayout) root, mapContainer, locateButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
