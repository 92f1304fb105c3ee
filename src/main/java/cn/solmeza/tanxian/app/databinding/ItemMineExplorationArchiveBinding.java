/*
 * Gives an exploration archive row typed access to its year, month and day texts, its detail
 * container, its cover, level and category icons, its title and info texts, its avatar frame and
 * its divider. inflate creates the tree without attaching, adds it to the parent only on request,
 * then calls bind. bind checks fourteen IDs in a fixed, nested order and constructs the holder
 * only when every one is found; three of these are required to exist but are not kept. A gap
 * anywhere leads to the shared failure path, which names the first missing resource and never
 * returns null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_exploration_archive} 的视图绑定辅助类。
 */
public final class ItemMineExplorationArchiveBinding implements ViewBinding {

    /**
     * The root is private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final ImageView ivCateIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field order: the two containers and three images come
     * first, then the five TextViews in name order, then the divider. Because the five TextViews
     * share a type, callers must match positions by hand; the compiler will not catch a swap.
     */
    public ItemMineExplorationArchiveBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDetail,
            @NonNull FrameLayout flAvatar,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivLevelIcon,
            @NonNull ImageView ivCateIcon,
            @NonNull TextView tvDay,
            @NonNull TextView tvInfo,
            @NonNull TextView tvMonth,
            @NonNull TextView tvTitle,
            @NonNull TextView tvYear,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.tvYear = tvYear;
        this.tvMonth = tvMonth;
        this.tvDay = tvDay;
        this.clDetail = clDetail;
        this.ivCover = ivCover;
        this.ivLevelIcon = ivLevelIcon;
        this.ivCateIcon = ivCateIcon;
        this.tvTitle = tvTitle;
        this.tvInfo = tvInfo;
        this.flAvatar = flAvatar;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineExplorationArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there are no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineExplorationArchiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps inflation detached. The addView below is the only attaching step and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_exploration_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineExplorationArchiveBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each check is nested in the previous one, so lookups stop at the first gap. With
        // tv_month and divider both missing, tv_month is reported and divider is never looked up.
        missingId = R.id.tv_year;
        TextView tvYear = ViewBindings.findChildViewById(rootView, missingId);
        if (tvYear != null) {
            // ll_archive_row must exist for bind to succeed, but only its presence is checked; it
            // is not passed to the constructor.
            missingId = R.id.ll_archive_row;
            LinearLayout llArchiveRow = ViewBindings.findChildViewById(rootView, missingId);
            if (llArchiveRow != null) {
                missingId = R.id.tv_month;
                TextView tvMonth = ViewBindings.findChildViewById(rootView, missingId);
                if (tvMonth != null) {
                    missingId = R.id.tv_day;
                    TextView tvDay = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvDay != null) {
                        missingId = R.id.cl_detail;
                        ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, missingId);
                        if (clDetail != null) {
                            missingId = R.id.iv_cover;
                            ImageView ivCover = ViewBindings.findChildViewById(rootView, missingId);
                            if (ivCover != null) {
                                missingId = R.id.iv_level_icon;
                                ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivLevelIcon != null) {
                                    // iv_archive_mask is also required, but it is only checked,
                                    // not stored.
                                    missingId = R.id.iv_archive_mask;
                                    ImageView ivArchiveMask = ViewBindings.findChildViewById(rootView, missingId);
                                    if (ivArchiveMask != null) {
                                        missingId = R.id.iv_cate_icon;
                                        ImageView ivCateIcon = ViewBindings.findChildViewById(rootView, missingId);
                                        if (ivCateIcon != null) {
                                            missingId = R.id.tv_title;
                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvTitle != null) {
                                                // tv_detail_label is the third child that is
                                                // required but not kept.
                                                missingId = R.id.tv_detail_label;
                                                TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvDetailLabel != null) {
                                                    missingId = R.id.tv_info;
                                                    TextView tvInfo = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (tvInfo != null) {
                                                        missingId = R.id.fl_avatar;
                                                        FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (flAvatar != null) {
                                                            missingId = R.id.divider;
                                                            View divider = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (divider != null) {
                                                                // The arguments follow the constructor's parameter
                                                                // order, not the lookup order. The cast throws
                                                                // ClassCastException if the root is not a
                                                                // LinearLayout.
                                                                return new ItemMineExplorationArchiveBinding((LinearLayout) rootView, clDetail, flAvatar, ivCover, ivLevelIcon, ivCateIcon, tvDay, tvInfo, tvMonth, tvTitle, tvYear, divider);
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
        // getResourceName turns the missing ID into a package:id/name string for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This ends the call even if throwWithMessage returns, so callers get either a binding or
        // an exception, never null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
