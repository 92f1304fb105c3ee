/*
 * Gathers the views of the activity_road_book_route_note_detail layout into typed final fields, so
 * callers use the ViewPager2, text views, avatar image and map container directly. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child in a fixed order
 * and constructs the binding only when every lookup returns a view. The first absent id is turned
 * into its resource name for the thrown error, so a returned binding never holds null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_road_book_route_note_detail} 的视图绑定辅助类。
 */
public final class ActivityRoadBookRouteNoteDetailBinding implements ViewBinding {

    /**
     * The FrameLayout given to bind and returned by getRoot. bind casts the root, so a layout
     * whose root is another type fails at that cast.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound first, from pager, as an androidx ViewPager2. The binding sets no adapter or
     * orientation on it.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView coordinatesText;

    @NonNull
    public final TextView altitudeText;

    @NonNull
    public final TextView distanceText;

    /**
     * Bound last, from id map, as a FrameLayout. Its lookup is the final check before the binding
     * is built.
     */
    @NonNull
    public final FrameLayout map;

    /**
     * Stores the references without checking them. Parameter order matches the final call in bind,
     * where several TextViews sit side by side, so any reordering here must be mirrored there.
     * Otherwise texts land in the wrong fields with no compile error.
     */
    public ActivityRoadBookRouteNoteDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull TextView closeBtn,
            @NonNull TextView indexText,
            @NonNull LinearLayout bottomPanel,
            @NonNull ImageView avatarImage,
            @NonNull TextView nicknameText,
            @NonNull TextView summaryText,
            @NonNull TextView timeText,
            @NonNull TextView cityText,
            @NonNull TextView coordinatesText,
            @NonNull TextView altitudeText,
            @NonNull TextView distanceText,
            @NonNull FrameLayout map
    ) {
        this.rootView = rootView;
        this.pager = pager;
        this.closeBtn = closeBtn;
        this.indexText = indexText;
        this.bottomPanel = bottomPanel;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.cityText = cityText;
        this.coordinatesText = coordinatesText;
        this.altitudeText = altitudeText;
        this.distanceText = distanceText;
        this.map = map;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoadBookRouteNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     * The inflater is always told not to attach, so attaching happens here explicitly.
     */
    @NonNull
    public static ActivityRoadBookRouteNoteDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplying parent still lets the inflater derive the root's layout params from it, even
        // though the root is not attached yet.
        View root = inflater.inflate(R.layout.activity_road_book_route_note_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding or throws; it never returns null. rootView must be a FrameLayout whose
     * descendants include each id looked up below.
     */
    @NonNull
    public static ActivityRoadBookRouteNoteDetailBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is set before each lookup, so after the first null result it already names the
        // failing id. For example, with time_text absent, the checks through summary_text pass and
        // the error reports time_text.
        missingId = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, missingId);
        if (pager != null) {
            missingId = R.id.close_btn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (closeBtn != null) {
                missingId = R.id.index_text;
                TextView indexText = ViewBindings.findChildViewById(rootView, missingId);
                if (indexText != null) {
                    missingId = R.id.bottom_panel;
                    LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, missingId);
                    if (bottomPanel != null) {
                        missingId = R.id.ll_note_user;
                        LinearLayout llNoteUser = ViewBindings.findChildViewById(rootView, missingId);
                        if (llNoteUser != null) {
                            missingId = R.id.avatar_image;
                            ImageView avatarImage = ViewBindings.findChildViewById(rootView, missingId);
                            if (avatarImage != null) {
                                missingId = R.id.nickname_text;
                                TextView nicknameText = ViewBindings.findChildViewById(rootView, missingId);
                                if (nicknameText != null) {
                                    missingId = R.id.summary_text;
                                    TextView summaryText = ViewBindings.findChildViewById(rootView, missingId);
                                    if (summaryText != null) {
                                        missingId = R.id.time_text;
                                        TextView timeText = ViewBindings.findChildViewById(rootView, missingId);
                                        if (timeText != null) {
                                            missingId = R.id.city_text;
                                            TextView cityText = ViewBindings.findChildViewById(rootView, missingId);
                                            if (cityText != null) {
                                                missingId = R.id.coordinates_text;
                                                TextView coordinatesText = ViewBindings.findChildViewById(rootView, missingId);
                                                if (coordinatesText != null) {
                                                    missingId = R.id.altitude_text;
                                                    TextView altitudeText = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (altitudeText != null) {
                                                        missingId = R.id.distance_text;
                                                        TextView distanceText = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (distanceText != null) {
                                                            missingId = R.id.map;
                                                            FrameLayout map = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (map != null) {
                                                                // Reached only when every lookup returned a view. A
                                                                // view of the wrong class under any id fails
                                                                // earlier, with a ClassCastException at its
                                                                // assignment.
                                                                return new ActivityRoadBookRouteNoteDetailBinding((FrameLayout) rootView, pager, closeBtn, indexText, bottomPanel, avatarImage, nicknameText, summaryText, timeText, cityText, coordinatesText, altitudeText, distanceText, map);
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
        // Converts the failing id to its full resource name, of the form package:id/entry, for a
        // readable message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns, this throw keeps bind from ending without a result.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
