/*
 * Inflates and binds the official route start card: a private FrameLayout root, three required
 * ImageViews and two required TextViews held in final fields set by the constructor. inflate
 * passes the parent only for layout params, attaches the root itself when asked, and hands it to
 * bind. bind looks the children up in a fixed nested order and either returns the binding or
 * throws, naming the first missing id.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.view_home_official_route_start_card} 的视图绑定辅助类。
 */
public final class ViewHomeOfficialRouteStartCardBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHomeDivingPoolBg;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageView ivHomeDivingPoolMedal;

    @NonNull
    public final TextView tvDivingPoolName;

    @NonNull
    public final TextView tvDivingSpotName;

    public ViewHomeOfficialRouteStartCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivHomeDivingPoolBg,
            @NonNull ImageView cardImage,
            @NonNull ImageView ivHomeDivingPoolMedal,
            @NonNull TextView tvDivingPoolName,
            @NonNull TextView tvDivingSpotName
    ) {
        this.rootView = rootView;
        this.ivHomeDivingPoolBg = ivHomeDivingPoolBg;
        this.cardImage = cardImage;
        this.ivHomeDivingPoolMedal = ivHomeDivingPoolMedal;
        this.tvDivingPoolName = tvDivingPoolName;
        this.tvDivingSpotName = tvDivingSpotName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeOfficialRouteStartCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the card root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeOfficialRouteStartCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false, so inflate returns the card root itself, and that root is added to
        // parent below only when attachToParent is true; a null parent in that case throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_home_official_route_start_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeOfficialRouteStartCardBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The id is stored before each lookup. If iv_home_diving_pool_bg, card_image and
        // iv_home_diving_pool_medal exist but tv_diving_pool_name does not, missingId is left at
        // R.id.tv_diving_pool_name and tv_diving_spot_name is never searched.
        missingId = R.id.iv_home_diving_pool_bg;
        ImageView ivHomeDivingPoolBg = ViewBindings.findChildViewById(rootView, missingId);
        if (ivHomeDivingPoolBg != null) {
            missingId = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, missingId);
            if (cardImage != null) {
                missingId = R.id.iv_home_diving_pool_medal;
                ImageView ivHomeDivingPoolMedal = ViewBindings.findChildViewById(rootView, missingId);
                if (ivHomeDivingPoolMedal != null) {
                    missingId = R.id.tv_diving_pool_name;
                    TextView tvDivingPoolName = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvDivingPoolName != null) {
                        missingId = R.id.tv_diving_spot_name;
                        TextView tvDivingSpotName = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvDivingSpotName != null) {
                            // The only return in the method, reached after all five lookups
                            // succeed; the root must be a FrameLayout or the cast throws
                            // ClassCastException.
                            return new ViewHomeOfficialRouteStartCardBinding((FrameLayout) rootView, ivHomeDivingPoolBg, cardImage, ivHomeDivingPoolMedal, tvDivingPoolName, tvDivingSpotName);
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here with missingId still on the absent view, and its id becomes
        // the full resource name used in the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the failure path with a throw whatever throwWithMessage does, meeting Java's rule
        // that a non-void method returns or throws on every path.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
