/*
 * Wraps an inflated item_road_book_mine_route tree so callers reach its route item views through
 * typed fields instead of repeated lookups. Both inflate overloads build the tree and pass the
 * root to bind. bind looks up thirteen required children in a fixed order and then calls the
 * constructor with the root and eleven of them. Two row containers, ll_route_title_row and
 * ll_route_actions, must be present but are not kept. If any child is absent, binding stops with a
 * message carrying that child's resource name. Every field is final and set once, so a binding
 * always describes the one tree it was built from.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * {@code R.layout.item_road_book_mine_route} 的视图绑定辅助类。
 */
public final class ItemRoadBookMineRouteBinding implements ViewBinding {

    /**
     * Root of the bound tree. It is private and reached only through getRoot, and it holds the
     * same View that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivUserLevelIcon;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final LinearLayout llStatusContainer;

    @NonNull
    public final ImageView ivArchiveStatus;

    @NonNull
    public final TextView tvArchiveStatus;

    /**
     * ibSync, ibDelete, ibPublish and ibEdit are all TextViews, bound from ib_sync, ib_delete,
     * ib_publish and ib_edit, so callers handle them through the TextView API.
     */
    @NonNull
    public final TextView ibSync;

    @NonNull
    public final TextView ibDelete;

    @NonNull
    public final TextView ibPublish;

    @NonNull
    public final TextView ibEdit;

    /**
     * Only stores the views it is given and checks nothing. The parameter order must match the
     * argument list in bind. Most parameters are TextViews or ImageViews, so swapping two of them
     * still compiles but binds the wrong view to a field.
     */
    public ItemRoadBookMineRouteBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivCover,
            @NonNull TextView tvTitle,
            @NonNull ImageView ivUserLevelIcon,
            @NonNull TextView tvSubtitle,
            @NonNull LinearLayout llStatusContainer,
            @NonNull ImageView ivArchiveStatus,
            @NonNull TextView tvArchiveStatus,
            @NonNull TextView ibSync,
            @NonNull TextView ibDelete,
            @NonNull TextView ibPublish,
            @NonNull TextView ibEdit
    ) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.ivUserLevelIcon = ivUserLevelIcon;
        this.tvSubtitle = tvSubtitle;
        this.llStatusContainer = llStatusContainer;
        this.ivArchiveStatus = ivArchiveStatus;
        this.tvArchiveStatus = tvArchiveStatus;
        this.ibSync = ibSync;
        this.ibDelete = ibDelete;
        this.ibPublish = ibPublish;
        this.ibEdit = ibEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call, the one bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static ItemRoadBookMineRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the item root, and
        // the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookMineRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the item root itself rather than parent. That way bind always receives the
        // item root, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.item_road_book_mine_route, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. Calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is absent the failure comes with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a LinearLayout holding these ids, including one inflated
     * elsewhere. Each lookup runs only after the previous view was found, so the lookup order
     * decides which id is reported. For example, if tv_title and ib_edit are both absent, the
     * message names tv_title.
     */
    @NonNull
    public static ItemRoadBookMineRouteBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each id is written to missingId before its lookup. When a null ends the chain, missingId
        // therefore still holds the id that was just tried.
        missingId = R.id.iv_cover;
        ImageView ivCover = ViewBindings.findChildViewById(rootView, missingId);
        if (ivCover != null) {
            // ll_route_title_row is only checked for presence. Removing it from the layout makes
            // bind fail even though no field uses it.
            missingId = R.id.ll_route_title_row;
            LinearLayout llRouteTitleRow = ViewBindings.findChildViewById(rootView, missingId);
            if (llRouteTitleRow != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                    missingId = R.id.iv_user_level_icon;
                    ImageView ivUserLevelIcon = ViewBindings.findChildViewById(rootView, missingId);
                    if (ivUserLevelIcon != null) {
                        missingId = R.id.tv_subtitle;
                        TextView tvSubtitle = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvSubtitle != null) {
                            missingId = R.id.ll_status_container;
                            LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, missingId);
                            if (llStatusContainer != null) {
                                missingId = R.id.iv_archive_status;
                                ImageView ivArchiveStatus = ViewBindings.findChildViewById(rootView, missingId);
                                if (ivArchiveStatus != null) {
                                    missingId = R.id.tv_archive_status;
                                    TextView tvArchiveStatus = ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvArchiveStatus != null) {
                                        // ll_route_actions is checked the same way, so it too must
                                        // stay in the layout.
                                        missingId = R.id.ll_route_actions;
                                        LinearLayout llRouteActions = ViewBindings.findChildViewById(rootView, missingId);
                                        if (llRouteActions != null) {
                                            missingId = R.id.ib_sync;
                                            TextView ibSync = ViewBindings.findChildViewById(rootView, missingId);
                                            if (ibSync != null) {
                                                missingId = R.id.ib_delete;
                                                TextView ibDelete = ViewBindings.findChildViewById(rootView, missingId);
                                                if (ibDelete != null) {
                                                    missingId = R.id.ib_publish;
                                                    TextView ibPublish = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (ibPublish != null) {
                                                        missingId = R.id.ib_edit;
                                                        TextView ibEdit = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (ibEdit != null) {
                                                            // The cast requires the root to be a LinearLayout.
                                                            // Any other root type throws ClassCastException
                                                            // here, after all lookups have succeeded.
                                                            return new ItemRoadBookMineRouteBinding((LinearLayout) rootView, ivCover, tvTitle, ivUserLevelIcon, tvSubtitle, llStatusContainer, ivArchiveStatus, tvArchiveStatus, ibSync, ibDelete, ibPublish, ibEdit);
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
        // Reached only when some lookup returned null. The id is turned into its full resource
        // name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        // The message goes to ExceptionThrower3.throwWithMessage first. If that call returns, the
        // next line throws a NullPointerException with the same text, so bind never ends without
        // either a binding or a throw.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
