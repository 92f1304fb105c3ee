/*
 * Wraps the activity_lu_shu_main layout, whose LinearLayout root must contain nine views with ids.
 * bind looks them up in a fixed nested order and builds the binding only when each one is found.
 * It keeps just five of them, plus the root, as fields. The top bar, page container and the two
 * radio tabs are checked for presence and then dropped. inflate creates the tree and always ends
 * in bind. On failure, the message names the first absent id in lookup order.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_lu_shu_main} 的视图绑定辅助类。
 */
public final class ActivityLuShuMainBinding implements ViewBinding {

    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView centerTab;

    @NonNull
    public final RadioGroup tabGroup;

    /**
     * Does no null checks. The annotations hold only for instances built through bind.
     */
    public ActivityLuShuMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView backIcon,
            @NonNull TextView titleView,
            @NonNull TextView tvSearch,
            @NonNull TextView centerTab,
            @NonNull RadioGroup tabGroup
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleView = titleView;
        this.tvSearch = tvSearch;
        this.centerTab = centerTab;
        this.tabGroup = tabGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLuShuMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuShuMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. The root joins parent solely through the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lu_shu_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuShuMainBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Required but not stored: this lookup only proves the layout contains ll_top_bar.
        missingId = R.id.ll_top_bar;
        LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, missingId);
        if (llTopBar != null) {
            missingId = R.id.back_icon;
            TextView backIcon = ViewBindings.findChildViewById(rootView, missingId);
            if (backIcon != null) {
                missingId = R.id.title_view;
                TextView titleView = ViewBindings.findChildViewById(rootView, missingId);
                // tv_search is looked up even when titleView is null, but missingId moves to
                // tv_search only after the title was found. Example: title absent and search
                // present, so missingId stays title_view, the combined test below fails, and the
                // error names title_view.
                if (titleView != null) {
                    missingId = R.id.tv_search;
                }
                TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
                // When titleView was found but tvSearch is null, missingId already holds
                // tv_search, so the error names the search view.
                if (titleView != null && tvSearch != null) {
                    missingId = R.id.center_tab;
                    TextView centerTab = ViewBindings.findChildViewById(rootView, missingId);
                    if (centerTab != null) {
                        missingId = R.id.pageContainer;
                        // pageContainer, and the two radio buttons after it, are handled like
                        // llTopBar: checked, then not passed to the constructor.
                        FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, missingId);
                        if (pageContainer != null) {
                            missingId = R.id.tab_group;
                            RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, missingId);
                            if (tabGroup != null) {
                                missingId = R.id.roadBookHomeTab;
                                RadioButton roadBookHomeTab = ViewBindings.findChildViewById(rootView, missingId);
                                if (roadBookHomeTab != null) {
                                    missingId = R.id.roadBookMineTab;
                                    RadioButton roadBookMineTab = ViewBindings.findChildViewById(rootView, missingId);
                                    if (roadBookMineTab != null) {
                                        // The cast throws ClassCastException if the root is not a
                                        // LinearLayout.
                                        return new ActivityLuShuMainBinding((LinearLayout) rootView, backIcon, titleView, tvSearch, centerTab, tabGroup);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here with missingId still set to the last id it
        // tried.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Runs only if throwWithMessage returns, so bind never returns without a binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
