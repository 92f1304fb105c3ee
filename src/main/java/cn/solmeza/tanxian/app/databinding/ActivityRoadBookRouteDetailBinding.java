/*
 * Gathers the views of the activity_road_book_route_detail layout into one object, so callers
 * reach each child through a typed final field instead of repeated lookups. The two inflate
 * methods build the view tree and pass its root to bind. bind can also be called directly on a
 * root that was inflated elsewhere. bind looks up the required children by id in a fixed order,
 * nesting each step under a null check, and builds the binding only when every lookup returns a
 * view. The first id that finds nothing is turned into its resource name and reported by throwing,
 * so a returned binding never holds a null view.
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

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_route_detail} 的视图绑定辅助类。
 */
public final class ActivityRoadBookRouteDetailBinding implements ViewBinding {

    /**
     * The view that was passed to bind, cast to FrameLayout. getRoot returns it, and every other
     * field was found among its descendants.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the first lookup in bind, from the child with id mapContainer. If it is absent, bind
     * reports that id and tries no other.
     */
    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final LinearLayout fullMapTopBar;

    /**
     * Typed as TextView, and bound from iv_close. bind casts whatever view has that id to
     * TextView, so swapping the widget class in the layout means changing this type as well.
     */
    @NonNull
    public final TextView ivClose;

    /**
     * Bound from full_map_controls. It is looked up after iv_close and before iv_locate_route and
     * map_menu_button, which are both TextViews.
     */
    @NonNull
    public final LinearLayout fullMapControls;

    @NonNull
    public final TextView ivLocateRoute;

    @NonNull
    public final TextView mapMenuButton;

    /**
     * Bound from full_map_actions. ivStartNavigation and ivEndNavigation are looked up right after
     * it, so a missing container is reported before either of them.
     */
    @NonNull
    public final LinearLayout fullMapActions;

    @NonNull
    public final TextView ivStartNavigation;

    @NonNull
    public final TextView ivEndNavigation;

    @NonNull
    public final TextView ivBack;

    /**
     * Bound from preview_bubble. The lookups for iv_preview_close, iv_note_image, tv_note_title
     * and tv_note_detail follow it directly in bind.
     */
    @NonNull
    public final LinearLayout previewBubble;

    /**
     * Unlike ivClose, this is an ImageView, so the view under iv_preview_close must be an
     * ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView ivPreviewClose;

    @NonNull
    public final ImageView ivNoteImage;

    @NonNull
    public final TextView tvNoteTitle;

    @NonNull
    public final TextView tvNoteDetail;

    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * Held as a plain View, so bind accepts any widget with id pull_held. Callers can use only
     * View methods on it unless they cast.
     */
    @NonNull
    public final View pullHeld;

    /**
     * Also a plain View, bound from detail_peek, so any widget class is accepted for it.
     */
    @NonNull
    public final View detailPeek;

    @NonNull
    public final LinearLayout detailPanel;

    @NonNull
    public final LinearLayout detailHeader;

    @NonNull
    public final ImageView ivRiderAvatar;

    @NonNull
    public final TextView tvNickname;

    /**
     * ivLevel and ivLevelIcon are separate lookups of iv_level and iv_level_icon. Both ids must
     * exist, even if one of them is never shown.
     */
    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivLevelIcon;

    /**
     * Typed LinearLayout. bind casts the view with id card_view to LinearLayout, so that view must
     * be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout cardView;

    /**
     * Typed as androidx NestedScrollView. A plain ScrollView under scroll_view makes bind fail
     * with a ClassCastException rather than with the missing-view message, because
     * NestedScrollView does not extend ScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMeta;

    @NonNull
    public final TextView tvRouteSummary;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvEndAddress;

    /**
     * tv_mileage, tv_duration, tv_altitude and tv_rise are looked up one after another in bind. A
     * layout missing several of them is reported by the first missing one in that order.
     */
    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvRise;

    /**
     * Bound from rv_pics as a RecyclerView. The binding holds only the reference and sets neither
     * an adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView rvPics;

    /**
     * A plain View bound from notes_divider, so any widget class is accepted here.
     */
    @NonNull
    public final View notesDivider;

    @NonNull
    public final LinearLayout notesSection;

    /**
     * Bound from rv_notes. Like rvPics, it is handed over with no adapter or layout manager set by
     * the binding.
     */
    @NonNull
    public final RecyclerView rvNotes;

    /**
     * The custom widget looked up last in bind, by id fullscreen_player. Because it is the final
     * check, the binding is built right after it is found.
     */
    @NonNull
    public final cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView fullscreenPlayer;

    /**
     * Stores the given views without checking them. bind is the path that guarantees each argument
     * is non-null and comes from the same root. Arguments follow the field order, so adding a view
     * means adding it at the same position here, in the field list and in bind's final call.
     */
    public ActivityRoadBookRouteDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout mapContainer,
            @NonNull LinearLayout fullMapTopBar,
            @NonNull TextView ivClose,
            @NonNull LinearLayout fullMapControls,
            @NonNull TextView ivLocateRoute,
            @NonNull TextView mapMenuButton,
            @NonNull LinearLayout fullMapActions,
            @NonNull TextView ivStartNavigation,
            @NonNull TextView ivEndNavigation,
            @NonNull TextView ivBack,
            @NonNull LinearLayout previewBubble,
            @NonNull ImageView ivPreviewClose,
            @NonNull ImageView ivNoteImage,
            @NonNull TextView tvNoteTitle,
            @NonNull TextView tvNoteDetail,
            @NonNull LinearLayout bottomPanel,
            @NonNull View pullHeld,
            @NonNull View detailPeek,
            @NonNull LinearLayout detailPanel,
            @NonNull LinearLayout detailHeader,
            @NonNull ImageView ivRiderAvatar,
            @NonNull TextView tvNickname,
            @NonNull ImageView ivLevel,
            @NonNull ImageView ivLevelIcon,
            @NonNull LinearLayout cardView,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView ivCover,
            @NonNull TextView tvTitle,
            @NonNull TextView tvMeta,
            @NonNull TextView tvRouteSummary,
            @NonNull TextView tvStartAddress,
            @NonNull TextView tvEndAddress,
            @NonNull TextView tvMileage,
            @NonNull TextView tvDuration,
            @NonNull TextView tvAltitude,
            @NonNull TextView tvRise,
            @NonNull RecyclerView rvPics,
            @NonNull View notesDivider,
            @NonNull LinearLayout notesSection,
            @NonNull RecyclerView rvNotes,
            @NonNull cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView fullscreenPlayer
    ) {
        // Only assignments happen here. Every field is final, so the references set now stay fixed
        // for the life of the binding.
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.fullMapTopBar = fullMapTopBar;
        this.ivClose = ivClose;
        this.fullMapControls = fullMapControls;
        this.ivLocateRoute = ivLocateRoute;
        this.mapMenuButton = mapMenuButton;
        this.fullMapActions = fullMapActions;
        this.ivStartNavigation = ivStartNavigation;
        this.ivEndNavigation = ivEndNavigation;
        this.ivBack = ivBack;
        this.previewBubble = previewBubble;
        this.ivPreviewClose = ivPreviewClose;
        this.ivNoteImage = ivNoteImage;
        this.tvNoteTitle = tvNoteTitle;
        this.tvNoteDetail = tvNoteDetail;
        this.bottomPanel = bottomPanel;
        this.pullHeld = pullHeld;
        this.detailPeek = detailPeek;
        this.detailPanel = detailPanel;
        this.detailHeader = detailHeader;
        this.ivRiderAvatar = ivRiderAvatar;
        this.tvNickname = tvNickname;
        this.ivLevel = ivLevel;
        this.ivLevelIcon = ivLevelIcon;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvMeta = tvMeta;
        this.tvRouteSummary = tvRouteSummary;
        this.tvStartAddress = tvStartAddress;
        this.tvEndAddress = tvEndAddress;
        this.tvMileage = tvMileage;
        this.tvDuration = tvDuration;
        this.tvAltitude = tvAltitude;
        this.tvRise = tvRise;
        this.rvPics = rvPics;
        this.notesDivider = notesDivider;
        this.notesSection = notesSection;
        this.rvNotes = rvNotes;
        this.fullscreenPlayer = fullscreenPlayer;
    }

    /**
     * Satisfies ViewBinding with the narrower FrameLayout return type, giving back the same object
     * that bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityRoadBookRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because the attach step calls addView on it.
     */
    @NonNull
    public static ActivityRoadBookRouteDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params from the parent while leaving the attach to the explicit addView below. As a
        // result, the inflater returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_road_book_route_detail, parent, false);
        // When true, the root is added to parent along with the layout params computed during
        // inflation. When false, attaching is left to whoever called inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any root inflated from this layout. The root must be a FrameLayout, because the
     * final step casts it, and every required id must resolve beneath it. Returns a fully
     * populated binding or throws; it never returns null.
     */
    @NonNull
    public static ActivityRoadBookRouteDetailBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is updated before each lookup, so when a lookup fails it already holds the
        // failing id and nothing needs to be tracked after the nested checks.
        missingId = R.id.mapContainer;
        // ViewBindings.findChildViewById returns null when no descendant has the id. The result is
        // cast to the declared type, so a view of the wrong class fails here with a
        // ClassCastException instead of producing the missing-view message.
        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, missingId);
        // Each check nests the next lookup, so searching stops at the first absence and ids later
        // in the chain are never looked up.
        if (mapContainer != null) {
            missingId = R.id.full_map_top_bar;
            LinearLayout fullMapTopBar = ViewBindings.findChildViewById(rootView, missingId);
            if (fullMapTopBar != null) {
                missingId = R.id.iv_close;
                TextView ivClose = ViewBindings.findChildViewById(rootView, missingId);
                if (ivClose != null) {
                    missingId = R.id.full_map_controls;
                    LinearLayout fullMapControls = ViewBindings.findChildViewById(rootView, missingId);
                    if (fullMapControls != null) {
                        missingId = R.id.iv_locate_route;
                        TextView ivLocateRoute = ViewBindings.findChildViewById(rootView, missingId);
                        if (ivLocateRoute != null) {
                            missingId = R.id.map_menu_button;
                            TextView mapMenuButton = ViewBindings.findChildViewById(rootView, missingId);
                            if (mapMenuButton != null) {
                                missingId = R.id.full_map_actions;
                                LinearLayout fullMapActions = ViewBindings.findChildViewById(rootView, missingId);
                                if (fullMapActions != null) {
                                    missingId = R.id.iv_start_navigation;
                                    TextView ivStartNavigation = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivStartNavigation != null) {
                                        missingId = R.id.iv_end_navigation;
                                        TextView ivEndNavigation = ViewBindings.findChildViewById(rootView, missingId);
                                        if (ivEndNavigation != null) {
                                            missingId = R.id.iv_back;
                                            TextView ivBack = ViewBindings.findChildViewById(rootView, missingId);
                                            if (ivBack != null) {
                                                missingId = R.id.preview_bubble;
                                                LinearLayout previewBubble = ViewBindings.findChildViewById(rootView, missingId);
                                                if (previewBubble != null) {
                                                    missingId = R.id.iv_preview_close;
                                                    ImageView ivPreviewClose = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (ivPreviewClose != null) {
                                                        missingId = R.id.iv_note_image;
                                                        ImageView ivNoteImage = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (ivNoteImage != null) {
                                                            missingId = R.id.tv_note_title;
                                                            TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvNoteTitle != null) {
                                                                missingId = R.id.tv_note_detail;
                                                                TextView tvNoteDetail = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (tvNoteDetail != null) {
                                                                    missingId = R.id.bottom_panel;
                                                                    LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (bottomPanel != null) {
                                                                        missingId = R.id.pull_held;
                                                                        View pullHeld = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (pullHeld != null) {
                                                                            missingId = R.id.detail_peek;
                                                                            View detailPeek = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (detailPeek != null) {
                                                                                missingId = R.id.detail_panel;
                                                                                LinearLayout detailPanel = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (detailPanel != null) {
                                                                                    missingId = R.id.detail_header;
                                                                                    LinearLayout detailHeader = ViewBindings.findChildViewById(rootView, missingId);
                                                                                    if (detailHeader != null) {
                                                                                        missingId = R.id.iv_rider_avatar;
                                                                                        ImageView ivRiderAvatar = ViewBindings.findChildViewById(rootView, missingId);
                                                                                        if (ivRiderAvatar != null) {
                                                                                            missingId = R.id.tv_nickname;
                                                                                            TextView tvNickname = ViewBindings.findChildViewById(rootView, missingId);
                                                                                            if (tvNickname != null) {
                                                                                                missingId = R.id.iv_level;
                                                                                                ImageView ivLevel = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                if (ivLevel != null) {
                                                                                                    missingId = R.id.iv_level_icon;
                                                                                                    ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                    if (ivLevelIcon != null) {
                                                                                                        missingId = R.id.card_view;
                                                                                                        LinearLayout cardView = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                        if (cardView != null) {
                                                                                                            missingId = R.id.scroll_view;
                                                                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                            if (scrollView != null) {
                                                                                                                missingId = R.id.ll_detail_content;
                                                                                                                LinearLayout llDetailContent = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                if (llDetailContent != null) {
                                                                                                                    missingId = R.id.iv_cover;
                                                                                                                    ImageView ivCover = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                    if (ivCover != null) {
                                                                                                                        missingId = R.id.tv_title;
                                                                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                        if (tvTitle != null) {
                                                                                                                            // Worked case: if tv_meta is absent, every check
                                                                                                                            // through tv_title passes and missingId is set to
                                                                                                                            // tv_meta's id. The lookup then returns null, every
                                                                                                                            // enclosing if falls through, and the error names
                                                                                                                            // tv_meta.
                                                                                                                            missingId = R.id.tv_meta;
                                                                                                                            TextView tvMeta = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                            if (tvMeta != null) {
                                                                                                                                missingId = R.id.tv_route_summary;
                                                                                                                                TextView tvRouteSummary = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                if (tvRouteSummary != null) {
                                                                                                                                    missingId = R.id.tv_start_address;
                                                                                                                                    TextView tvStartAddress = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                    if (tvStartAddress != null) {
                                                                                                                                        missingId = R.id.tv_end_address;
                                                                                                                                        TextView tvEndAddress = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                        if (tvEndAddress != null) {
                                                                                                                                            missingId = R.id.tv_mileage;
                                                                                                                                            TextView tvMileage = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                            if (tvMileage != null) {
                                                                                                                                                missingId = R.id.tv_duration;
                                                                                                                                                TextView tvDuration = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                if (tvDuration != null) {
                                                                                                                                                    missingId = R.id.tv_altitude;
                                                                                                                                                    TextView tvAltitude = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                    if (tvAltitude != null) {
                                                                                                                                                        missingId = R.id.tv_rise;
                                                                                                                                                        TextView tvRise = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                        if (tvRise != null) {
                                                                                                                                                            missingId = R.id.rv_pics;
                                                                                                                                                            RecyclerView rvPics = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                            if (rvPics != null) {
                                                                                                                                                                missingId = R.id.notes_divider;
                                                                                                                                                                View notesDivider = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                if (notesDivider != null) {
                                                                                                                                                                    missingId = R.id.notes_section;
                                                                                                                                                                    LinearLayout notesSection = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                    if (notesSection != null) {
                                                                                                                                                                        missingId = R.id.rv_notes;
                                                                                                                                                                        RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                        if (rvNotes != null) {
                                                                                                                                                                            missingId = R.id.fullscreen_player;
                                                                                                                                                                            // The custom widget type is written fully qualified
                                                                                                                                                                            // because it is not imported. The generic lookup
                                                                                                                                                                            // casts to it like any other type.
                                                                                                                                                                            cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView fullscreenPlayer = ViewBindings.findChildViewById(rootView, missingId);
                                                                                                                                                                            if (fullscreenPlayer != null) {
                                                                                                                                                                                // Reached only when every lookup succeeded. Casting
                                                                                                                                                                                // rootView to FrameLayout throws a
                                                                                                                                                                                // ClassCastException if the layout root is another
                                                                                                                                                                                // ViewGroup. The argument order must match the
                                                                                                                                                                                // constructor exactly, because many neighbouring
                                                                                                                                                                                // parameters share a type and a swap would still
                                                                                                                                                                                // compile.
                                                                                                                                                                                return new ActivityRoadBookRouteDetailBinding((FrameLayout) rootView, mapContainer, fullMapTopBar, ivClose, fullMapControls, ivLocateRoute, mapMenuButton, fullMapActions, ivStartNavigation, ivEndNavigation, ivBack, previewBubble, ivPreviewClose, ivNoteImage, tvNoteTitle, tvNoteDetail, bottomPanel, pullHeld, detailPeek, detailPanel, detailHeader, ivRiderAvatar, tvNickname, ivLevel, ivLevelIcon, cardView, scrollView, ivCover, tvTitle, tvMeta, tvRouteSummary, tvStartAddress, tvEndAddress, tvMileage, tvDuration, tvAltitude, tvRise, rvPics, notesDivider, notesSection, rvNotes, fullscreenPlayer);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id into a name of the form
        // package:id/entry; for the tv_meta case, the name ends in id/tv_meta.
        String missingName = rootView.getResources().getResourceName(missingId);
        // The message goes to ExceptionThrower3.throwWithMessage first. Whatever that call does,
        // bind cannot return normally, because the next line throws if it returns.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ensures the method always ends by throwing, which also tells the compiler no return
        // value is needed on this path.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
