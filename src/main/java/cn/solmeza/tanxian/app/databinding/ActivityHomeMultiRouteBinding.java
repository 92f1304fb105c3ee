package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_home_multi_route} 的视图绑定辅助类。
 */
public final class ActivityHomeMultiRouteBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final RecyclerView rvRouteSteps;

    public ActivityHomeMultiRouteBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull FrameLayout mapContainer,
            @NonNull RecyclerView rvRouteSteps
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.mapContainer = mapContainer;
        this.rvRouteSteps = rvRouteSteps;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_home_multi_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missingId = R.id.ll_route_titles;
        LinearLayout llRouteTitles = ViewBindings.findChildViewById(rootView, missingId);
        if (llRouteTitles != null) {
            missingId = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, missingId);
            if (titleView != null) {
                missingId = R.id.subtitle_view;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, missingId);
                if (subtitleView != null) {
                    missingId = R.id.map_container;
                    FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
                    if (mapContainer != null) {
                        missingId = R.id.rv_route_steps;
                        RecyclerView rvRouteSteps = ViewBindings.findChildViewById(rootView, missingId);
                        if (rvRouteSteps != null) {
                            return new ActivityHomeMultiRouteBinding((FrameLayout) rootView, titleView, subtitleView, mapContainer, rvRouteSteps);
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
