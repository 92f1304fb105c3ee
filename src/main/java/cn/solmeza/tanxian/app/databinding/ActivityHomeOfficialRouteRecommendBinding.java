/*
 * Holds typed references to every required child of the official route recommendation layout: a
 * coordinator, a map container and map controls, a route sheet with a SmartRefreshLayout-wrapped
 * list, a progress bar, an empty-state text and header and zoom views. inflate creates the view
 * tree and hands its root to bind. bind looks each id up in turn through nested checks and builds
 * the binding only when all fourteen children are found. Any missing child ends in the shared
 * failure path that names it and throws, so bind never returns a binding with a null field.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_home_official_route_recommend} 的视图绑定辅助类。
 */
public final class ActivityHomeOfficialRouteRecommendBinding implements ViewBinding {

    /**
     * Private, unlike the child fields; callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final LinearLayout mapControls;

    @NonNull
    public final ImageView ivRouteOverview;

    @NonNull
    public final ImageView ivStartPoint;

    @NonNull
    public final ConstraintLayout routeSheet;

    /**
     * SmartRefreshLayout comes from an external refresh library, yet bind requires it under
     * R.id.refresh_layout just like the platform views.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRoutes;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZoomIn;

    @NonNull
    public final TextView tvZoomOut;

    /**
     * Assigns fields only. The non-null guarantee comes from bind, which calls this only after
     * every lookup succeeded.
     */
    public ActivityHomeOfficialRouteRecommendBinding(
            @NonNull FrameLayout rootView,
            @NonNull CoordinatorLayout coordinator,
            @NonNull FrameLayout mapContainer,
            @NonNull LinearLayout mapControls,
            @NonNull ImageView ivRouteOverview,
            @NonNull ImageView ivStartPoint,
            @NonNull ConstraintLayout routeSheet,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvRoutes,
            @NonNull ProgressBar progressBar,
            @NonNull TextView tvEmpty,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle,
            @NonNull TextView tvZoomIn,
            @NonNull TextView tvZoomOut
    ) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.mapContainer = mapContainer;
        this.mapControls = mapControls;
        this.ivRouteOverview = ivRouteOverview;
        this.ivStartPoint = ivStartPoint;
        this.routeSheet = routeSheet;
        this.refreshLayout = refreshLayout;
        this.rvRoutes = rvRoutes;
        this.progressBar = progressBar;
        this.tvEmpty = tvEmpty;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvZoomIn = tvZoomIn;
        this.tvZoomOut = tvZoomOut;
    }

    /**
     * Returns the private root, which is the only way a caller reaches the top view of this
     * layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeOfficialRouteRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent: the view is not attached and receives no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeOfficialRouteRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout's own
        // root, which bind needs. With true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_home_official_route_recommend, parent, false);
        // Requires a non-null parent when true. The add happens before bind, so if a child is
        // missing bind still throws, with the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeOfficialRouteRecommendBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each step records the id before its lookup, so when a check fails missingId already
        // names that child. The nesting then unwinds straight to the failure code below.
        missingId = R.id.coordinator;
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, missingId);
        // Every level continues only on a non-null result. A null at any depth skips all remaining
        // braces and reaches the common error path.
        if (coordinator != null) {
            missingId = R.id.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (mapContainer != null) {
                missingId = R.id.map_controls;
                LinearLayout mapControls = ViewBindings.findChildViewById(rootView, missingId);
                if (mapControls != null) {
                    missingId = R.id.iv_route_overview;
                    ImageView ivRouteOverview = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivRouteOverview != null) {
                        missingId = R.id.iv_start_point;
                        ImageView ivStartPoint = ViewBindings.findChildViewById(rootView, missingId);
                        if (ivStartPoint != null) {
                            missingId = R.id.route_sheet;
                            ConstraintLayout routeSheet = ViewBindings.findChildViewById(rootView, missingId);
                            if (routeSheet != null) {
                                missingId = R.id.refresh_layout;
                                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, missingId);
                                if (refreshLayout != null) {
                                    missingId = R.id.rv_routes;
                                    RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, missingId);
                                    if (rvRoutes != null) {
                                        missingId = R.id.progress_bar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, missingId);
                                        if (progressBar != null) {
                                            missingId = R.id.tv_empty;
                                            TextView tvEmpty = ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvEmpty != null) {
                                                missingId = R.id.iv_back;
                                                ImageView ivBack = ViewBindings.findChildViewById(rootView, missingId);
                                                if (ivBack != null) {
                                                    missingId = R.id.tv_title;
                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (tvTitle != null) {
                                                        missingId = R.id.tv_zoom_in;
                                                        TextView tvZoomIn = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (tvZoomIn != null) {
                                                            missingId = R.id.tv_zoom_out;
                                                            TextView tvZoomOut = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvZoomOut != null) {
                                                                // Innermost point, reached only with all fourteen
                                                                // children found. The cast requires the inflated
                                                                // root to be a FrameLayout.
                                                                return new ActivityHomeOfficialRouteRecommendBinding((FrameLayout) rootView, coordinator, mapContainer, mapControls, ivRouteOverview, ivStartPoint, routeSheet, refreshLayout, rvRoutes, progressBar, tvEmpty, ivBack, tvTitle, tvZoomIn, tvZoomOut);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_routes is missing, missingId was set to R.id.rv_routes just before
        // that lookup, so the message carries that resource's full name.
        String missingName = rootView.getResources().getResourceName(missingId);
        // ExceptionThrower3.throwWithMessage receives the message first. Should it return, the
        // NullPointerException still ends the method.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
