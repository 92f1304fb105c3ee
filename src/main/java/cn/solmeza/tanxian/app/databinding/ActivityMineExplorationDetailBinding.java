/*
 * Binds the views of the exploration detail layout to typed final fields, so screens can use each
 * child without their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind, or bind can be called directly on a tree built elsewhere. bind looks up nineteen
 * descendants in a fixed order and keeps eighteen of them. Only when every lookup succeeds does it
 * call the constructor. Otherwise the first absent view stops the chain, and its resource name
 * goes into the failure message.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_exploration_detail} 的视图绑定辅助类。
 */
public final class ActivityMineExplorationDetailBinding implements ViewBinding {

    /**
     * The top view of the layout, returned by getRoot. It is private here while the children are
     * public, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the descendant that bind found under the ID of matching name.
     * The constructor sets each one once, and none can be reassigned.
     */
    @NonNull
    public final SecondaryHeaderView viewHeader;

    @NonNull
    public final TextView tvExplorationError;

    @NonNull
    public final NestedScrollView scrollExploration;

    @NonNull
    public final TextView tvExplorationTitle;

    @NonNull
    public final ImageView ivExplorationLevel;

    @NonNull
    public final TextView tvExplorationLevel;

    @NonNull
    public final LinearLayout layoutExplorationDate;

    @NonNull
    public final TextView tvExplorationDate;

    @NonNull
    public final View viewDividerDate;

    @NonNull
    public final LinearLayout layoutExplorationArea;

    @NonNull
    public final TextView tvExplorationArea;

    @NonNull
    public final View viewDividerArea;

    @NonNull
    public final LinearLayout layoutExplorationCategory;

    @NonNull
    public final TextView tvExplorationCategory;

    @NonNull
    public final View viewDividerCategory;

    @NonNull
    public final LinearLayout layoutExplorationMetrics;

    @NonNull
    public final TextView tvExplorationContent;

    @NonNull
    public final LinearLayout layoutExplorationImages;

    /**
     * Parameters come in alphabetical name order, not in field order. Callers such as bind must
     * therefore pass them positionally in exactly this sequence. Many share a type, so swapping
     * two TextViews or LinearLayouts would still compile and silently bind the wrong views.
     */
    public ActivityMineExplorationDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivExplorationLevel,
            @NonNull LinearLayout layoutExplorationArea,
            @NonNull LinearLayout layoutExplorationCategory,
            @NonNull LinearLayout layoutExplorationDate,
            @NonNull LinearLayout layoutExplorationImages,
            @NonNull LinearLayout layoutExplorationMetrics,
            @NonNull NestedScrollView scrollExploration,
            @NonNull TextView tvExplorationArea,
            @NonNull TextView tvExplorationCategory,
            @NonNull TextView tvExplorationContent,
            @NonNull TextView tvExplorationDate,
            @NonNull TextView tvExplorationError,
            @NonNull TextView tvExplorationLevel,
            @NonNull TextView tvExplorationTitle,
            @NonNull View viewDividerArea,
            @NonNull View viewDividerCategory,
            @NonNull View viewDividerDate,
            @NonNull SecondaryHeaderView viewHeader
    ) {
        // The @NonNull annotations are not checked at runtime, so these assignments store whatever
        // references were passed in.
        this.rootView = rootView;
        this.viewHeader = viewHeader;
        this.tvExplorationError = tvExplorationError;
        this.scrollExploration = scrollExploration;
        this.tvExplorationTitle = tvExplorationTitle;
        this.ivExplorationLevel = ivExplorationLevel;
        this.tvExplorationLevel = tvExplorationLevel;
        this.layoutExplorationDate = layoutExplorationDate;
        this.tvExplorationDate = tvExplorationDate;
        this.viewDividerDate = viewDividerDate;
        this.layoutExplorationArea = layoutExplorationArea;
        this.tvExplorationArea = tvExplorationArea;
        this.viewDividerArea = viewDividerArea;
        this.layoutExplorationCategory = layoutExplorationCategory;
        this.tvExplorationCategory = tvExplorationCategory;
        this.viewDividerCategory = viewDividerCategory;
        this.layoutExplorationMetrics = layoutExplorationMetrics;
        this.tvExplorationContent = tvExplorationContent;
        this.layoutExplorationImages = layoutExplorationImages;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete
     * root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityMineExplorationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityMineExplorationDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent while attachToRoot is false lets the inflater derive layout params
        // from parent without attaching the view. Attaching is done by hand below, so the return
        // value is always the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_mine_exploration_detail, parent, false);
        if (attachToParent) {
            // If parent is null while attachToParent is true, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The binding always wraps the freshly inflated root, whether or not it was attached.
        return bind(root);
    }

    /**
     * Requires rootView to be the layout root, because findChildViewById searches its descendants.
     * The final cast also needs rootView to be a LinearLayout.
     */
    @NonNull
    public static ActivityMineExplorationDetailBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each step stores the ID in missingId before searching, so a failed check leaves that ID
        // behind. For example, if view_header is found but tv_exploration_error is not, control
        // drops to the error code with missingId set to R.id.tv_exploration_error.
        missingId = R.id.view_header;
        SecondaryHeaderView viewHeader = ViewBindings.findChildViewById(rootView, missingId);
        if (viewHeader != null) {
            missingId = R.id.tv_exploration_error;
            TextView tvExplorationError = ViewBindings.findChildViewById(rootView, missingId);
            if (tvExplorationError != null) {
                missingId = R.id.scroll_exploration;
                NestedScrollView scrollExploration = ViewBindings.findChildViewById(rootView, missingId);
                if (scrollExploration != null) {
                    // This container is required for the binding to succeed, but the constructor
                    // has no parameter for it. It is only checked for presence and then dropped.
                    missingId = R.id.ll_exploration_content;
                    LinearLayout llExplorationContent = ViewBindings.findChildViewById(rootView, missingId);
                    if (llExplorationContent != null) {
                        missingId = R.id.tv_exploration_title;
                        TextView tvExplorationTitle = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvExplorationTitle != null) {
                            missingId = R.id.iv_exploration_level;
                            ImageView ivExplorationLevel = ViewBindings.findChildViewById(rootView, missingId);
                            if (ivExplorationLevel != null) {
                                missingId = R.id.tv_exploration_level;
                                TextView tvExplorationLevel = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvExplorationLevel != null) {
                                    missingId = R.id.layout_exploration_date;
                                    LinearLayout layoutExplorationDate = ViewBindings.findChildViewById(rootView, missingId);
                                    if (layoutExplorationDate != null) {
                                        missingId = R.id.tv_exploration_date;
                                        TextView tvExplorationDate = ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvExplorationDate != null) {
                                            missingId = R.id.view_divider_date;
                                            View viewDividerDate = ViewBindings.findChildViewById(rootView, missingId);
                                            if (viewDividerDate != null) {
                                                missingId = R.id.layout_exploration_area;
                                                LinearLayout layoutExplorationArea = ViewBindings.findChildViewById(rootView, missingId);
                                                if (layoutExplorationArea != null) {
                                                    missingId = R.id.tv_exploration_area;
                                                    TextView tvExplorationArea = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (tvExplorationArea != null) {
                                                        missingId = R.id.view_divider_area;
                                                        View viewDividerArea = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (viewDividerArea != null) {
                                                            missingId = R.id.layout_exploration_category;
                                                            LinearLayout layoutExplorationCategory = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (layoutExplorationCategory != null) {
                                                                missingId = R.id.tv_exploration_category;
                                                                TextView tvExplorationCategory = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (tvExplorationCategory != null) {
                                                                    missingId = R.id.view_divider_category;
                                                                    View viewDividerCategory = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (viewDividerCategory != null) {
                                                                        missingId = R.id.layout_exploration_metrics;
                                                                        LinearLayout layoutExplorationMetrics = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (layoutExplorationMetrics != null) {
                                                                            missingId = R.id.tv_exploration_content;
                                                                            TextView tvExplorationContent = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (tvExplorationContent != null) {
                                                                                missingId = R.id.layout_exploration_images;
                                                                                LinearLayout layoutExplorationImages = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (layoutExplorationImages != null) {
                                                                                    // Every lookup has succeeded at this point. The cast
                                                                                    // throws ClassCastException if rootView is not a
                                                                                    // LinearLayout, and the arguments follow the
                                                                                    // constructor's alphabetical parameter order.
                                                                                    return new ActivityMineExplorationDetailBinding((LinearLayout) rootView, ivExplorationLevel, layoutExplorationArea, layoutExplorationCategory, layoutExplorationDate, layoutExplorationImages, layoutExplorationMetrics, scrollExploration, tvExplorationArea, tvExplorationCategory, tvExplorationContent, tvExplorationDate, tvExplorationError, tvExplorationLevel, tvExplorationTitle, viewDividerArea, viewDividerCategory, viewDividerDate, viewHeader);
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
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry form, so the message names the view readably.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If the preceding call returns normally, this throw still ends the method, so bind never
        // returns without a complete binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
