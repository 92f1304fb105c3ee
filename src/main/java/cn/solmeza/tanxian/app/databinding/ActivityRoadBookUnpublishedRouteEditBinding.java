/*
 * Binds the activity_road_book_unpublished_route_edit layout, whose root is a FrameLayout. bind
 * checks seventeen required children in a fixed order and passes fourteen of them, with the root,
 * to the constructor's final fields. It fails with the resource name of the first absent ID. Three
 * required children, ll_edit_content, flRoadBookEditMapFragmentContainer and ll_edit_actions, must
 * exist but are not stored. After the binding is built, bind fills fifteen further non-final
 * fields with lookups it never checks, so those fields can be null and callers must test them
 * before use.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_unpublished_route_edit} 的视图绑定辅助类。
 */
public final class ActivityRoadBookUnpublishedRouteEditBinding implements ViewBinding {

    /**
     * The layout root, cast from the view bind receives; getRoot returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * First child bind requires, so a layout without it is reported as missing nsv_content before
     * any other child is checked.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final SecondaryHeaderView headerView;

    /**
     * Required and stored. flRoadBookEditMapFragmentContainer, looked up right after it in bind,
     * is required too but kept in no field, so code that needs that container must find it itself.
     */
    @NonNull
    public final FrameLayout flMapContainer;

    @NonNull
    public final TextView tvEmptyTrack;

    @NonNull
    public final LinearLayout llEditTools;

    /**
     * ivEnterEdit, ivExitEdit, ivEditContent, ivExport, ivClose and ivBackToTop are all typed
     * TextView. The assignment in bind throws ClassCastException if the layout puts a view of
     * another type under one of those IDs.
     */
    @NonNull
    public final TextView ivEnterEdit;

    @NonNull
    public final TextView ivExitEdit;

    @NonNull
    public final TextView ivEditContent;

    @NonNull
    public final TextView ivExport;

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final RecyclerView rvImprints;

    @NonNull
    public final TextView ivBackToTop;

    /**
     * Typed with the app's own RoadBookImprintPlayerView widget, written fully qualified. It is
     * the last required lookup in bind, so its absence is reported only after every other required
     * child was found.
     */
    @NonNull
    public final cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView imprintPlayerView;

    /** Set by bind() from {@code R.id.title_text}. */
    public TextView titleText;

    /** Set by bind() from {@code R.id.summary_text}. */
    public TextView summaryText;

    /** Set by bind() from {@code R.id.motion_info_layout}. */
    public LinearLayout motionInfoLayout;

    /** Set by bind() from {@code R.id.motion_info_text}. */
    public TextView motionInfoText;

    /** Set by bind() from {@code R.id.motion_type_icon}. */
    public ImageView motionTypeIcon;

    /** Set by bind() from {@code R.id.start_address_layout}. */
    public LinearLayout startAddressLayout;

    /** Set by bind() from {@code R.id.end_address_layout}. */
    public LinearLayout endAddressLayout;

    /** Set by bind() from {@code R.id.start_address_text}. */
    public TextView startAddressText;

    /** Set by bind() from {@code R.id.end_address_text}. */
    public TextView endAddressText;

    /** Set by bind() from {@code R.id.duration_text}. */
    public TextView durationText;

    /** Set by bind() from {@code R.id.mileage_text}. */
    public TextView mileageText;

    /** Set by bind() from {@code R.id.highest_altitude_text}. */
    public TextView highestAltitudeText;

    /** Set by bind() from {@code R.id.rise_text}. */
    public TextView riseText;

    /** Set by bind() from {@code R.id.imprint_list_layout}. */
    public LinearLayout imprintListLayout;

    /** Set by bind() from {@code R.id.empty_imprint_text}. */
    public TextView emptyImprintText;

    /**
     * Takes only the required views. The fifteen optional fields are left null here and assigned
     * by bind afterwards, so a binding made by calling this constructor directly has them all
     * null.
     */
    public ActivityRoadBookUnpublishedRouteEditBinding(
            @NonNull FrameLayout rootView,
            @NonNull NestedScrollView nsvContent,
            @NonNull SecondaryHeaderView headerView,
            @NonNull FrameLayout flMapContainer,
            @NonNull TextView tvEmptyTrack,
            @NonNull LinearLayout llEditTools,
            @NonNull TextView ivEnterEdit,
            @NonNull TextView ivExitEdit,
            @NonNull TextView ivEditContent,
            @NonNull TextView ivExport,
            @NonNull TextView ivClose,
            @NonNull ImageView ivLevelIcon,
            @NonNull RecyclerView rvImprints,
            @NonNull TextView ivBackToTop,
            @NonNull cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView imprintPlayerView
    ) {
        this.rootView = rootView;
        this.nsvContent = nsvContent;
        this.headerView = headerView;
        this.flMapContainer = flMapContainer;
        this.tvEmptyTrack = tvEmptyTrack;
        this.llEditTools = llEditTools;
        this.ivEnterEdit = ivEnterEdit;
        this.ivExitEdit = ivExitEdit;
        this.ivEditContent = ivEditContent;
        this.ivExport = ivExport;
        this.ivClose = ivClose;
        this.ivLevelIcon = ivLevelIcon;
        this.rvImprints = rvImprints;
        this.ivBackToTop = ivBackToTop;
        this.imprintPlayerView = imprintPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityRoadBookUnpublishedRouteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoadBookUnpublishedRouteEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false and attaches by hand, so bind receives the layout's
        // own root rather than the parent. parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_road_book_unpublished_route_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoadBookUnpublishedRouteEditBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each step stores the next ID in missingId before its lookup, so when a check fails, the
        // nesting unwinds to the end with that ID still set. For example, if header_view is
        // absent, missingId is R.id.header_view and no later child is looked up.
        missingId = R.id.nsv_content;
        NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, missingId);
        if (nsvContent != null) {
            // ll_edit_content is required, yet its view is not passed to the constructor; the
            // check only ensures that the layout contains it.
            missingId = R.id.ll_edit_content;
            LinearLayout llEditContent = ViewBindings.findChildViewById(rootView, missingId);
            if (llEditContent != null) {
                missingId = R.id.header_view;
                SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, missingId);
                if (headerView != null) {
                    missingId = R.id.fl_map_container;
                    FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, missingId);
                    if (flMapContainer != null) {
                        // A required container that is checked here but not stored in any field.
                        missingId = R.id.flRoadBookEditMapFragmentContainer;
                        FrameLayout flRoadBookEditMapFragmentContainer = ViewBindings.findChildViewById(rootView, missingId);
                        if (flRoadBookEditMapFragmentContainer != null) {
                            missingId = R.id.tv_empty_track;
                            TextView tvEmptyTrack = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvEmptyTrack != null) {
                                missingId = R.id.ll_edit_tools;
                                LinearLayout llEditTools = ViewBindings.findChildViewById(rootView, missingId);
                                if (llEditTools != null) {
                                    missingId = R.id.iv_enter_edit;
                                    TextView ivEnterEdit = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivEnterEdit != null) {
                                        missingId = R.id.iv_exit_edit;
                                        TextView ivExitEdit = ViewBindings.findChildViewById(rootView, missingId);
                                        if (ivExitEdit != null) {
                                            // ll_edit_actions is another check that only requires
                                            // the view to exist. iv_edit_content, iv_export and
                                            // iv_close are looked up after it, so if
                                            // ll_edit_actions is missing, the error never shows
                                            // whether those exist.
                                            missingId = R.id.ll_edit_actions;
                                            LinearLayout llEditActions = ViewBindings.findChildViewById(rootView, missingId);
                                            if (llEditActions != null) {
                                                missingId = R.id.iv_edit_content;
                                                TextView ivEditContent = ViewBindings.findChildViewById(rootView, missingId);
                                                if (ivEditContent != null) {
                                                    missingId = R.id.iv_export;
                                                    TextView ivExport = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (ivExport != null) {
                                                        missingId = R.id.iv_close;
                                                        TextView ivClose = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (ivClose != null) {
                                                            missingId = R.id.iv_level_icon;
                                                            ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (ivLevelIcon != null) {
                                                                missingId = R.id.rv_imprints;
                                                                RecyclerView rvImprints = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (rvImprints != null) {
                                                                    missingId = R.id.iv_back_to_top;
                                                                    TextView ivBackToTop = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (ivBackToTop != null) {
                                                                        missingId = R.id.imprint_player_view;
                                                                        cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView imprintPlayerView = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (imprintPlayerView != null) {
                                                                            // Built only once all seventeen required lookups
                                                                            // succeed; the cast to FrameLayout throws
                                                                            // ClassCastException if the given root is of another
                                                                            // type.
                                                                            ActivityRoadBookUnpublishedRouteEditBinding binding = new ActivityRoadBookUnpublishedRouteEditBinding((FrameLayout) rootView, nsvContent, headerView, flMapContainer, tvEmptyTrack, llEditTools, ivEnterEdit, ivExitEdit, ivEditContent, ivExport, ivClose, ivLevelIcon, rvImprints, ivBackToTop, imprintPlayerView);
                                                                            // These lookups run after construction and are not
                                                                            // null-checked. A layout lacking any of these IDs
                                                                            // still binds and leaves that field null, and these
                                                                            // lookups never change missingId.
                                                                            binding.titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                                            binding.summaryText = ViewBindings.findChildViewById(rootView, R.id.summary_text);
                                                                            binding.motionInfoLayout = ViewBindings.findChildViewById(rootView, R.id.motion_info_layout);
                                                                            binding.motionInfoText = ViewBindings.findChildViewById(rootView, R.id.motion_info_text);
                                                                            binding.motionTypeIcon = ViewBindings.findChildViewById(rootView, R.id.motion_type_icon);
                                                                            binding.startAddressLayout = ViewBindings.findChildViewById(rootView, R.id.start_address_layout);
                                                                            binding.endAddressLayout = ViewBindings.findChildViewById(rootView, R.id.end_address_layout);
                                                                            binding.startAddressText = ViewBindings.findChildViewById(rootView, R.id.start_address_text);
                                                                            binding.endAddressText = ViewBindings.findChildViewById(rootView, R.id.end_address_text);
                                                                            binding.durationText = ViewBindings.findChildViewById(rootView, R.id.duration_text);
                                                                            binding.mileageText = ViewBindings.findChildViewById(rootView, R.id.mileage_text);
                                                                            binding.highestAltitudeText = ViewBindings.findChildViewById(rootView, R.id.highest_altitude_text);
                                                                            binding.riseText = ViewBindings.findChildViewById(rootView, R.id.rise_text);
                                                                            binding.imprintListLayout = ViewBindings.findChildViewById(rootView, R.id.imprint_list_layout);
                                                                            binding.emptyImprintText = ViewBindings.findChildViewById(rootView, R.id.empty_imprint_text);
                                                                            return binding;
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
                }
            }
        }
        // Reached from any failed required check; getResourceName converts missingId into the full
        // package:type/entry name used in the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Thrown if throwWithMessage returns normally, so a failed bind never yields a partial
        // binding or null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
