/*
 * Wraps an inflated multi-route layout in an object whose final fields hold its required child
 * views, so a screen gets typed references without repeated lookups. Callers go through inflate,
 * which builds the view tree and passes its root to bind, or call bind directly on a tree they
 * already have. bind checks each required id in a fixed order. It either returns a binding holding
 * all of them or reports the first id it could not find and throws. bind never returns a partly
 * filled binding.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

    /**
     * Root of the layout. bind casts the given view to FrameLayout, so the layout's top element
     * must be one.
     */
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

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvWalk;

    @NonNull
    public final TextView tvRide;

    @NonNull
    public final TextView tvDrive;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvSwap;

    @NonNull
    public final TextView tvNavigate;

    /**
     * Only stores the references; all presence checking happens in bind, so constructing directly
     * skips those checks.
     */
    public ActivityHomeMultiRouteBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull FrameLayout mapContainer,
            @NonNull RecyclerView rvRouteSteps,
            @NonNull TextView tvClose,
            @NonNull TextView tvWalk,
            @NonNull TextView tvRide,
            @NonNull TextView tvDrive,
            @NonNull TextView tvStart,
            @NonNull TextView tvEnd,
            @NonNull TextView tvSwap,
            @NonNull TextView tvNavigate
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.mapContainer = mapContainer;
        this.rvRouteSteps = rvRouteSteps;
        this.tvClose = tvClose;
        this.tvWalk = tvWalk;
        this.tvRide = tvRide;
        this.tvDrive = tvDrive;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvSwap = tvSwap;
        this.tvNavigate = tvNavigate;
    }

    /**
     * Required by ViewBinding; returns the same FrameLayout that bind was given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the layout is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater uses parent only for layout params and returns the
        // layout's own root. With true it would return parent instead, which is not the root bind
        // expects.
        View root = inflater.inflate(R.layout.activity_home_multi_route, parent, false);
        // parent.addView is called when this is true, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeMultiRouteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        missing: {
            // This child must be present but is not kept in any field; a layout without it still
            // fails here.
            missingId = R.id.ll_route_titles;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break missing;
            missingId = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, missingId);
            if (titleView == null) break missing;
            missingId = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, missingId);
            if (subtitleView == null) break missing;
            missingId = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (mapContainer == null) break missing;
            missingId = R.id.rv_route_steps;
            RecyclerView rvRouteSteps = ViewBindings.findChildViewById(rootView, missingId);
            if (rvRouteSteps == null) break missing;
            missingId = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, missingId);
            if (tvClose == null) break missing;
            missingId = R.id.tv_walk;
            TextView tvWalk = ViewBindings.findChildViewById(rootView, missingId);
            if (tvWalk == null) break missing;
            missingId = R.id.tv_ride;
            TextView tvRide = ViewBindings.findChildViewById(rootView, missingId);
            if (tvRide == null) break missing;
            missingId = R.id.tv_drive;
            TextView tvDrive = ViewBindings.findChildViewById(rootView, missingId);
            if (tvDrive == null) break missing;
            missingId = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, missingId);
            if (tvStart == null) break missing;
            missingId = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, missingId);
            if (tvEnd == null) break missing;
            missingId = R.id.tv_swap;
            TextView tvSwap = ViewBindings.findChildViewById(rootView, missingId);
            if (tvSwap == null) break missing;
            missingId = R.id.tv_navigate;
            TextView tvNavigate = ViewBindings.findChildViewById(rootView, missingId);
            if (tvNavigate == null) break missing;
            // Reached only when every lookup above succeeded. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new ActivityHomeMultiRouteBinding((FrameLayout) rootView, titleView, subtitleView, mapContainer, rvRouteSteps,
                    tvClose, tvWalk, tvRide, tvDrive, tvStart, tvEnd, tvSwap, tvNavigate);
        }
        // missingId still holds the id assigned just before the failed lookup. For example, if
        // tv_ride is absent it names tv_ride, not the tv_walk checked before it.
        String missingName = rootView.getResources().getResourceName(missingId);
        // The message goes first to ExceptionThrower3.throwWithMessage. The NullPointerException
        // below ends the method if that call returns, so bind never falls through without a
        // result.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
