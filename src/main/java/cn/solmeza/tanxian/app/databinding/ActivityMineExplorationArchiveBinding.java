/*
 * Binds the activity_mine_exploration_archive tree: a FrameLayout root and nineteen required
 * children. These are eight TextViews, five LinearLayouts, two ImageViews, a FrameLayout, a
 * SmartRefreshLayout, a RecyclerView and one plain View. The inflate overloads build the tree
 * unattached and pass its root to bind, which runs nineteen lookups in field order, each nested
 * inside the last, and constructs the binding only when every one returned a view. The first
 * lookup that returns null stops the chain, and its ID becomes a resource name in the exception
 * that ends the call, so bind never returns null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_exploration_archive} 的视图绑定辅助类。
 */
public final class ActivityMineExplorationArchiveBinding implements ViewBinding {

    /**
     * Private; getRoot returns it typed as FrameLayout, so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Typed LinearLayout here, while the same R.id.title_bar is a SecondaryHeaderView in
     * ActivityMessageDetailBinding, so the type is set per layout.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView anchorGuideTrigger;

    @NonNull
    public final TextView btnFilterSort;

    @NonNull
    public final TextView tvTotalMile;

    @NonNull
    public final TextView tvTotalDay;

    @NonNull
    public final TextView tvTotalCity;

    @NonNull
    public final TextView tvTotalAchievementCount;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvArchives;

    @NonNull
    public final LinearLayout emptyPanel;

    @NonNull
    public final ImageView ivEmptyAction;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvEmptySubtitle;

    @NonNull
    public final LinearLayout bottomActionContainer;

    @NonNull
    public final FrameLayout guideMaskOverlay;

    /**
     * Declared as plain View, so whatever class carries view_guide_cutout is accepted without a
     * cast failure.
     */
    @NonNull
    public final View viewGuideCutout;

    @NonNull
    public final LinearLayout guideCard;

    @NonNull
    public final TextView btnGuideDone;

    /**
     * Takes twenty parameters in field and lookup order. Eight are TextViews and five are
     * LinearLayouts, so an argument swapped within a type compiles and binds the wrong view.
     */
    public ActivityMineExplorationArchiveBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout contentContainer,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView anchorGuideTrigger,
            @NonNull TextView btnFilterSort,
            @NonNull TextView tvTotalMile,
            @NonNull TextView tvTotalDay,
            @NonNull TextView tvTotalCity,
            @NonNull TextView tvTotalAchievementCount,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvArchives,
            @NonNull LinearLayout emptyPanel,
            @NonNull ImageView ivEmptyAction,
            @NonNull TextView tvEmptyTitle,
            @NonNull TextView tvEmptySubtitle,
            @NonNull LinearLayout bottomActionContainer,
            @NonNull FrameLayout guideMaskOverlay,
            @NonNull View viewGuideCutout,
            @NonNull LinearLayout guideCard,
            @NonNull TextView btnGuideDone
    ) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
        this.anchorGuideTrigger = anchorGuideTrigger;
        this.btnFilterSort = btnFilterSort;
        this.tvTotalMile = tvTotalMile;
        this.tvTotalDay = tvTotalDay;
        this.tvTotalCity = tvTotalCity;
        this.tvTotalAchievementCount = tvTotalAchievementCount;
        this.refreshLayout = refreshLayout;
        this.rvArchives = rvArchives;
        this.emptyPanel = emptyPanel;
        this.ivEmptyAction = ivEmptyAction;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.bottomActionContainer = bottomActionContainer;
        this.guideMaskOverlay = guideMaskOverlay;
        this.viewGuideCutout = viewGuideCutout;
        this.guideCard = guideCard;
        this.btnGuideDone = btnGuideDone;
    }

    /**
     * The covariant return gives FrameLayout instead of View, so the root's FrameLayout methods
     * are available without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineExplorationArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root comes back detached, and its layout_ attributes produce no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineExplorationArchiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so that the returned view is the FrameLayout root itself, which
        // bind casts; with true, the parent would be returned instead.
        View root = inflater.inflate(R.layout.activity_mine_exploration_archive, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a tree inflated elsewhere, as long as its root is this layout's
     * FrameLayout.
     */
    @NonNull
    public static ActivityMineExplorationArchiveBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Every lookup starts at the root and reaches descendants at any depth, but never the root
        // itself. A root that is not a ViewGroup makes each search return null, so
        // R.id.content_container is reported.
        missingId = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, missingId);
        if (contentContainer != null) {
            // findChildViewById returns whatever view carries the ID; if it is not a LinearLayout,
            // the assignment throws ClassCastException instead of the missing-view error.
            missingId = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, missingId);
            if (titleBar != null) {
                missingId = R.id.anchor_guide_trigger;
                ImageView anchorGuideTrigger = ViewBindings.findChildViewById(rootView, missingId);
                if (anchorGuideTrigger != null) {
                    missingId = R.id.btn_filter_sort;
                    TextView btnFilterSort = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnFilterSort != null) {
                        // The four tv_total TextViews are searched in a row. If tv_total_day alone
                        // is missing, missingId is R.id.tv_total_day after five successful
                        // lookups.
                        missingId = R.id.tv_total_mile;
                        TextView tvTotalMile = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvTotalMile != null) {
                            missingId = R.id.tv_total_day;
                            TextView tvTotalDay = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvTotalDay != null) {
                                missingId = R.id.tv_total_city;
                                TextView tvTotalCity = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvTotalCity != null) {
                                    missingId = R.id.tv_total_achievement_count;
                                    TextView tvTotalAchievementCount = ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvTotalAchievementCount != null) {
                                        // Example: if refresh_layout is absent, the eight lookups
                                        // above have succeeded, missingId is R.id.refresh_layout,
                                        // and the ten lookups below never run.
                                        missingId = R.id.refresh_layout;
                                        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, missingId);
                                        if (refreshLayout != null) {
                                            missingId = R.id.rv_archives;
                                            RecyclerView rvArchives = ViewBindings.findChildViewById(rootView, missingId);
                                            if (rvArchives != null) {
                                                // When several children are absent, only the
                                                // earliest in this order is reported. With both
                                                // empty_panel and guide_card missing, the message
                                                // carries the resource name of R.id.empty_panel.
                                                missingId = R.id.empty_panel;
                                                LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, missingId);
                                                if (emptyPanel != null) {
                                                    missingId = R.id.iv_empty_action;
                                                    ImageView ivEmptyAction = ViewBindings.findChildViewById(rootView, missingId);
                                                    if (ivEmptyAction != null) {
                                                        missingId = R.id.tv_empty_title;
                                                        TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, missingId);
                                                        if (tvEmptyTitle != null) {
                                                            missingId = R.id.tv_empty_subtitle;
                                                            TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvEmptySubtitle != null) {
                                                                missingId = R.id.bottom_action_container;
                                                                LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, missingId);
                                                                if (bottomActionContainer != null) {
                                                                    // guide_mask_overlay, view_guide_cutout, guide_card
                                                                    // and btn_guide_done are the last four lookups, so a
                                                                    // tree missing only those passes fifteen checks
                                                                    // before it fails.
                                                                    missingId = R.id.guide_mask_overlay;
                                                                    FrameLayout guideMaskOverlay = ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (guideMaskOverlay != null) {
                                                                        missingId = R.id.view_guide_cutout;
                                                                        // Any view class satisfies this lookup because the
                                                                        // target type is View; only absence fails it.
                                                                        View viewGuideCutout = ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (viewGuideCutout != null) {
                                                                            missingId = R.id.guide_card;
                                                                            LinearLayout guideCard = ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (guideCard != null) {
                                                                                // This is the last lookup; reaching the constructor
                                                                                // below means all nineteen IDs were found.
                                                                                missingId = R.id.btn_guide_done;
                                                                                TextView btnGuideDone = ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (btnGuideDone != null) {
                                                                                    // The cast requires the root to be a FrameLayout; a
                                                                                    // LinearLayout root like the other layouts' would
                                                                                    // throw ClassCastException here.
                                                                                    return new ActivityMineExplorationArchiveBinding((FrameLayout) rootView, contentContainer, titleBar, anchorGuideTrigger, btnFilterSort, tvTotalMile, tvTotalDay, tvTotalCity, tvTotalAchievementCount, refreshLayout, rvArchives, emptyPanel, ivEmptyAction, tvEmptyTitle, tvEmptySubtitle, bottomActionContainer, guideMaskOverlay, viewGuideCutout, guideCard, btnGuideDone);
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
        // Reached from any of the nineteen null checks. missingId still holds the ID whose search
        // failed, rendered here as package:type/entry.
        String missingName = rootView.getResources().getResourceName(missingId);
        // ExceptionThrower3 receives the message first; if it returns, the NullPointerException
        // below repeats the message, so control never falls off the end of bind.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
