/*
 * Wraps one inflated road book note item and exposes fourteen of its children as fields. These
 * cover the header, text, image area, player view, time and distance rows, and location text. Both
 * inflate overloads end in bind, which checks each id inside a chain of nested null tests in a
 * fixed order. It returns a binding only when every child is found. Otherwise it reports the first
 * missing id's resource name through ExceptionThrower3 and then throws a NullPointerException.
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

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_road_book_local_note} 的视图绑定辅助类。
 */
public final class ItemRoadBookLocalNoteBinding implements ViewBinding {

    /**
     * Private here, so getRoot is the only way to reach the root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llRoute;

    @NonNull
    public final TextView tvRoute;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivImage;

    /**
     * The custom player widget is looked up like any other child, and the cast to its type comes
     * from the generic return of findChildViewById.
     */
    @NonNull
    public final cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView playerView;

    @NonNull
    public final LinearLayout llTimeDistance;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout llDistance;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLocation;

    /**
     * Parameters are mostly in alphabetical order of name, with playerView last, which differs
     * from the field order. Many share the LinearLayout or TextView type, so a positional swap
     * still compiles but binds the wrong view.
     */
    public ItemRoadBookLocalNoteBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flImage,
            @NonNull ImageView ivImage,
            @NonNull ImageView ivMore,
            @NonNull LinearLayout llDistance,
            @NonNull LinearLayout llRoute,
            @NonNull LinearLayout llTime,
            @NonNull LinearLayout llTimeDistance,
            @NonNull LinearLayout llTop,
            @NonNull TextView tvDistance,
            @NonNull TextView tvLocation,
            @NonNull TextView tvRoute,
            @NonNull TextView tvText,
            @NonNull TextView tvTime,
            @NonNull cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView playerView
    ) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.llRoute = llRoute;
        this.tvRoute = tvRoute;
        this.ivMore = ivMore;
        this.tvText = tvText;
        this.flImage = flImage;
        this.ivImage = ivImage;
        this.playerView = playerView;
        this.llTimeDistance = llTimeDistance;
        this.llTime = llTime;
        this.tvTime = tvTime;
        this.llDistance = llDistance;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadBookLocalNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookLocalNoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params only. The view is attached solely by the addView
        // below, when attachToParent is true.
        View root = inflater.inflate(R.layout.item_road_book_local_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the views below rootView, not rootView itself. Each nested test
     * therefore passes only if that id exists among the descendants.
     */
    @NonNull
    public static ItemRoadBookLocalNoteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Lookups go from the header row down to the location text. A missing tvTime is reported
        // only after every earlier child has been found.
        missingId = R.id.llTop;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, missingId);
        if (llTop != null) {
            missingId = R.id.llRoute;
            LinearLayout llRoute = ViewBindings.findChildViewById(rootView, missingId);
            if (llRoute != null) {
                missingId = R.id.tvRoute;
                TextView tvRoute = ViewBindings.findChildViewById(rootView, missingId);
                if (tvRoute != null) {
                    missingId = R.id.ivMore;
                    ImageView ivMore = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivMore != null) {
                        missingId = R.id.tvText;
                        TextView tvText = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvText != null) {
                            missingId = R.id.flImage;
                            FrameLayout flImage = ViewBindings.findChildViewById(rootView, missingId);
                            if (flImage != null) {
                                missingId = R.id.ivImage;
                                ImageView ivImage = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivImage != null) {
                                    missingId = R.id.playerView;
                                    cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView playerView = ViewBindings.findChildViewById(rootView, missingId);
                                    if (playerView != null) {
                                        missingId = R.id.llTimeDistance;
                                        LinearLayout llTimeDistance = ViewBindings.findChildViewById(rootView, missingId);
                                        if (llTimeDistance != null) {
                                            missingId = R.id.llTime;
                                            LinearLayout llTime = ViewBindings.findChildViewById(rootView, missingId);
                                            if (llTime != null) {
                                                missingId = R.id.tvTime;
                                                TextView tvTime = ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvTime != null) {
                                                    missingId = R.id.llDistance;
                                                    LinearLayout llDistance = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (llDistance != null) {
                                                        missingId = R.id.tvDistance;
                                                        TextView tvDistance = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (tvDistance != null) {
                                                            missingId = R.id.tvLocation;
                                                            TextView tvLocation = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvLocation != null) {
                                                                // Reached only at the innermost level, after all
                                                                // fourteen lookups are non-null. The arguments are
                                                                // passed in the constructor's order, not the fields'
                                                                // order.
                                                                return new ItemRoadBookLocalNoteBinding((LinearLayout) rootView, flImage, ivImage, ivMore, llDistance, llRoute, llTime, llTimeDistance, llTop, tvDistance, tvLocation, tvRoute, tvText, tvTime, playerView);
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
        // Every failed null test falls through to here with missingId still holding the id that
        // failed. If llRoute is absent, the message names llRoute.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This throw guarantees the method never returns normally on the failure path, whatever
        // throwWithMessage does.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
