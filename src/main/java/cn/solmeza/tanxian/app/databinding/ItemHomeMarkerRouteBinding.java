/*
 * Holds typed references to a route marker item's cover image and its info, time and title texts,
 * so callers can fill them without repeated lookups. inflate creates the view tree detached from
 * any parent, optionally adds it, then passes it to bind. bind checks each required child by ID in
 * a fixed order and builds the holder only when all are found; otherwise it fails with the
 * resource name of the first one missing. getRoot returns the ConstraintLayout root for attaching
 * to a list or container.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_home_marker_route} 的视图绑定辅助类。
 */
public final class ItemHomeMarkerRouteBinding implements ViewBinding {

    /**
     * The root is private, so callers reach it only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRouteCover;

    @NonNull
    public final TextView tvRouteInfo;

    @NonNull
    public final TextView tvRouteTime;

    @NonNull
    public final TextView tvRouteTitle;

    public ItemHomeMarkerRouteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRouteCover,
            @NonNull TextView tvRouteInfo,
            @NonNull TextView tvRouteTime,
            @NonNull TextView tvRouteTitle
    ) {
        this.rootView = rootView;
        this.ivRouteCover = ivRouteCover;
        this.tvRouteInfo = tvRouteInfo;
        this.tvRouteTime = tvRouteTime;
        this.tvRouteTitle = tvRouteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMarkerRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMarkerRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching the view. Attaching happens below, once,
        // only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_marker_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMarkerRouteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.cl_route_content;
        // cl_route_content must be present for bind to succeed. Only its presence is checked; it
        // is not passed to the constructor.
        ConstraintLayout clRouteContent = ViewBindings.findChildViewById(rootView, missingId);
        if (clRouteContent != null) {
            missingId = R.id.iv_route_cover;
            ImageView ivRouteCover = ViewBindings.findChildViewById(rootView, missingId);
            if (ivRouteCover != null) {
                missingId = R.id.tv_route_info;
                TextView tvRouteInfo = ViewBindings.findChildViewById(rootView, missingId);
                if (tvRouteInfo != null) {
                    missingId = R.id.tv_route_time;
                    TextView tvRouteTime = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvRouteTime != null) {
                        missingId = R.id.tv_route_title;
                        TextView tvRouteTitle = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvRouteTitle != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new ItemHomeMarkerRouteBinding((ConstraintLayout) rootView, ivRouteCover, tvRouteInfo, tvRouteTime, tvRouteTitle);
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This runs if throwWithMessage returns, so bind never returns null: callers always get
        // either a binding or an exception.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
