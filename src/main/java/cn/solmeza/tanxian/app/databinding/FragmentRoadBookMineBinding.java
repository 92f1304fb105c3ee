/*
 * Inflates the road book "mine" layout and binds a title TextView, two further TextViews, two tabs
 * and a ViewPager2, all under a LinearLayout root; each tab is a LinearLayout with a TextView
 * label and an indicator View. inflate creates the tree, optionally adds it to a parent
 * afterwards, and defers to bind. bind walks the required children in nested order; the containers
 * ll_mine_top and ll_mine_tabs must exist but are not stored. Any absent child ends the method
 * with an exception naming it, so a returned binding holds no null view.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * {@code R.layout.fragment_road_book_mine} 的视图绑定辅助类。
 */
public final class FragmentRoadBookMineBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the TextView found under R.id.iv_setting; a view of another class under that id fails
     * the assignment in bind with ClassCastException.
     */
    @NonNull
    public final TextView ivSetting;

    @NonNull
    public final TextView tvImport;

    @NonNull
    public final LinearLayout tabQrcode;

    @NonNull
    public final TextView textQrcode;

    @NonNull
    public final View indicatorQrcode;

    @NonNull
    public final LinearLayout tabCloudRoutes;

    @NonNull
    public final TextView textCloudRoutes;

    @NonNull
    public final View indicatorCloudRoutes;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRoadBookMineBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull TextView ivSetting,
            @NonNull TextView tvImport,
            @NonNull LinearLayout tabQrcode,
            @NonNull TextView textQrcode,
            @NonNull View indicatorQrcode,
            @NonNull LinearLayout tabCloudRoutes,
            @NonNull TextView textCloudRoutes,
            @NonNull View indicatorCloudRoutes,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivSetting = ivSetting;
        this.tvImport = tvImport;
        this.tabQrcode = tabQrcode;
        this.textQrcode = textQrcode;
        this.indicatorQrcode = indicatorQrcode;
        this.tabCloudRoutes = tabCloudRoutes;
        this.textCloudRoutes = textCloudRoutes;
        this.indicatorCloudRoutes = indicatorCloudRoutes;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoadBookMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoadBookMineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // During inflation the parent only supplies layout params. With attachToParent true it
        // must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_road_book_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoadBookMineBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each level assigns missingId before looking up its child, so when the nesting is left
        // the id names the first absent child in this order.
        missingId = R.id.ll_mine_top;
        LinearLayout llMineTop = ViewBindings.findChildViewById(rootView, missingId);
        if (llMineTop != null) {
            missingId = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTitle != null) {
                missingId = R.id.iv_setting;
                TextView ivSetting = ViewBindings.findChildViewById(rootView, missingId);
                // The iv_setting and tv_import lookups are not nested, so both run. missingId
                // keeps iv_setting when that view is absent and otherwise moves to tv_import. With
                // iv_setting missing, the error names iv_setting even if tv_import is also
                // missing; with iv_setting present and tv_import missing, it names tv_import.
                missingId = ivSetting == null ? missingId : R.id.tv_import;
                TextView tvImport = ViewBindings.findChildViewById(rootView, R.id.tv_import);
                // Both views must be present to go deeper; this one check gives the two lookups a
                // single failure path.
                if (ivSetting != null && tvImport != null) {
                    missingId = R.id.ll_mine_tabs;
                    LinearLayout llMineTabs = ViewBindings.findChildViewById(rootView, missingId);
                    if (llMineTabs != null) {
                        missingId = R.id.tab_qrcode;
                        LinearLayout tabQrcode = ViewBindings.findChildViewById(rootView, missingId);
                        if (tabQrcode != null) {
                            missingId = R.id.text_qrcode;
                            TextView textQrcode = ViewBindings.findChildViewById(rootView, missingId);
                            if (textQrcode != null) {
                                missingId = R.id.indicator_qrcode;
                                View indicatorQrcode = ViewBindings.findChildViewById(rootView, missingId);
                                if (indicatorQrcode != null) {
                                    missingId = R.id.tab_cloud_routes;
                                    LinearLayout tabCloudRoutes = ViewBindings.findChildViewById(rootView, missingId);
                                    if (tabCloudRoutes != null) {
                                        missingId = R.id.text_cloud_routes;
                                        TextView textCloudRoutes = ViewBindings.findChildViewById(rootView, missingId);
                                        if (textCloudRoutes != null) {
                                            missingId = R.id.indicator_cloud_routes;
                                            View indicatorCloudRoutes = ViewBindings.findChildViewById(rootView, missingId);
                                            if (indicatorCloudRoutes != null) {
                                                missingId = R.id.view_pager;
                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, missingId);
                                                if (viewPager != null) {
                                                    return new FragmentRoadBookMineBinding((LinearLayout) rootView, tvTitle, ivSetting, tvImport, tabQrcode, textQrcode, indicatorQrcode, tabCloudRoutes, textCloudRoutes, indicatorCloudRoutes, viewPager);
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
        // Converts the recorded id into its package-qualified resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method by exception even if throwWithMessage returns, so bind never yields
        // null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
