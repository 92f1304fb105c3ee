/*
 * Binds an inflated item_road_book_route_note tree to typed fields for a note's time, address,
 * height, summary, music frame, image and RoadBookImprintPlayerView. bind checks eight required
 * ids in order. The first, ll_note_meta, must exist but is not stored. bind then passes the other
 * seven, with the root cast to LinearLayout, to the constructor. inflate leaves all checking to
 * bind, so a layout edit that drops or renames any listed id fails at bind time with that id's
 * resource name.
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
 * {@code R.layout.item_road_book_route_note} 的视图绑定辅助类。
 */
public final class ItemRoadBookRouteNoteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView summary;

    @NonNull
    public final FrameLayout layMusic;

    @NonNull
    public final ImageView ivImage;

    /**
     * This is a custom view type. Its lookup result is checked against this type when assigned in
     * bind, so a view with the id player but a different class throws ClassCastException there.
     */
    @NonNull
    public final cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView player;

    /**
     * Four TextViews sit next to each other in this list. Reordering them here or in bind compiles
     * fine but binds text to the wrong views.
     */
    public ItemRoadBookRouteNoteBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTime,
            @NonNull TextView tvAddress,
            @NonNull TextView tvHeight,
            @NonNull TextView summary,
            @NonNull FrameLayout layMusic,
            @NonNull ImageView ivImage,
            @NonNull cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView player
    ) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvHeight = tvHeight;
        this.summary = summary;
        this.layMusic = layMusic;
        this.ivImage = ivImage;
        this.player = player;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadBookRouteNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookRouteNoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false returns the item root rather than parent, while parent still supplies the
        // layout params. Attaching happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_road_book_route_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The checks run after any attach, so a failed bind can leave the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemRoadBookRouteNoteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // ll_note_meta is looked up first and only checked for presence. It is never passed to the
        // constructor.
        missingId = R.id.ll_note_meta;
        LinearLayout llNoteMeta = ViewBindings.findChildViewById(rootView, missingId);
        if (llNoteMeta != null) {
            missingId = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTime != null) {
                missingId = R.id.tv_address;
                TextView tvAddress = ViewBindings.findChildViewById(rootView, missingId);
                if (tvAddress != null) {
                    missingId = R.id.tv_height;
                    TextView tvHeight = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvHeight != null) {
                        missingId = R.id.summary;
                        TextView summary = ViewBindings.findChildViewById(rootView, missingId);
                        if (summary != null) {
                            missingId = R.id.lay_music;
                            FrameLayout layMusic = ViewBindings.findChildViewById(rootView, missingId);
                            if (layMusic != null) {
                                missingId = R.id.iv_image;
                                ImageView ivImage = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivImage != null) {
                                    missingId = R.id.player;
                                    // A view with id player that is not a
                                    // RoadBookImprintPlayerView fails on this assignment rather
                                    // than returning null.
                                    cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView player = ViewBindings.findChildViewById(rootView, missingId);
                                    if (player != null) {
                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException after every lookup has succeeded.
                                        return new ItemRoadBookRouteNoteBinding((LinearLayout) rootView, tvTime, tvAddress, tvHeight, summary, layMusic, ivImage, player);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last id that was assigned, which is the one whose lookup failed, into its full
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        // If throwWithMessage returns, the NullPointerException below is thrown with the same
        // text, so bind never returns without a binding.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
