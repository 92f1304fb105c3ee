/*
 * Gives an official route recommendation item typed access to its content container, its category,
 * cover and level images, and its action, distance, meta and plan-title texts. inflate builds the
 * tree without attaching, adds it to the parent only on request, then calls bind. bind walks eight
 * required IDs in a fixed order, nesting each check inside the previous one, and constructs the
 * holder only when the innermost check succeeds. Any gap ends at the shared failure path, which
 * reports the first missing resource name and never returns null. getRoot exposes the FrameLayout
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_home_official_route_recommend} 的视图绑定辅助类。
 */
public final class ItemHomeOfficialRouteRecommendBinding implements ViewBinding {

    /**
     * The root is private; getRoot returns it typed as FrameLayout for adding to a list or
     * container.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivCoverImage;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvMeta;

    @NonNull
    public final TextView tvPlanTitle;

    public ItemHomeOfficialRouteRecommendBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivCategory,
            @NonNull ImageView ivCoverImage,
            @NonNull ImageView ivLevel,
            @NonNull TextView tvAction,
            @NonNull TextView tvDistance,
            @NonNull TextView tvMeta,
            @NonNull TextView tvPlanTitle
    ) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCategory = ivCategory;
        this.ivCoverImage = ivCoverImage;
        this.ivLevel = ivLevel;
        this.tvAction = tvAction;
        this.tvDistance = tvDistance;
        this.tvMeta = tvMeta;
        this.tvPlanTitle = tvPlanTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeOfficialRouteRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not taken from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOfficialRouteRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // An attachToParent of true requires a non-null parent; the addView below is the only step
        // that attaches the view.
        View root = inflater.inflate(R.layout.item_home_official_route_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOfficialRouteRecommendBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each check sits inside the previous one, so no later ID is looked up once one fails.
        // With tv_action and tv_meta both absent, tv_action is reported because it is checked
        // first.
        missingId = R.id.cl_content;
        ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, missingId);
        if (clContent != null) {
            missingId = R.id.iv_category;
            ImageView ivCategory = ViewBindings.findChildViewById(rootView, missingId);
            if (ivCategory != null) {
                missingId = R.id.iv_cover_image;
                ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, missingId);
                if (ivCoverImage != null) {
                    missingId = R.id.iv_level;
                    ImageView ivLevel = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivLevel != null) {
                        missingId = R.id.tv_action;
                        TextView tvAction = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvAction != null) {
                            missingId = R.id.tv_distance;
                            TextView tvDistance = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvDistance != null) {
                                missingId = R.id.tv_meta;
                                TextView tvMeta = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvMeta != null) {
                                    missingId = R.id.tv_plan_title;
                                    TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvPlanTitle != null) {
                                        // The argument order must follow the constructor's
                                        // parameters. tvAction, tvDistance, tvMeta and tvPlanTitle
                                        // share the TextView type, so a swap would still compile
                                        // but wire fields to the wrong views. The cast fails with
                                        // ClassCastException if the root is not a FrameLayout.
                                        return new ItemHomeOfficialRouteRecommendBinding((FrameLayout) rootView, clContent, ivCategory, ivCoverImage, ivLevel, tvAction, tvDistance, tvMeta, tvPlanTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:id/name string for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns, this throw still ends the call with the same message, so
        // callers never get null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
